package com.irozon.alertview;

/**
 * Stand-in for com.irozon.alertview's AlertStyle (not served by any registry here). IOS, the only
 * style here, is a centred dialog with the actions stacked under the message.
 */
public enum AlertStyle {
    IOS
}
