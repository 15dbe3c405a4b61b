package com.jalrabex.store;

/**
 * A picked date, as the server wants it (yyyy-M-dd) and as it is shown (dd MMM yyyy).
 */
public interface DateSelectedListener {
    /**
     * Only serverDate should be sent to the server; displayDate is for the screen.
     */
    void onDateSelected(String serverDate, String displayDate);
}
