/*
 * Wraps the orders list; getData returns the stored list, or null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_my_orders.
 */
public class DataModelOrders {
    private List<OrdersModel> data;

    public List<OrdersModel> getData() {
        return data;
    }
}
