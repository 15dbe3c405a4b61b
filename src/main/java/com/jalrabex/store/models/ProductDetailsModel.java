/*
 * Holds a product's detail reply: scalar values as strings, two image string lists, and two lists
 * of ProductPriceModel name/value pairs. It also holds tags and three ProductsData lists, the same
 * element type DataModelProductList and DataModelWishlist use. Each getter returns its field
 * directly, with no copy, conversion or null check, so an absent list comes back as null.
 */
package com.jalrabex.store.models;

import com.jalrabex.store.Products.ProductsData;
import java.util.List;

/**
 * Reply of get_product_details.
 */
public class ProductDetailsModel {
    private String p_id;
    private String name;
    private String img1;
    private String views;
    private String rating;
    private String reviews;
    private String status;
    private String description;
    private String weight;
    private String stone_weight;
    private String pro_gross_weight;
    private String purity;
    private String pro_purity;
    private String total;
    /**
     * is_wish and is_cart are strings, not booleans, so callers compare them with equals and must
     * allow for null.
     */
    private String is_wish;
    private String is_cart;
    private String count;
    private String pro_link;
    private String label;
    private String subcat_label;
    /**
     * photos and images are kept as separate lists; nothing here merges or removes duplicates
     * between them.
     */
    private List<String> photos;
    private List<String> images;
    /**
     * Both lists share ProductPriceModel, so each entry is a name and value pair and either can be
     * read the same way.
     */
    private List<ProductPriceModel> specifications;
    private List<ProductPriceModel> price_breakup;
    private List<TagModel> tags;
    /**
     * These three use ProductsData, so a view that shows product lists can take them without
     * conversion.
     */
    private List<ProductsData> related;
    private List<ProductsData> recommended;
    private List<ProductsData> recent_view;

    /**
     * Like every getter below, it returns the stored value unchanged.
     */
    public String getP_id() {
        return p_id;
    }

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getViews() {
        return views;
    }

    public String getRating() {
        return rating;
    }

    public String getReviews() {
        return reviews;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }

    public String getStone_weight() {
        return stone_weight;
    }

    public String getPro_gross_weight() {
        return pro_gross_weight;
    }

    public String getPurity() {
        return purity;
    }

    public String getPro_purity() {
        return pro_purity;
    }

    public String getTotal() {
        return total;
    }

    public String getIs_wish() {
        return is_wish;
    }

    public String getIs_cart() {
        return is_cart;
    }

    public String getCount() {
        return count;
    }

    public String getPro_link() {
        return pro_link;
    }

    public String getLabel() {
        return label;
    }

    public String getSubcat_label() {
        return subcat_label;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ProductPriceModel> getSpecifications() {
        return specifications;
    }

    public List<ProductPriceModel> getPrice_breakup() {
        return price_breakup;
    }

    public List<TagModel> getTags() {
        return tags;
    }

    public List<ProductsData> getRelated() {
        return related;
    }

    public List<ProductsData> getRecommended() {
        return recommended;
    }

    public List<ProductsData> getRecent_view() {
        return recent_view;
    }
}
