/*
 * Holds the customer's profile as six strings with getters only. Dates and image references stay
 * raw text, so callers parse or load them and handle null.
 */
package com.jalrabex.store.models;

/**
 * The customer's profile.
 */
public class ProfileModel {
    private String c_name;
    private String c_mno;
    private String c_email;
    private String c_cmp_name;
    private String c_dob;
    private String c_img;

    public String getC_name() {
        return c_name;
    }

    public String getC_mno() {
        return c_mno;
    }

    public String getC_email() {
        return c_email;
    }

    public String getC_cmp_name() {
        return c_cmp_name;
    }

    public String getC_dob() {
        return c_dob;
    }

    public String getC_img() {
        return c_img;
    }
}
