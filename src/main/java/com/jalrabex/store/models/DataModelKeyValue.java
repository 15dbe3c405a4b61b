/*
 * Wraps the key/value list; getData returns the stored list, or null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_type_options.
 */
public class DataModelKeyValue {
    private List<KeyValueModel> data;

    public List<KeyValueModel> getData() {
        return data;
    }
}
