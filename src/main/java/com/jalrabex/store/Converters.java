/*
 * Turns a CartModel into Gson JSON and back for a Room column. Null passes through in both
 * directions, so an empty column stays null.
 */
package com.jalrabex.store;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.jalrabex.store.models.CartModel;

/**
 * Room keeps a product's cart line as JSON text.
 */
public class Converters {

    @TypeConverter
    public static String productString(CartModel cartModel) {
        return cartModel == null ? null : new Gson().toJson(cartModel);
    }

    @TypeConverter
    public static CartModel cartModel(String value) {
        return value == null ? null : new Gson().fromJson(value, CartModel.class);
    }
}
