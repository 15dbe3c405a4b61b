// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.content.Context;
import com.google.android.material.chip.Chip;
import com.jalrabex.store.Products.ProductsData;
import com.like.LikeButton;

public class Fav {
    public static void addToWishList(Context context, String p_id, LikeButton likeButton) {
    }

    public static void removeFromWishList(Context context, String p_id, LikeButton likeButton) {
    }

    public static void showCartCustomizeFrag(Context context, CartUpdateInterface cartUpdateInterface, ProductsData productsData, Chip chip, int flag) {
    }

    public static void updateCartItem(Context context, CartUpdateInterface cartUpdateInterface, String p_id, int count) {
    }

    public static void updateCart(Context context, CartUpdateInterface cartUpdateInterface, String cc_id, String comment) {
    }

    public static void updateCartItemCount(Context context, CartFragment cartFragment, String cc_id, int count) {
    }

    public static void moveToCart(Context context, CartUpdateInterface cartUpdateInterface, String p_id, String comment) {
    }

    public static void sendImageData(Context context, String url, String key, String value) {
    }
}
