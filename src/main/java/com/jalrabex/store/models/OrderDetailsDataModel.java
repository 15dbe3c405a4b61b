/*
 * Holds one order's header, shipping fields and its list of item models. All scalar values are
 * strings, and each getter returns its field unchanged, including the details list itself. The two
 * has-flags come back as strings, so callers compare with equals and allow for null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * One order: its date, totals flags, shipping details and items.
 */
public class OrderDetailsDataModel {
    /**
     * Values that look numeric, such as IDs and numbers, stay strings, so leading zeros and the
     * exact text are kept.
     */
    private String co_order_id;
    private String co_created_date;
    private String co_has_price;
    private String co_has_weight;
    private String co_shp_name;
    private String co_shp_mno;
    private String co_shp_address;
    private String co_shp_landmark;
    private String co_shp_city;
    private String co_shp_state;
    private String co_shp_pin;
    private String co_bil_mno;
    /**
     * Returned by reference with no copy, and null if never set.
     */
    private List<OrderDetailsItemModel> details;

    public String getCo_order_id() {
        return co_order_id;
    }

    public String getCo_created_date() {
        return co_created_date;
    }

    public String getCo_has_price() {
        return co_has_price;
    }

    public String getCo_has_weight() {
        return co_has_weight;
    }

    public String getCo_shp_name() {
        return co_shp_name;
    }

    public String getCo_shp_mno() {
        return co_shp_mno;
    }

    public String getCo_shp_address() {
        return co_shp_address;
    }

    public String getCo_shp_landmark() {
        return co_shp_landmark;
    }

    public String getCo_shp_city() {
        return co_shp_city;
    }

    public String getCo_shp_state() {
        return co_shp_state;
    }

    public String getCo_shp_pin() {
        return co_shp_pin;
    }

    public String getCo_bil_mno() {
        return co_bil_mno;
    }

    public List<OrderDetailsItemModel> getDetails() {
        return details;
    }
}
