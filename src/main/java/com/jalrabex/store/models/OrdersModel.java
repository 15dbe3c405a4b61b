/*
 * Summarises one order for a list row: order id and creation date, one product's image, name,
 * weights, count and total, two has-flags, a size and an item count. All values are Strings held
 * unparsed. Eleven are set by the constructor and exposed through getters and setters, while
 * coi_p_size is public and left out of both.
 */
package com.jalrabex.store.models;

public class OrdersModel {
    /**
     * Private text fields, stored without conversion, so a date or number keeps whatever format
     * the caller supplies.
     */
    private String co_order_id;
    private String co_created_date;
    private String pro_img1;
    private String pro_name;
    private String pro_weight;
    private String stone_weight;
    private String coi_p_count;
    private String coi_total;
    private String coi_has_price;
    private String coi_has_weight;
    /**
     * Not a constructor argument, so it is null on every new instance until assigned directly.
     */
    public String coi_p_size;
    /**
     * Kept as text, so comparing or summing counts needs parsing first; for example, "3" must
     * become 3.
     */
    private String items_count;

    /**
     * Positional String arguments in a different order from OrderDetailsItemModel's, taking
     * pro_weight and no size, so every call must follow this exact signature.
     */
    public OrdersModel(String co_order_id, String co_created_date, String pro_img1, String pro_name, String pro_weight, String stone_weight, String coi_p_count, String coi_total, String coi_has_price, String coi_has_weight, String items_count) {
        this.co_order_id = co_order_id;
        this.co_created_date = co_created_date;
        this.pro_img1 = pro_img1;
        this.pro_name = pro_name;
        this.pro_weight = pro_weight;
        this.stone_weight = stone_weight;
        this.coi_p_count = coi_p_count;
        this.coi_total = coi_total;
        this.coi_has_price = coi_has_price;
        this.coi_has_weight = coi_has_weight;
        this.items_count = items_count;
    }

    public String getCo_order_id() {
        return co_order_id;
    }

    public void setCo_order_id(String co_order_id) {
        this.co_order_id = co_order_id;
    }

    public String getCo_created_date() {
        return co_created_date;
    }

    public void setCo_created_date(String co_created_date) {
        this.co_created_date = co_created_date;
    }

    public String getPro_img1() {
        return pro_img1;
    }

    public void setPro_img1(String pro_img1) {
        this.pro_img1 = pro_img1;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_weight() {
        return pro_weight;
    }

    public void setPro_weight(String pro_weight) {
        this.pro_weight = pro_weight;
    }

    public String getStone_weight() {
        return stone_weight;
    }

    public void setStone_weight(String stone_weight) {
        this.stone_weight = stone_weight;
    }

    public String getCoi_p_count() {
        return coi_p_count;
    }

    public void setCoi_p_count(String coi_p_count) {
        this.coi_p_count = coi_p_count;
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

    public String getItems_count() {
        return items_count;
    }

    public void setItems_count(String items_count) {
        this.items_count = items_count;
    }
}
