package com.irozon.alertview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.irozon.alertview.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.irozon.alertview's AlertView (not served by any registry here): a dialog with a
 * title, a message and one row per action; tapping a row runs its action and dismisses the dialog.
 */
public class AlertView {
    private final String title;
    private final String message;
    private final List<AlertAction> actions = new ArrayList<>();

    /**
     * style is ignored here. The library lays the alert out by its style.
     */
    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public void show(Activity activity) {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(rows)
                .create();
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (final AlertAction action : actions) {
            TextView row = new TextView(activity);
            row.setText(action.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                action.perform();
                dialog.dismiss();
            });
            rows.addView(row);
        }
        dialog.show();
    }
}
