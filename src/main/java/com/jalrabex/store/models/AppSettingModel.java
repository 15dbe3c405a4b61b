/*
 * Holds the store's settings as plain strings, one private field per value, with a getter for each
 * and no setters. From outside the class the fields can be set only through reflection. Nothing
 * here parses, checks or gives defaults, so each getter returns exactly what was stored, or null
 * if a field was never set.
 */
package com.jalrabex.store.models;

/**
 * The store's settings from get_corporate_status; flags are "0"/"1" strings.
 */
public class AppSettingModel {
    /**
     * All fields start as null and stay null unless filled, so callers must check before use.
     */
    private String cmp_name;
    private String business_type;
    private String cwd_has_lock;
    private String cwd_show_weight;
    private String cwd_show_price;
    private String cwd_show_purity;
    private String cwd_show_metal_rate;
    private String cwd_allow_screenshot;
    private String cwd_show_hallmark;
    private String cwd_cart_stepper;
    /**
     * The link values are kept as raw strings, not parsed URIs, so a malformed value passes
     * through unchanged.
     */
    private String cwd_qr_url;
    private String cwd_url;
    private String cwd_fb_url;
    private String cwd_insta_url;
    private String cwd_pint_url;
    private String aboutus_link;
    private String privacy_link;
    private String cwd_show_home_products;
    private String cwd_signup_approval;
    private String cwd_address;
    private String cwd_pro_details;

    /**
     * Each getter returns its field as-is, with no trimming, conversion or fallback.
     */
    public String getCmp_name() {
        return cmp_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    /**
     * Flag getters such as this one return a String, so a caller must compare with equals, not ==,
     * and must allow for null.
     */
    public String getCwd_has_lock() {
        return cwd_has_lock;
    }

    public String getCwd_show_weight() {
        return cwd_show_weight;
    }

    public String getCwd_show_price() {
        return cwd_show_price;
    }

    public String getCwd_show_purity() {
        return cwd_show_purity;
    }

    public String getCwd_show_metal_rate() {
        return cwd_show_metal_rate;
    }

    public String getCwd_allow_screenshot() {
        return cwd_allow_screenshot;
    }

    public String getCwd_show_hallmark() {
        return cwd_show_hallmark;
    }

    public String getCwd_cart_stepper() {
        return cwd_cart_stepper;
    }

    public String getCwd_qr_url() {
        return cwd_qr_url;
    }

    public String getCwd_url() {
        return cwd_url;
    }

    public String getCwd_fb_url() {
        return cwd_fb_url;
    }

    public String getCwd_insta_url() {
        return cwd_insta_url;
    }

    public String getCwd_pint_url() {
        return cwd_pint_url;
    }

    public String getAboutus_link() {
        return aboutus_link;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    public String getCwd_show_home_products() {
        return cwd_show_home_products;
    }

    public String getCwd_signup_approval() {
        return cwd_signup_approval;
    }

    public String getCwd_address() {
        return cwd_address;
    }

    public String getCwd_pro_details() {
        return cwd_pro_details;
    }
}
