/*
 * Wraps the category list; getData returns the stored list, or null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_category_list.
 */
public class DataModelCategory {
    private List<CategoryModel> data;

    public List<CategoryModel> getData() {
        return data;
    }
}
