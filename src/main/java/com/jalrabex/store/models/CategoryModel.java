/*
 * Holds a category as strings plus its subcategories. getSubcat returns the stored list itself, so
 * changes made through it change this object, and it is null when never set.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * A category with its subcategories.
 */
public class CategoryModel {
    private String cat_id;
    private String cat_name;
    private String cat_icon;
    private String p_count;
    private List<SubCategoryModel> subcat;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_icon() {
        return cat_icon;
    }

    public String getP_count() {
        return p_count;
    }

    public List<SubCategoryModel> getSubcat() {
        return subcat;
    }
}
