package com.jalrabex.store.models;

/**
 * Total weight of one purity in a cart or order.
 */
public class WeightDetailModel {
    private String purity;
    /**
     * Weight is text; the cart screens show it with " Grams" appended.
     */
    private String weight;

    public String getPurity() {
        return purity;
    }

    public String getWeight() {
        return weight;
    }
}
