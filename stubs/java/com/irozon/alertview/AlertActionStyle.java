package com.irozon.alertview;

/**
 * Stand-in for com.irozon.alertview's AlertActionStyle (not served by any registry here): DEFAULT,
 * the only style here, is a plain text row.
 */
public enum AlertActionStyle {
    DEFAULT
}
