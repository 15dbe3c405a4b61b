package com.irozon.alertview.objects;

import com.irozon.alertview.AlertActionStyle;

/**
 * Stand-in for com.irozon.alertview's AlertAction (not served by any registry here): one action of
 * an AlertView, its title and what a tap on it does.
 */
public class AlertAction {
    public interface OnActionClickListener {
        void onActionClick(AlertAction action);
    }

    private final String title;
    private final OnActionClickListener listener;

    /**
     * style is ignored here.
     */
    public AlertAction(String title, AlertActionStyle style, OnActionClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void perform() {
        listener.onActionClick(this);
    }
}
