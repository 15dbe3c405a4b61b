/*
 * Holds the filter values for one product-list query, with the Application they belong to. Every
 * value is set once through the constructor and read through getters, except the four weight
 * bounds: those are public, non-final fields with no getters, so they can be read or changed
 * directly.
 */
package com.jalrabex.store.Products;

import android.app.Application;

/**
 * The product list's query: the filters a data source sends to get_products.
 */
public class ProductsModel {
    /**
     * Returned by getmApplication, which gives a holder of this model an Application without
     * needing one of its own.
     */
    private final Application mApplication;
    private final String cat_id;
    private final String subcat_id;
    private final String slimit;
    private final String elimit;
    private final String search_str;
    private final String sort;
    private final String rec_pro;
    private final String is_new;
    private final String tag_id;
    private final String is_men;
    private final String is_women;
    private final String is_kids;
    /**
     * The diamond and product weight ranges are kept as the strings given; nothing here parses
     * them or checks that a from value is not above its to value.
     */
    public String diamond_wt_from;
    public String diamond_wt_to;
    public String pro_wt_from;
    public String pro_wt_to;
    /**
     * The one non-string setting; this class stores and returns it without interpreting it.
     */
    private final int searchFlag;

    /**
     * Arguments come in the same order as the fields and are stored as given, so a null or empty
     * string passes straight through to whoever reads it.
     */
    public ProductsModel(Application mApplication, String cat_id, String subcat_id, String slimit, String elimit,
                         String search_str, String sort, String rec_pro, String is_new, String tag_id, String is_men,
                         String is_women, String is_kids, String diamond_wt_from, String diamond_wt_to,
                         String pro_wt_from, String pro_wt_to, int searchFlag) {
        this.mApplication = mApplication;
        this.cat_id = cat_id;
        this.subcat_id = subcat_id;
        this.slimit = slimit;
        this.elimit = elimit;
        this.search_str = search_str;
        this.sort = sort;
        this.rec_pro = rec_pro;
        this.is_new = is_new;
        this.tag_id = tag_id;
        this.is_men = is_men;
        this.is_women = is_women;
        this.is_kids = is_kids;
        this.diamond_wt_from = diamond_wt_from;
        this.diamond_wt_to = diamond_wt_to;
        this.pro_wt_from = pro_wt_from;
        this.pro_wt_to = pro_wt_to;
        this.searchFlag = searchFlag;
    }

    public Application getmApplication() {
        return mApplication;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getSubcat_id() {
        return subcat_id;
    }

    public String getSlimit() {
        return slimit;
    }

    public String getElimit() {
        return elimit;
    }

    public String getSearch_str() {
        return search_str;
    }

    public String getSort() {
        return sort;
    }

    public String getRec_pro() {
        return rec_pro;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getIs_men() {
        return is_men;
    }

    public String getIs_women() {
        return is_women;
    }

    public String getIs_kids() {
        return is_kids;
    }

    public int getSearchFlag() {
        return searchFlag;
    }
}
