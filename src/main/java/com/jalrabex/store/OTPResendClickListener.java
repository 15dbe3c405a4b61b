/*
 * Callback for a tap on the resend-code action.
 */
package com.jalrabex.store;

public interface OTPResendClickListener {
    void onClick();
}
