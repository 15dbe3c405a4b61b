/*
 * Holds a tag's ct_id and ct_name as strings, read through getters.
 */
package com.jalrabex.store.models;

/**
 * A product tag.
 */
public class TagModel {
    private String ct_id;
    private String ct_name;

    public String getCt_id() {
        return ct_id;
    }

    public String getCt_name() {
        return ct_name;
    }
}
