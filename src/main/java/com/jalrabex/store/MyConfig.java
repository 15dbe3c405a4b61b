/*
 * Shared static helpers for the app: endpoint and image base addresses, input checks, conversion
 * of date and time text, and small UI actions such as hiding the keyboard, showing a one-row
 * placeholder list, opening a date picker or a link, and queuing a download. No method keeps state
 * between calls; the only shared state is the public static string fields and the comparator. The
 * string-to-date helpers use SimpleDateFormat in Locale.US. Apart from getTimeFromMilliSecond,
 * they catch parse failures and fall back to an empty string, zero or the current time instead of
 * throwing.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class MyConfig {

    /**
     * Base for client API endpoints; callers append an endpoint name, as NavigationFragment does
     * with get_category_list. These fields are not final, so any code can reassign them at
     * runtime.
     */
    public static String URL = "https://www.store-api.example/jewelapi_v1/client/";
    /**
     * Image base whose path holds more transformation options than CLOUDINARY_DEFAULT.
     */
    public static String CLOUDINARY = "https://res.cloudinary.com/demo-cloud/image/upload/f_auto,w_2000,h_2000,c_fill,g_auto/v1581681429/";
    /**
     * Ends with an open name= query parameter, so a value must be appended to complete the
     * address.
     */
    public static String FALLBACK_URL = "https://ui-avatars.com/api/?background=f0f0f0&size=400&length=1&name=";
    public static String CLOUDINARY_URL = "https://res.cloudinary.com/demo-cloud/image/upload/v1592385684/corp_docs/";
    public static String SAVINGS_URL = "https://www.store-api.example/jewelapi_v1/client_saving_scheme/";

    public static String PAYMENT_URL = "https://www.store-api.example/jewelapi_v1/payment/";

    public static String CLOUDINARY_DEFAULT = "https://res.cloudinary.com/demo-cloud/image/upload/f_auto/v1581681429/";

    /**
     * Compares items by String.equals for both identity and content, so an item counts as
     * unchanged only when its text is identical; EmptyPageAdapter below uses it to diff submitted
     * lists.
     */
    public static DiffUtil.ItemCallback<String> STRING_COMPARATOR = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String oldText, String newText) {
            return oldText.equals(newText);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Null returns false before the matcher runs, and matches() requires the whole text, not just
     * a part of it, to fit the platform email pattern.
     */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Same rule as isValidEmail but with the platform phone pattern, which also allows separators
     * such as spaces and dashes between digits.
     */
    public static boolean isValidMobile(CharSequence mobile) {
        return mobile != null && Patterns.PHONE.matcher(mobile).matches();
    }

    /**
     * Turns a list into a one-row message page. Each call replaces the RecyclerView's layout
     * manager and adapter, so any earlier adapter is dropped, and then submits a single-item list
     * holding valueText.
     */
    public static void showEmptyPage(Context mContext,RecyclerView recyclerView,String valueText) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // view type 1: empty message page
        EmptyPageAdapter emptyPageAdapter = new EmptyPageAdapter(MyConfig.STRING_COMPARATOR, 1);
        recyclerView.setAdapter(emptyPageAdapter);
        emptyPageAdapter.submitList(CollectionUtils.listOf(valueText));

    }

    /**
     * Same setup as showEmptyPage but with view type 2; the single placeholder string makes a
     * one-item list, so one loader row is bound.
     */
    public static void showLoaderPage(Context mContext,RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // view type 2: loader page
        EmptyPageAdapter emptyPageAdapter = new EmptyPageAdapter(MyConfig.STRING_COMPARATOR, 2);
        recyclerView.setAdapter(emptyPageAdapter);
        emptyPageAdapter.submitList(CollectionUtils.listOf("text"));

    }

    /**
     * Upper-cases the first character of each whitespace-separated word and keeps the rest as is:
     * "gold ring" becomes "Gold Ring", and "GOLD" stays "GOLD". Runs of whitespace collapse to one
     * space.
     */
    public static String capitalizeWord(String str){
        String words[]=str.split("\\s");
        StringBuilder capitalizeWord= new StringBuilder();
        for(String w:words){
            try {
                // An empty piece, from two spaces in a row or a leading space, makes
                // substring(0,1) throw; the catch skips that piece, so "a  b" yields "A B".
                String first=w.substring(0,1);
                String rest=w.substring(1);
                capitalizeWord.append(first.toUpperCase()).append(rest).append(" ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // trim drops the space appended after the last word; an empty input gives an empty result,
        // because its single empty piece is skipped.
        return capitalizeWord.toString().trim();
    }

    /**
     * Hands the link to whatever app handles ACTION_VIEW for its scheme; if none is installed,
     * startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public static void openLink(final Context contexts, final String link) {
        Uri webpage = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        contexts.startActivity(intent);
    }

    /**
     * Reads timeStamp as whole seconds, not milliseconds, and returns an abbreviated phrase
     * relative to now, with one-second resolution.
     */
    public static String getTimeFromMilliSecond(String timeStamp) {
        // Converts seconds to milliseconds, so "90" becomes 90000. A non-numeric or empty string
        // throws NumberFormatException to the caller, unlike the other date helpers.
        long time_milisecond = Long.parseLong(timeStamp) * 1000;
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(
                time_milisecond,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);
        return String.valueOf(timeAgo);

    }

    /**
     * Parses a yyyy-MM-dd day as midnight in the device's default time zone and returns epoch
     * milliseconds; on a parse failure it returns 0.
     */
    public static Long convertDateToLong(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long myLong = 0;
        try {
            myLong = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return myLong;
    }

    /**
     * Input uses a 24-hour HH, as the other parsers read it. On a parse failure the current time
     * stays in date, and the result reads as "0 sec. ago" or similar.
     */
    public static String getTime(String simpleDate) {


        // formatterOut is used for parsing here; when parsing, M accepts a one- or two-digit
        // month.
        SimpleDateFormat formatterOut = new SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        try {
            date = formatterOut.parse(simpleDate);
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }

        long now = System.currentTimeMillis();
        return String.valueOf(DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
    }

    /**
     * Reformats a "yyyy-M-dd HH:mm:ss" timestamp as day, short month name, year and a 12-hour
     * clock with AM/PM, so an input time of 14:05 comes out as 02:05 PM. Parse failures return an
     * empty string.
     */
    public static String getTimeInMonth(String simpleDate) {
        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);

        String new_date = "";
        try {
            // A failed parse throws ParseException before requireNonNull is reached, so the catch
            // leaves the empty string in place.
            new_date = formatterOut.format(Objects.requireNonNull(formatterIn.parse(simpleDate)));
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    /**
     * Takes the same input as getTimeInMonth but keeps only the day, short month name and year;
     * the time part must still be present, or the parse fails and the result is empty.
     */
    public static String getDateInMonth(String simpleDate) {
        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        String new_date = "";
        try {
            new_date = formatterOut.format(Objects.requireNonNull(formatterIn.parse(simpleDate)));
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    /**
     * Converts a 24-hour "HH:mm" time to 12-hour with AM/PM: "14:05" gives "02:05 PM" and "00:30"
     * gives "12:30 AM". Failures return an empty string.
     */
    public static String getTimeInHour(String simpleDate) {
        SimpleDateFormat formatterIn = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat formatterOut = new SimpleDateFormat("hh:mm a", Locale.US);

        String new_date = "";
        try {
            new_date = formatterOut.format(Objects.requireNonNull(formatterIn.parse(simpleDate)));
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    /**
     * Date-only variant that turns "yyyy-M-dd" into day, short month name and year; parse(String)
     * ignores any text after the day.
     */
    public static String getDate(String simpleDate) {
        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-M-dd", Locale.US);
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String new_date = "";
        try {
            new_date = formatterOut.format(Objects.requireNonNull(formatterIn.parse(simpleDate)));
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    /**
     * Hides the soft keyboard only when a view in the activity holds focus, because the window
     * token comes from that view; with no focused view it does nothing.
     */
    public static void hideKeyboard(@NonNull Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Starts the token fetch and the topic subscription without waiting for either; the token
     * reaches the session later, from the completion callback. Any exception thrown during setup
     * is printed and ignored.
     */
    public static void getFCMToken(Context context) {
        try {
            SessionManager sessionManager = new SessionManager(context);
            // Called before FirebaseMessaging.getInstance(), which needs the default app to exist.
            FirebaseApp.initializeApp(context);

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // On failure the stored token is left as it was and only a warning is
                            // logged.
                            if (!task.isSuccessful()) {
                                Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                                return;
                            }
                            // Get new FCM registration token
                            String token = task.getResult();
                            sessionManager.setFcmToken(token);
                        }
                    });

            // Subscribes to a topic named by the api_key string resource; this runs right after
            // the token request is issued, not after it completes.
            FirebaseMessaging.getInstance().subscribeToTopic( context.getResources().getString(R.string.api_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a date picker preset to today and reports the pick to the listener in two forms:
     * server_date first, then display_date.
     */
    public static void chooseDate(Context context,DateSelectedListener _listener) {
        // The callback captures this calendar, so the picked year, month and day overwrite it
        // while its time of day stays at the moment the dialog opened.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd MMM yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                String display_date = sdf.format(myCalendar.getTime());


                // The server form uses M, so the month is not zero-padded: zero-based month index
                // 2 is written as 3, while day 5 is written as 05.
                myFormat = "yyyy-M-dd";
                sdf = new SimpleDateFormat(myFormat, Locale.US);
                String server_date = sdf.format(myCalendar.getTime());
                _listener.onDateSelected(server_date,display_date);
            }
        };

        new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Queues a download of Url with the system DownloadManager into the public Downloads folder
     * under name_with_Ext, which also serves as the notification title. The request is marked as a
     * PDF and may use metered and roaming networks.
     */
    public static void downloadFile(Context context, String Url, String name_with_Ext) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(Url);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(name_with_Ext);
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Downloading receipt");
        request.setAllowedOverMetered(true);
        request.setMimeType("application/pdf");
        request.setAllowedOverRoaming(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name_with_Ext);
        request.allowScanningByMediaScanner();

        // enqueue returns an id that is not kept, so this method cannot later query or cancel the
        // download.
        downloadManager.enqueue(request);
    }
}
