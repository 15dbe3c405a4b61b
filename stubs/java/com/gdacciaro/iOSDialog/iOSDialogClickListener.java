package com.gdacciaro.iOSDialog;

/**
 * Stand-in for com.gdacciaro:iosdialog's iOSDialogClickListener (not served by any registry here):
 * told that a button of the dialog was tapped; the dialog stays up until the listener dismisses it.
 */
public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
