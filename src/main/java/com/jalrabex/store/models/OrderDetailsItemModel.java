/*
 * Describes one line of an order's details: product identity and image, the chosen size, count and
 * weight, stone weight, a comment, a total and two has-flags. Every value is kept as a String, so
 * anything numeric must be parsed by whoever reads it, and a null or malformed value passes
 * through unchanged. Twelve fields go through the constructor and matching accessors;
 * pro_gross_weight is the only public field and is never set here.
 */
package com.jalrabex.store.models;

public class OrderDetailsItemModel {
    /**
     * Private fields hold the text exactly as passed in, with no trimming, parsing or validation
     * anywhere in this class.
     */
    private String coi_p_weight;
    private String coi_p_size;
    private String coi_p_count;
    private String coi_comment;
    private String pro_name;
    private String p_id;
    private String pro_code;
    private String pro_img1;
    private String coi_total;
    /**
     * The flags are stored as text, not boolean, so the values they take depend entirely on
     * whoever supplies the data.
     */
    private String coi_has_price;
    private String coi_has_weight;
    private String stone_weight;
    /**
     * Public and left out of the constructor, so it stays null unless assigned directly; no getter
     * or setter covers it.
     */
    public String pro_gross_weight;

    /**
     * All arguments are positional Strings, so swapping two of them still compiles. The order
     * follows the field list above and ends with stone_weight.
     */
    public OrderDetailsItemModel(String coi_p_weight, String coi_p_size, String coi_p_count, String coi_comment, String pro_name, String p_id, String pro_code, String pro_img1, String coi_total, String coi_has_price, String coi_has_weight, String stone_weight) {
        this.coi_p_weight = coi_p_weight;
        this.coi_p_size = coi_p_size;
        this.coi_p_count = coi_p_count;
        this.coi_comment = coi_comment;
        this.pro_name = pro_name;
        this.p_id = p_id;
        this.pro_code = pro_code;
        this.pro_img1 = pro_img1;
        this.coi_total = coi_total;
        this.coi_has_price = coi_has_price;
        this.coi_has_weight = coi_has_weight;
        this.stone_weight = stone_weight;
    }

    public String getCoi_p_weight() {
        return coi_p_weight;
    }

    public void setCoi_p_weight(String coi_p_weight) {
        this.coi_p_weight = coi_p_weight;
    }

    public String getCoi_p_size() {
        return coi_p_size;
    }

    public void setCoi_p_size(String coi_p_size) {
        this.coi_p_size = coi_p_size;
    }

    public String getCoi_p_count() {
        return coi_p_count;
    }

    public void setCoi_p_count(String coi_p_count) {
        this.coi_p_count = coi_p_count;
    }

    public String getCoi_comment() {
        return coi_comment;
    }

    public void setCoi_comment(String coi_comment) {
        this.coi_comment = coi_comment;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getPro_code() {
        return pro_code;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public String getPro_img1() {
        return pro_img1;
    }

    public void setPro_img1(String pro_img1) {
        this.pro_img1 = pro_img1;
    }

    public String getCoi_total() {
        return coi_total;
    }

    public void setCoi_total(String coi_total) {
        this.coi_total = coi_total;
    }

    public String getCoi_has_price() {
        return coi_has_price;
    }

    public void setCoi_has_price(String coi_has_price) {
        this.coi_has_price = coi_has_price;
    }

    public String getCoi_has_weight() {
        return coi_has_weight;
    }

    public void setCoi_has_weight(String coi_has_weight) {
        this.coi_has_weight = coi_has_weight;
    }

    public String getStone_weight() {
        return stone_weight;
    }

    public void setStone_weight(String stone_weight) {
        this.stone_weight = stone_weight;
    }
}
