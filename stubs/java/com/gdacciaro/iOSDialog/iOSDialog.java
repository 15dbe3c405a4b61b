package com.gdacciaro.iOSDialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for com.gdacciaro:iosdialog's iOSDialog (not served by any registry here): a confirm
 * dialog built in code, a bold title, a subtitle, then the negative and positive buttons side by
 * side; a tap on a button calls its listener with this dialog.
 */
public class iOSDialog extends Dialog {
    private final int padding;

    iOSDialog(iOSDialogBuilder builder) {
        super(builder.context);
        padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);

        LinearLayout buttons = new LinearLayout(builder.context);
        addButton(buttons, builder.negativeLabel, false, builder.negativeListener);
        addButton(buttons, builder.positiveLabel, builder.boldPositiveLabel, builder.positiveListener);

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(text(builder.title, true));
        content.addView(text(builder.subtitle, false));
        content.addView(buttons);
        setContentView(content);
    }

    private TextView text(String value, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    private void addButton(LinearLayout buttons, String label, boolean bold, iOSDialogClickListener listener) {
        TextView button = text(label, bold);
        button.setOnClickListener(v -> listener.onClick(this));
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
