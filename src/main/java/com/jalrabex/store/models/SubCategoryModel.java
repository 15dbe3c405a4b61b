/*
 * Holds one subcategory as plain string fields read only through getters, so the counts tag_count
 * and p_count arrive as strings and any caller must parse them before comparing or adding.
 */
package com.jalrabex.store.models;

/**
 * A subcategory; tag_count "0" means it has no tags to pick from.
 */
public class SubCategoryModel {
    private String subcat_id;
    private String subcat_name;
    private String subcat_img;
    private String tag_count;
    private String p_count;

    public String getSubcat_id() {
        return subcat_id;
    }

    public String getSubcat_name() {
        return subcat_name;
    }

    public String getSubcat_img() {
        return subcat_img;
    }

    public String getTag_count() {
        return tag_count;
    }

    public String getP_count() {
        return p_count;
    }
}
