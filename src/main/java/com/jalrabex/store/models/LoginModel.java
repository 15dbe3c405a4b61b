/*
 * Holds the login reply's keys, IDs, name and mobile as strings, with getters only. Nothing here
 * checks or stores them elsewhere.
 */
package com.jalrabex.store.models;

/**
 * The session a verified OTP answers.
 */
public class LoginModel {
    private String api_cust_key;
    private String api_token;
    private String cs_id;
    private String name;
    private String mobile;

    public String getApi_cust_key() {
        return api_cust_key;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getCs_id() {
        return cs_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
