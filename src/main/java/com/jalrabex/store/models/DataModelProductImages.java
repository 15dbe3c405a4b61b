/*
 * Wraps a list of image strings; getData returns it directly, or null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_product_images.
 */
public class DataModelProductImages {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
