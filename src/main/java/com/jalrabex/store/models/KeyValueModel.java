package com.jalrabex.store.models;

/**
 * A product-list filter chip: key is the list's extra name, value its title.
 */
public class KeyValueModel {
    /**
     * Both are plain strings; the key is used as given, with no check.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
