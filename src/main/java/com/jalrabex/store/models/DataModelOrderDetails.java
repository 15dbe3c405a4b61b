/*
 * Wraps one order under data with its totals and weight details. The totals are strings stored
 * apart from the order's items, and nothing here derives or checks them against those items.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_my_order_details.
 */
public class DataModelOrderDetails {
    private OrderDetailsDataModel data;
    private String total_items;
    private String total_price;
    private String total_wt;
    private List<WeightDetailModel> weight_details;

    public OrderDetailsDataModel getData() {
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
