/*
 * Holds two numbers as strings and a list of addresses. The getter returns that stored list
 * directly, which may be null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * The store's main numbers and its addresses.
 */
public class ContactUsModel {
    private String corp_mno;
    private String corp_wsp;
    private List<ContactAddressModel> addon_addresses;

    public String getCorp_mno() {
        return corp_mno;
    }

    public String getCorp_wsp() {
        return corp_wsp;
    }

    public List<ContactAddressModel> getAddon_addresses() {
        return addon_addresses;
    }
}
