/*
 * Wraps the cart lines and their totals. The totals are separate strings, not computed from data
 * here, so nothing in this class keeps them consistent with the list.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_cart: the lines and their totals.
 */
public class DataModelCart {
    private List<CartModel> data;
    private String total_items;
    private String total_price;
    private String total_wt;
    private List<WeightDetailModel> weight_details;

    public List<CartModel> getData() {
        return data;
    }

    public String getTotal_items() {
        return total_items;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_wt() {
        return total_wt;
    }

    public List<WeightDetailModel> getWeight_details() {
        return weight_details;
    }
}
