package com.jalrabex.store.models;

/**
 * One of the store's addresses with its phone and WhatsApp numbers.
 */
public class ContactAddressModel {
    private String ca_name;
    private String ca_address;
    /**
     * Numbers are kept as strings, so a leading plus sign or zeros stay as they were sent.
     */
    private String ca_mno;
    private String ca_wsp;

    public String getCa_name() {
        return ca_name;
    }

    public String getCa_address() {
        return ca_address;
    }

    public String getCa_mno() {
        return ca_mno;
    }

    public String getCa_wsp() {
        return ca_wsp;
    }
}
