/*
 * Carries an account_id and an id as two public string fields.
 */
package com.jalrabex.store.models;

public class CreateOrderModel {
    public String account_id;
    public String id;
}
