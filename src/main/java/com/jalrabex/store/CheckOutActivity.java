/*
 * Checkout screen. On creation it posts the session's credentials to get_cart, maps the response
 * onto DataModelCart with Gson, and fills a totals header and two RecyclerViews: cart items
 * through CheckoutAdapter and a weight breakdown through CartWeightAdapter. Placing an order posts
 * the same credentials to place_order. The placingOrder flag is shared by the slider, the button
 * and the response callbacks, so only one order request is queued at a time. A successful order
 * replaces the whole task with OrderSuccessActivity, and the raw cart JSON is kept for the details
 * dialog opened from the weight link.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.ncorti.slidetoact.SlideToActView;
import com.jalrabex.store.models.DataModelCart;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity {

    Context context;
    /**
     * Raw JSON text of the last successful get_cart response, handed as-is to CartDetailsFragment;
     * it stays null until that response arrives.
     */
    String cartJson;
    AppSetting appSetting;
    SessionManager sessionManager;
    DataModelCart dataModelCart;


    RecyclerView rvCheckOutMain,rvCheckOutWeightView;
    LinearLayout llCheckoutMain;
    MaterialButton mbCheckoutPlaceOrder;
    TextView tvCheckoutItemsQuantity, tvCheckoutItemsWeight,tvCheckoutTotalName,tvCheckoutWeightDetails;
    ImageView ivCheckoutBack;
    SlideToActView stavCheckoutPlaceOrder;

    /**
     * Both endpoints are relative to MyConfig.URL and receive the identical five-field form body;
     * get_cart reads the cart and place_order submits it.
     */
    String url = MyConfig.URL + "get_cart";
    String urlSend = MyConfig.URL + "place_order";
    /**
     * True from the moment sendData queues a request until that request fails; on success it is
     * left true, since the activity is then cleared from the task.
     */
    boolean placingOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme resource string picks one of three layouts, and any value other than "a" or
        // "b" uses the default one. Each layout must define every view id looked up in fromXml.
        switch (getResources().getString(R.string.jalrabex_app_theme))
        {
            case "a":
                setContentView(R.layout.activity_check_out_a);
                break;
            case "b":
                setContentView(R.layout.activity_check_out_b);
                break;
            default:
                setContentView(R.layout.activity_check_out);
                break;
        }
        context = this;
        AppConfig.checkInternet(CheckOutActivity.this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // A screenshot setting of "0" sets FLAG_SECURE, which stops the window content from
        // appearing in screenshots or on non-secure displays; any other value leaves capture
        // allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0"))
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Order matters: views are looked up before listeners are attached to them, and getData
        // runs last because its callback writes into those views.
        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        ivCheckoutBack = (ImageView)findViewById(R.id.ivCheckoutBack);
        rvCheckOutMain = (RecyclerView) findViewById(R.id.rvCheckOutMain);

        tvCheckoutItemsQuantity = (TextView) findViewById(R.id.tvCheckoutItemsQuantity);
        tvCheckoutItemsWeight = (TextView) findViewById(R.id.tvCheckoutItemsWeight);
        stavCheckoutPlaceOrder = (SlideToActView) findViewById(R.id.stavCheckoutPlaceOrder);
        llCheckoutMain = (LinearLayout)findViewById(R.id.llCheckoutMain);
        tvCheckoutTotalName = (TextView)findViewById(R.id.tvCheckoutTotalName);
        rvCheckOutWeightView = (RecyclerView)findViewById(R.id.rvCheckOutWeightView);
        tvCheckoutWeightDetails = (TextView)findViewById(R.id.tvCheckoutWeightDetails);
        mbCheckoutPlaceOrder = (MaterialButton) findViewById(R.id.mbCheckoutPlaceOrder);
    }

    private void listener() {
        ivCheckoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both the slider and the button call sendData; while an order is in flight further
        // gestures send nothing.
        stavCheckoutPlaceOrder.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                sendData();
            }
        });

        tvCheckoutWeightDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details dialog with whatever cartJson holds at the moment of the tap,
                // through this activity's fragment manager under the tag "cart_details_fragment".
                CartDetailsFragment.newInstance(cartJson,"").show(((AppCompatActivity) context).getSupportFragmentManager(), "cart_details_fragment");
            }
        });

        mbCheckoutPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
    }

    private void getData() {
        // Volley delivers the response on the main thread. A "status" of "true" in any case saves
        // the text and parses it; any other status only shows a toast and the screen stays
        // unfilled. A missing "status" key or a non-JSON body raises JSONException and lands in
        // the catch.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        cartJson = jsonObject.toString();
                        parseJson(jsonObject);

                    } else {
                        Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The app key and secret come from string resources; the customer key, token and
                // cs_id come from the SessionManager. place_order sends the same map.
                Map<String, String> map = new HashMap<>();
                map.put("api_key", context.getResources().getString(R.string.api_key));
                map.put("api_secret", context.getResources().getString(R.string.api_secret));
                map.put("api_cust_key", sessionManager.getApiCustKey());
                map.put("api_token", sessionManager.getApiToken());
                map.put("cs_id", sessionManager.getCsId());

                return map;
            }
        };
        // 30 s timeout with one retry; Volley grows the timeout by timeout × multiplier, so the
        // retry waits 30000 + 30000 × 1 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);

    }

    private void sendData() {
        if (placingOrder) {
            return;
        }
        // The flag is set synchronously before the request is queued, so any later tap or slide,
        // also handled on the main thread, returns at the guard above.
        placingOrder = true;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlSend, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                        Intent orderSuccessIntent = new Intent(context, OrderSuccessActivity.class);
                        // The server's order_id is passed on under the extra "order"; if order_id
                        // is absent, getString throws and the catch re-enables ordering.
                        orderSuccessIntent.putExtra("order", jsonObject.getString("order_id"));
                        // CLEAR_TASK together with NEW_TASK starts OrderSuccessActivity as the
                        // root of a fresh task and finishes every activity in the current one,
                        // this checkout included, so Back cannot return to it.
                        orderSuccessIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(orderSuccessIntent);

                    } else {
                        // The flag is reset on each failure path (bad status here, bad JSON,
                        // network error), so the user can slide or tap again.
                        placingOrder = false;
                        Toast.makeText(context, "something went wrong" , Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    placingOrder = false;
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                placingOrder = false;
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("api_key", context.getResources().getString(R.string.api_key));
                map.put("api_secret", context.getResources().getString(R.string.api_secret));
                map.put("api_cust_key", sessionManager.getApiCustKey());
                map.put("api_token", sessionManager.getApiToken());
                map.put("cs_id", sessionManager.getCsId());

                return map;
            }
        };
        // No retry: place_order is a POST, and a timed-out first attempt that did reach the server
        // would be followed by a retry that places a second order.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);

    }

    private void parseJson(JSONObject jsonObject) {
        // Gson maps the whole response object, status field included, onto DataModelCart; model
        // fields with no matching key keep their defaults.
        dataModelCart = new Gson().fromJson(String.valueOf(jsonObject), DataModelCart.class);
        // setData runs first because it decides whether the weight list is shown; the two list
        // setups then only attach adapters.
        setData();
        setRecyclerView();
        setWeightRecyclerView();
    }


    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCheckOutMain.setLayoutManager(linearLayoutManager);
        // A fixed size tells the RecyclerView that adapter changes never resize it; nested
        // scrolling is turned off so the list does not take part in nested scrolling.
        rvCheckOutMain.setHasFixedSize(true);
        rvCheckOutMain.setNestedScrollingEnabled(false);

        CheckoutAdapter checkoutAdapter = new CheckoutAdapter(context, dataModelCart.getData());
        // The fall-down layout animation plays when the adapter's rows are first laid out.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvCheckOutMain.setLayoutAnimation(controller);
        rvCheckOutMain.setAdapter(checkoutAdapter);
        // The main section is made visible only after the item adapter is attached.
        llCheckoutMain.setVisibility(View.VISIBLE);

    }

    private void setWeightRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCheckOutWeightView.setLayoutManager(linearLayoutManager);
        rvCheckOutWeightView.setHasFixedSize(true);
        rvCheckOutWeightView.setNestedScrollingEnabled(false);

        // The weight adapter is attached even when setData has hidden this list in price mode.
        CartWeightAdapter cartWeightAdapter = new CartWeightAdapter(context, dataModelCart.getWeight_details());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvCheckOutWeightView.setLayoutAnimation(controller);
        rvCheckOutWeightView.setAdapter(cartWeightAdapter);
    }

    private void setData() {
        // For example, total_items 3 is shown as "3 Items".
        tvCheckoutItemsQuantity.setText(dataModelCart.getTotal_items() + " Items");
        // Price display takes priority: with both settings "1", the price is shown and the weight
        // list hidden. With neither set to "1", the labels keep their layout text and the weight
        // list's visibility is left unchanged.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            tvCheckoutTotalName.setText("Items total price: ");
            // For example, total_price "1250" is shown as "₹ 1250"; in weight mode, total_wt
            // "450.500" becomes "450.500 Grams".
            tvCheckoutItemsWeight.setText("₹ "+dataModelCart.getTotal_price());
            rvCheckOutWeightView.setVisibility(View.GONE);
        } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
            tvCheckoutTotalName.setText("Items total Weight: ");
            tvCheckoutItemsWeight.setText(dataModelCart.getTotal_wt() + " Grams");
            rvCheckOutWeightView.setVisibility(View.VISIBLE);
        }
    }
}
