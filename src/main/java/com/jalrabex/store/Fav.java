package com.jalrabex.store;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.jalrabex.store.Products.ProductsData;
import com.like.LikeButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wishlist and cart calls the product cards, the wishlist and the cart share. Each posts the
 * session credentials with its own fields and shows the server's message.
 */
public class Fav {

    /**
     * Hears whether a call succeeded; the message has already been shown.
     */
    interface Answer {
        void onAnswer(boolean status);
    }

    public static void addToWishList(Context context, String p_id, LikeButton likeButton) {
        setWish(context, "add_to_wishlist", p_id, likeButton, "1");
    }

    public static void removeFromWishList(Context context, String p_id, LikeButton likeButton) {
        setWish(context, "remove_from_wishlist", p_id, likeButton, "0");
    }

    /**
     * The heart keeps the state the server accepted: a failure turns it back, a success is also
     * written to the Room copy of the product.
     */
    private static void setWish(Context context, String path, String p_id, LikeButton likeButton, String is_wish) {
        post(context, MyConfig.URL + path, fields("p_id", p_id), status -> {
            if (status) {
                ProductsDatabase.getDatabase(context).productsDao().setProductFavourited(is_wish, p_id);
            } else {
                // The tap has already toggled the heart, so a refusal sets the opposite of what
                // was asked: a failed add unlikes, and a failed remove likes again.
                likeButton.setLiked(!is_wish.equals("1"));
            }
        });
    }

    /**
     * Opens the add-to-cart sheet for the product; once it is added the chip shows the product as
     * in the cart and the cart summary of cartUpdateInterface, if any, is refreshed.
     */
    public static void showCartCustomizeFrag(Context context, CartUpdateInterface cartUpdateInterface, ProductsData productsData, Chip chip, int flag) {
        // context must be an AppCompatActivity; any other context throws ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) context;
        AddToCartFragment sheet = AddToCartFragment.newInstance(new Gson().toJson(productsData), String.valueOf(flag));
        // the listener goes with its sheet, and an earlier sheet's unheard result is dropped, so
        // this card hears only its own add
        activity.getSupportFragmentManager().clearFragmentResult("is_added_to_cart");
        activity.getSupportFragmentManager().setFragmentResultListener("is_added_to_cart", sheet, (requestKey, bundle) -> {
            // productsData is changed in place, so the card's own copy shows is_cart "1" on the
            // next bind.
            productsData.is_cart = "1";
            chip.setTextColor(context.getColor(R.color.white));
            chip.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
            cartChanged(context, cartUpdateInterface);
        });
        sheet.show(activity.getSupportFragmentManager(), "add_to_cart_fragment");
    }

    /**
     * Keyed by the product p_id, unlike updateCartItemCount, which names the cart line.
     */
    public static void updateCartItem(Context context, CartUpdateInterface cartUpdateInterface, String p_id, int count) {
        post(context, MyConfig.URL + "update_cart_item", fields("p_id", p_id, "count", String.valueOf(count)), status -> {
            if (status)
                cartChanged(context, cartUpdateInterface);
        });
    }

    /**
     * Saves the remark of the cart line cc_id.
     */
    public static void updateCart(Context context, CartUpdateInterface cartUpdateInterface, String cc_id, String comment) {
        post(context, MyConfig.URL + "update_cart_remark", fields("cart_id", cc_id, "comment", comment), status -> {
            if (status)
                cartChanged(context, cartUpdateInterface);
        });
    }

    /**
     * Sets the count of the cart line cc_id; the cart reloads on any answer, so it shows what the
     * server holds.
     */
    public static void updateCartItemCount(Context context, CartFragment cartFragment, String cc_id, int count) {
        post(context, MyConfig.URL + "update_cart_count", fields("cart_id", cc_id, "count", String.valueOf(count)), status -> cartFragment.getData());
    }

    public static void moveToCart(Context context, CartUpdateInterface cartUpdateInterface, String p_id, String comment) {
        post(context, MyConfig.URL + "move_to_cart", fields("p_id", p_id, "comment", comment), status -> {
            if (status)
                cartChanged(context, cartUpdateInterface);
        });
    }

    /**
     * Posts the one field key=value to url and shows the answer's message.
     */
    public static void postField(Context context, String url, String key, String value) {
        // No listener is passed, so the toast is the only report of the outcome.
        post(context, url, fields(key, value), null);
    }

    private static void cartChanged(Context context, CartUpdateInterface cartUpdateInterface) {
        // A null interface means the caller has no cart summary to refresh.
        if (cartUpdateInterface != null)
            new UpdateCartDetails(context, cartUpdateInterface).getCartData();
    }

    /**
     * Takes key, value pairs: fields("p_id", "7", "count", "2") gives {p_id=7, count=2}. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its
     * last value.
     */
    static Map<String, String> fields(String... keyValues) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        return fields;
    }

    /**
     * Posts the credentials and fields to url, shows the answer's message and tells answer (if
     * any) whether the status was true; a network failure counts as false.
     */
    static void post(Context context, String url, Map<String, String> fields, Answer answer) {
        SessionManager sessionManager = new SessionManager(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("response", response);
            boolean status = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A login of "false" ends the session here, yet the status and message are still
                // read and shown.
                if (jsonObject.optString("login").equalsIgnoreCase("false")) {
                    sessionManager.logoutUser();
                }
                // getString throws when status is missing, which lands in the catch and counts as
                // false. Any value but "true" (case ignored) is also false.
                status = jsonObject.getString("status").equalsIgnoreCase("true");
                Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
            }
            // Runs after either toast, so the listener hears exactly once per answer.
            if (answer != null)
                answer.onAnswer(status);
        }, error -> {
            error.printStackTrace();
            Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            if (answer != null)
                answer.onAnswer(false);
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());
                // Added last, so a field named like a credential replaces that credential.
                params.putAll(fields);
                return params;
            }
        };
        // The first try waits 30 s. With one retry and a multiplier of 1, the retry waits 60 s, so
        // the error toast can take up to 90 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
