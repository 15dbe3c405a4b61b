package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.jalrabex.store.models.AppSettingModel;
import com.jalrabex.store.models.ContactUsModel;

/**
 * App-wide steps the screens share: the connection check, the store's settings, the login page
 * and the WhatsApp enquiry.
 */
public class AppConfig {

    /**
     * Only warns; the caller goes on whatever the result. A null NetworkInfo means there is no
     * active network.
     */
    public static void checkInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the store's settings from the url HomeActivity declares and keeps them in AppSetting.
     */
    public static void getSettings(Context context) {
        // context must be a HomeActivity, because any other context fails the cast.
        new GsonRequest<>(context, ((HomeActivity) context).url, null, AppSettingModel.class, new ApiCallBack<AppSettingModel>() {
            @Override
            public void onSuccess(AppSettingModel appSettingModel) {
                // On an error the settings saved earlier stay in AppSetting.
                new AppSetting(context).saveSettings(appSettingModel);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the login page; message says why the user is asked to log in.
     */
    public static void openLoginPage(Context context, String message) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    /**
     * Opens a WhatsApp chat with the store about productName.
     */
    public static void getContactData(Context context, String productName) {
        new GsonRequest<>(context, MyConfig.URL + "get_contact_us", null, ContactUsModel.class, new ApiCallBack<ContactUsModel>() {
            @Override
            public void onSuccess(ContactUsModel contactUsModel) {
                String text = "Hi, I would like to know more about " + productName;
                // corp_wsp is taken without a country code, and +91 is prefixed. Uri.encode keeps
                // the text in one query value, e.g. "Hi, I" becomes "Hi%2C%20I".
                Uri uri = Uri.parse("https://wa.me/+91" + contactUsModel.getCorp_wsp() + "?text=" + Uri.encode(text));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
