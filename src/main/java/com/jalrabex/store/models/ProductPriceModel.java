package com.jalrabex.store.models;

/**
 * One named value: a line of a product's price breakup or specifications.
 */
public class ProductPriceModel {
    /**
     * Both are strings; the value is shown as given, with no number formatting here.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
