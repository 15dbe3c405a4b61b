package com.gdacciaro.iOSDialog;

import android.content.Context;

/**
 * Stand-in for com.gdacciaro:iosdialog's iOSDialogBuilder (not served by any registry here):
 * collects a confirm dialog's texts and button listeners for build().
 */
public class iOSDialogBuilder {
    final Context context;
    String title;
    String subtitle;
    boolean boldPositiveLabel;
    boolean cancelable = true;
    String positiveLabel;
    iOSDialogClickListener positiveListener;
    String negativeLabel;
    iOSDialogClickListener negativeListener;

    public iOSDialogBuilder(Context context) {
        this.context = context;
    }

    public iOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        boldPositiveLabel = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        positiveLabel = label;
        positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        negativeLabel = label;
        negativeListener = listener;
        return this;
    }

    public iOSDialog build() {
        return new iOSDialog(this);
    }
}
