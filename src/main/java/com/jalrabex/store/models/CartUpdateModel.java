package com.jalrabex.store.models;

/**
 * The cart's item count and weight.
 */
public class CartUpdateModel {
    /**
     * Both values are strings; parse them before doing arithmetic.
     */
    private String count;
    private String weight;

    public String getCount() {
        return count;
    }

    public String getWeight() {
        return weight;
    }
}
