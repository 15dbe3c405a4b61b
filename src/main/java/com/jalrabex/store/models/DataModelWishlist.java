package com.jalrabex.store.models;

import com.jalrabex.store.Products.ProductsData;
import java.util.List;

/**
 * A list of products: the wishlist, or the recently viewed.
 */
public class DataModelWishlist {
    private List<ProductsData> data;

    /**
     * One shape for both lists; nothing here tells which one was loaded.
     */
    public List<ProductsData> getData() {
        return data;
    }
}
