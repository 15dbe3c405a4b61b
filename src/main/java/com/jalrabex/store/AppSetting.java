/*
 * Keeps store settings that come from an AppSettingModel in a private SharedPreferences file named
 * "appSetting" and reads them back one key at a time. saveSettings writes every model field as a
 * string and commits in one go. The typed getters then return each value, or a fixed default when
 * the key is absent. The SharedPreferences handle is static, so every instance reads through the
 * one opened most recently. clearSession and logoutUser wipe the whole file, including the
 * first-launch flag.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrabex.store.models.AppSettingModel;

public class AppSetting {

    // Sharedpref file name
    private static final String PREF_NAME = "appSetting";

    /**
     * Key names for the stored values; the literal strings are what ends up on disk, so renaming
     * one orphans data already saved under the old name.
     */
    public static final String KEY_CWD_URL = "cwd_url";
    public static final String KEY_CWD_FB_URL = "cwd_fb_url";
    public static final String KEY_CWD_INSTA_URL = "cwd_insta_url";
    public static final String KEY_CWD_PINT_URL = "cwd_pint_url";
    public static final String KEY_CWD_PRIVACY_LINK = "privacy_link";
    public static final String KEY_CWD_SCREENSHOT = "cwd_allow_screenshot";
    public static final String KEY_CWD_SHOW_PRICE = "cwd_show_price";
    public static final String KEY_CWD_SHOW_PURITY = "cwd_show_purity";
    public static final String KEY_CWD_SHOW_METAL_RATE = "cwd_show_metal_rate";
    public static final String KEY_CWD_SHOW_WEIGHT = "cwd_show_weight";
    public static final String KEY_CWD_HALLMARK = "cwd_show_hallmark";
    public static final String KEY_CWD_HAS_LOCK = "cwd_has_lock";
    public static final String KEY_CWD_CART_STEPPER = "cwd_cart_stepper";
    public static final String KEY_CWD_QR_URL = "cwd_qr_url";
    public static final String KEY_CWD_ABOUT_US_LINK = "aboutus_link";


    public static final String KEY_CMP_NAME = "cmp_name";
    public static final String KEY_BUSINESS_TYPE = "business_type";



    /**
     * Boolean flag, unlike the other keys which all hold strings; it lives in the same file, so
     * clearing settings resets it too.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";



    public static final String KEY_CWD_HOME_PRODUCTS = "cwd_show_home_products";
    public static final String KEY_CWD_SIGNUP_APPROVAL = "cwd_signup_approval";
    public static final String KEY_CWD_ADDRESS = "cwd_address";
    public static final String KEY_CWD_PRO_DETAILS = "cwd_pro_details";

    // Shared Preferences
    private static SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    public AppSetting(Context context){
        this._context = context;
        // The editor is created once per instance and reused for every write that instance makes.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Stores each model field under its key and writes the batch synchronously with commit(). A
     * null getter result acts like remove() on the editor, so that key reverts to its getter's
     * default.
     */
    public void saveSettings(AppSettingModel appSettingModel){

        editor.putString(KEY_CMP_NAME, appSettingModel.getCmp_name());
        editor.putString(KEY_BUSINESS_TYPE, appSettingModel.getBusiness_type());

        editor.putString(KEY_CWD_HAS_LOCK, appSettingModel.getCwd_has_lock());

        editor.putString(KEY_CWD_SHOW_WEIGHT, appSettingModel.getCwd_show_weight());
        editor.putString(KEY_CWD_SHOW_PRICE, appSettingModel.getCwd_show_price());
        editor.putString(KEY_CWD_SHOW_PURITY, appSettingModel.getCwd_show_purity());
        editor.putString(KEY_CWD_SHOW_METAL_RATE, appSettingModel.getCwd_show_metal_rate());

        editor.putString(KEY_CWD_SCREENSHOT, appSettingModel.getCwd_allow_screenshot());
        editor.putString(KEY_CWD_HALLMARK, appSettingModel.getCwd_show_hallmark());
        editor.putString(KEY_CWD_CART_STEPPER, appSettingModel.getCwd_cart_stepper());

        editor.putString(KEY_CWD_QR_URL, appSettingModel.getCwd_qr_url());
        editor.putString(KEY_CWD_URL, appSettingModel.getCwd_url());
        editor.putString(KEY_CWD_FB_URL, appSettingModel.getCwd_fb_url());

        editor.putString(KEY_CWD_INSTA_URL, appSettingModel.getCwd_insta_url());
        editor.putString(KEY_CWD_PINT_URL, appSettingModel.getCwd_pint_url());

        editor.putString(KEY_CWD_ABOUT_US_LINK, appSettingModel.getAboutus_link());
        editor.putString(KEY_CWD_PRIVACY_LINK, appSettingModel.getPrivacy_link());

        editor.putString(KEY_CWD_HOME_PRODUCTS, appSettingModel.getCwd_show_home_products());
        editor.putString(KEY_CWD_SIGNUP_APPROVAL, appSettingModel.getCwd_signup_approval());
        editor.putString(KEY_CWD_ADDRESS, appSettingModel.getCwd_address());

        editor.putString(KEY_CWD_PRO_DETAILS, appSettingModel.getCwd_pro_details());

        editor.commit();
    }

    /**
     * Removes every key in the file, settings and first-launch flag alike, so getFirstTimeLaunch
     * returns true afterwards.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }

    /**
     * Clear session details
     * */

    public void logoutUser(){
        // Logging out only clears the stored settings; it touches nothing else.
        clearSession();
    }

    /**
     * Get stored session data
     * */

    public String getData(String key){
        // Generic lookup by any key, falling back to "1" when the key is absent; callers must pass
        // one of the string keys, since a boolean entry such as the first-launch flag would make
        // getString throw.
        return pref.getString(key, "1");
    }

    public String getCompanyName(){
        return pref.getString(KEY_CMP_NAME, "");
    }

    /**
     * Flag getters return strings, not booleans, so callers compare text; the defaults differ per
     * key ("0" here, "1" for weight, hallmark, home products, signup approval and address).
     */
    public String getBusinessType(){
        return pref.getString(KEY_BUSINESS_TYPE, "0");
    }

    public String getHasLock(){
        return pref.getString(KEY_CWD_HAS_LOCK, "0");
    }

    public String getShowMetalRate(){
        return pref.getString(KEY_CWD_SHOW_METAL_RATE, "0");
    }

    public String getShowWeight(){
        return pref.getString(KEY_CWD_SHOW_WEIGHT, "1");
    }

    public String getShowPrice(){
        return pref.getString(KEY_CWD_SHOW_PRICE, "0");
    }

    public String getShowPurity(){
        return pref.getString(KEY_CWD_SHOW_PURITY, "0");
    }

    public String getScreenShot(){
        return pref.getString(KEY_CWD_SCREENSHOT, "0");
    }

    public String getShowHallmark(){
        return pref.getString(KEY_CWD_HALLMARK, "1");
    }
    public String getShowStepper(){
        return pref.getString(KEY_CWD_CART_STEPPER, "0");
    }

    public String getCwdQrUrl(){
        // URL and link getters default to the empty string when nothing was saved.
        return pref.getString(KEY_CWD_QR_URL, "");
    }

    public String getHomeProducts() { return pref.getString(KEY_CWD_HOME_PRODUCTS, "1");}
    public String getSignupApproval() { return pref.getString(KEY_CWD_SIGNUP_APPROVAL, "1");}
    public String getAddressNecessity() { return pref.getString(KEY_CWD_ADDRESS, "1");}
    public String getUrl() { return pref.getString(KEY_CWD_URL, "");}
    public String getFbUrl() { return pref.getString(KEY_CWD_FB_URL, "");}
    public String getInstaUrl() { return pref.getString(KEY_CWD_INSTA_URL, "");}
    public String getPintUrl() { return pref.getString(KEY_CWD_PINT_URL, "");}

    public String getPrivacyLink(){
        return pref.getString(KEY_CWD_PRIVACY_LINK, "");
    }
    public String getAboutUsLink(){
        return pref.getString(KEY_CWD_ABOUT_US_LINK, "");
    }



    public boolean getFirstTimeLaunch() {
        // Defaults to true, so a fresh install or a cleared file reports a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

}
