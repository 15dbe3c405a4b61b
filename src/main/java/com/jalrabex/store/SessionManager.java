/*
 * Reads and writes the customer's session in the private "session" preferences file.
 * createLoginSession stores every login value and marks the customer as logged in. The getters
 * return an empty string for anything never stored. logoutUser wipes everything except the
 * messaging token.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrabex.store.models.LoginModel;

/**
 * The logged-in customer's session in the "session" preferences file: the keys every customer
 * call sends, the name and mobile shown, and the device's messaging token.
 */
public class SessionManager {

    /**
     * These names are the keys inside the preferences file, so renaming one loses any value
     * already saved under the old key.
     */
    private static final String PREF_NAME = "session";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_API_CUST_KEY = "api_cust_key";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_CS_ID = "cs_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_FCM_TOKEN = "fcm_token";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(LoginModel loginModel) {
        // commit writes synchronously, so the values are saved to disk before this method returns.
        pref.edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_API_CUST_KEY, loginModel.getApi_cust_key())
                .putString(KEY_API_TOKEN, loginModel.getApi_token())
                .putString(KEY_CS_ID, loginModel.getCs_id())
                .putString(KEY_NAME, loginModel.getName())
                .putString(KEY_MOBILE, loginModel.getMobile())
                .commit();
    }

    public boolean isLoggedIn() {
        // False until createLoginSession has run, and false again after logoutUser clears the
        // flag.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public String getApiCustKey() {
        return pref.getString(KEY_API_CUST_KEY, "");
    }

    public String getApiToken() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public String getCsId() {
        return pref.getString(KEY_CS_ID, "");
    }

    public String getName() {
        return pref.getString(KEY_NAME, "");
    }

    public void setName(String name) {
        pref.edit().putString(KEY_NAME, name).commit();
    }

    public String getMobile() {
        return pref.getString(KEY_MOBILE, "");
    }

    public String getFcmToken() {
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    public void setFcmToken(String token) {
        pref.edit().putString(KEY_FCM_TOKEN, token).commit();
    }

    /**
     * Ends the customer's session; the messaging token belongs to the device and stays.
     */
    public void logoutUser() {
        // The token is read before the wipe; within one editor, clear is applied before the puts,
        // so the token written back survives.
        String token = getFcmToken();
        pref.edit().clear().putString(KEY_FCM_TOKEN, token).commit();
    }
}
