package com.jalrabex.store.models;

import com.jalrabex.store.Products.ProductsData;
import java.util.List;

/**
 * A page of get_products and the number of all matches.
 */
public class DataModelProductList {
    /**
     * Counts every match, not this page, so it can exceed products.size().
     */
    private String p_count;
    private List<ProductsData> products;

    public String getP_count() {
        return p_count;
    }

    public List<ProductsData> getProducts() {
        return products;
    }
}
