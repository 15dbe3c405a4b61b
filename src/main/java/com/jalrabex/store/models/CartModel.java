/*
 * Holds one cart line as strings. cc_id, purity, cc_size, weight and gross_weight are public and
 * writable directly. The other fields are private and read through getters.
 */
package com.jalrabex.store.models;

/**
 * One cart line: the product, its count, size, remark and weights.
 */
public class CartModel {
    /**
     * cc_size and gross_weight have no getter, so they can be read only through the field itself.
     */
    public String cc_id;
    private String p_id;
    private String name;
    private String img1;
    public String purity;
    private String count;
    public String cc_size;
    public String weight;
    public String gross_weight;
    private String stone_weight;
    private String total;
    private String comment;

    public String getCc_id() {
        return cc_id;
    }

    public String getP_id() {
        return p_id;
    }

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getPurity() {
        return purity;
    }

    public String getCount() {
        return count;
    }

    public String getWeight() {
        return weight;
    }

    public String getStone_weight() {
        return stone_weight;
    }

    public String getTotal() {
        return total;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The only setter, so comment is the one private field that can be changed after creation.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
