/*
 * Fetches the signed-in customer's cart totals from the get_cart_total_weight endpoint and passes
 * the parsed result to a CartUpdateInterface listener. The listener is given in the constructor or
 * replaced through setOnCartUpdateListeners. Because the field is read only when the response
 * arrives, the listener set last before that moment is the one called. getCartData posts the API
 * and session credentials, and the reply either becomes a CartUpdateModel for onDataReceived or
 * ends in onError.
 */
package com.jalrabex.store;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jalrabex.store.models.CartUpdateModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCartDetails {

    Context context;
    private static final String TAG = "UpdateCartData";

    CartUpdateInterface cartUpdateInterface;
    public UpdateCartDetails(Context context, CartUpdateInterface cartUpdateInterface){


        this.context=context;
        this.cartUpdateInterface = cartUpdateInterface;
    }

    /**
     * Replaces, rather than adds to, the single listener; a replacement made while a request is in
     * flight receives that request's result.
     */
    public void setOnCartUpdateListeners(CartUpdateInterface cartUpdateInterfaces) {
        Log.d(TAG, "onReceive: InterFace ");
        this.cartUpdateInterface=cartUpdateInterfaces;

    }

    /**
     * Returns before the request completes; results reach the caller only through the listener.
     */
    void getCartData(){
        String url = MyConfig.URL + "get_cart_total_weight";

        SessionManager sessionManager = new SessionManager(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only a status of true, in any letter case, counts as success; a reply with
                    // no status key throws JSONException and goes to the catch below.
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                        // Only the nested data object is mapped to CartUpdateModel; the rest of
                        // the reply is ignored.
                        CartUpdateModel cartUpdateModel =  new Gson().fromJson(String.valueOf(jsonObject.getJSONObject("data")), CartUpdateModel.class);

                        if (cartUpdateInterface != null) {
                            Log.d("CartData", "onReceive: Success " +jsonObject.toString());

                            cartUpdateInterface.onDataReceived(cartUpdateModel);
                        }

                    }
                    else {
                        // A null listener here throws, and the catch only prints the trace.
                        cartUpdateInterface.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cartUpdateInterface != null)
                        cartUpdateInterface.onError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (cartUpdateInterface != null)
                    cartUpdateInterface.onError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());

                return params;
            }
        };
        // Sets a 30-second first timeout and one retry. With multiplier 1.0, Volley grows the
        // timeout by 30000 × 1.0, so the retry waits up to 60 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
