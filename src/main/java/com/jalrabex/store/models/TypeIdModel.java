package com.jalrabex.store.models;

/**
 * What a deep link points at: type "1" is a product, id its p_id.
 */
public class TypeIdModel {
    /**
     * Both fields are public text, so type is compared with "1", not 1.
     */
    public String type;
    public String id;
}
