/*
 * Lists the signed-in customer's orders. onCreate picks a themed layout, sets up SessionManager
 * and AppSetting, and blocks screenshots when the setting says so. It then looks up views, wires
 * the two buttons and posts to get_my_orders. The response is checked for a logged-out flag and
 * parsed with Gson into DataModelOrders. Its data list either feeds an OrdersAdapter in a vertical
 * RecyclerView or, when null or empty, is replaced by the empty-screen panel.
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
import com.jalrabex.store.models.DataModelOrders;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersActivity extends AppCompatActivity {

    ImageView ivOrdersBack;
    LinearLayout llOrdersEmptyScreen;
    RecyclerView rvOrdersMain;
    MaterialButton mbOrdersKeepShopping;

    DataModelOrders dataModelOrders;

    Context context;
    SessionManager sessionManager;
    String url = MyConfig.URL + "get_my_orders";
    AppSetting appSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appTheme = getResources().getString(R.string.jalrabex_app_theme);
        switch (appTheme) {
            case "a":
                setContentView(R.layout.activity_orders_a);
                break;
            case "b":
                setContentView(R.layout.activity_orders_b);
                break;
            default:
                setContentView(R.layout.activity_orders);
                break;
        }

        context = this;

        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // A screenshot setting of "0" sets FLAG_SECURE, which blocks screenshots and screen
        // recording of this window; any other value leaves them allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        rvOrdersMain = findViewById(R.id.rvOrdersMain);
        ivOrdersBack = findViewById(R.id.ivOrdersBack);
        mbOrdersKeepShopping = findViewById(R.id.mbOrdersKeepShopping);
        llOrdersEmptyScreen = findViewById(R.id.llOrdersEmptyScreen);
    }

    private void listener() {
        ivOrdersBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar icon through the same path as the system back button.
                onBackPressed();
            }
        });

        mbOrdersKeepShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HomeActivity on top, leaving this screen in the back stack.
                startActivity(new Intent(context, HomeActivity.class));
            }
        });
    }

    private void getData() {

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Checked before the status and independently of it: a "login" of "false" logs
                    // the user out, and the status branch below still runs. A response without a
                    // "login" key throws here and lands in the JSONException handler, so the
                    // status is never read.
                    if (jsonObject.getString("login").equalsIgnoreCase("false")) {
                        sessionManager.logoutUser();
                    }

                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        // The whole response object, not only its data field, is handed on for
                        // parsing.
                        parseJson(jsonObject);
                    } else {
                        // Neither the list nor the empty panel changes here, so both keep their
                        // visibility from the layout.
                        Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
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
        // Each attempt gets a 30-second timeout, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    private void parseJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Gson maps the response's keys onto DataModelOrders, and getData() then returns the
        // parsed order list.
        dataModelOrders = gson.fromJson(String.valueOf(jsonObject), DataModelOrders.class);

        // A null list and an empty list both show the empty-screen panel and hide the list.
        if (dataModelOrders.getData() == null || dataModelOrders.getData().isEmpty()) {
            llOrdersEmptyScreen.setVisibility(View.VISIBLE);
            rvOrdersMain.setVisibility(View.GONE);
        } else {
            setRecyclerView();
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOrdersMain.setLayoutManager(linearLayoutManager);
        // The RecyclerView's own size does not depend on its items, so changes to the adapter's
        // contents need no relayout of the parent.
        rvOrdersMain.setHasFixedSize(true);
        rvOrdersMain.setNestedScrollingEnabled(false);

        OrdersAdapter ordersAdapter = new OrdersAdapter(context, dataModelOrders.getData());
        // The layout animation is set before the adapter so the items animate in on the list's
        // first layout.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvOrdersMain.setLayoutAnimation(controller);
        rvOrdersMain.setAdapter(ordersAdapter);
        rvOrdersMain.setVisibility(View.VISIBLE);
        // Hides the empty panel in case the layout shows it by default.
        llOrdersEmptyScreen.setVisibility(View.GONE);
    }
}
