/*
 * Shows the customer's wishlist as a two-column grid, fetched from the get_wishlist endpoint when
 * the screen is created. onCreate picks a layout by the app theme string and may block
 * screenshots. It then binds views, wires the toolbar and shop buttons, and starts the request, in
 * that order because the listeners need the bound views. The reply is parsed whole into
 * DataModelWishlist and handed to WishListAdapter, or an empty-state panel is shown instead.
 * getData is public so the adapter can ask for a reload once its last row is removed.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelWishlist;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WishListActivity extends AppCompatActivity {

    Context context;
    RecyclerView rvWishlistMain;
    ImageView ivWishListBack;
    ImageView ivWishListCart;
    LinearLayout llWishlistEmptyScreen;
    MaterialButton mbWishlistShop;
    ImageView ivWishListSearch;
    // url
    String url = MyConfig.URL + "get_wishlist";
    // shared preference
    SessionManager sessionManager;
    DataModelWishlist dataModelWishlist;
    AppSetting appSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Themes a and b get their own layouts and any other value uses the base layout, so every
        // variant must carry the view IDs that fromXml looks up.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                setContentView(R.layout.activity_wish_list_a);
                break;

            case "b":
                setContentView(R.layout.activity_wish_list_b);
                break;

            default:
                setContentView(R.layout.activity_wish_list);
                break;
        }

        context = this;

        AppConfig.checkInternet(this);

        // to call SessionManager
        sessionManager = new SessionManager(context);

        appSetting = new AppSetting(context);
        // A screenshot setting of "0" sets FLAG_SECURE, which blocks screenshots and hides the
        // window in the recent-apps preview; any other value leaves capture allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        rvWishlistMain = findViewById(R.id.rvWishlistMain);
        ivWishListBack = findViewById(R.id.ivWishListBack);
        ivWishListCart = findViewById(R.id.ivWishListCart);
        llWishlistEmptyScreen = findViewById(R.id.llWishlistEmptyScreen);
        mbWishlistShop = findViewById(R.id.mbWishlistShop);
        ivWishListSearch = findViewById(R.id.ivWishListSearch);
    }

    private void listener() {
        ivWishListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        ivWishListCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CartActivity.class);
                // CLEAR_TOP brings an existing CartActivity in this task forward and finishes the
                // screens above it, instead of stacking a second cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        mbWishlistShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);

            }
        });
        ivWishListSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each call issues a new request and, on success, builds a new adapter, so a reload replaces
     * the grid rather than updating it.
     */
    public void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("response", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A login value of false logs the session out, but the status check
                            // below still runs. A reply without a login or status key throws
                            // JSONException and shows the error toast.
                            if (jsonObject.getString("login").equalsIgnoreCase("false")) {
                                sessionManager.logoutUser();
                            }
                            // A status other than true leaves the screen as it was and shows no
                            // message.
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                                parseJson(jsonObject);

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
                // Network failures, timeouts and HTTP error codes end here, after Volley's retry
                // policy has been used up.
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
        // Uses a 30-second first timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void setRecyclerView() {
        // An empty list swaps the grid for the empty-state panel and its shop button.
        if (dataModelWishlist.getData().isEmpty()) {
            llWishlistEmptyScreen.setVisibility(View.VISIBLE);
            rvWishlistMain.setVisibility(View.GONE);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            rvWishlistMain.setLayoutManager(gridLayoutManager);
            // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
            // so it can skip re-measuring itself.
            rvWishlistMain.setHasFixedSize(true);
            rvWishlistMain.setNestedScrollingEnabled(false);

            WishListAdapter adapter = new WishListAdapter(context, dataModelWishlist.getData());
            LayoutAnimationController controller = AnimationUtils
                    .loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
            // The fall-down animation plays when the new adapter first lays out its items.
            rvWishlistMain.setLayoutAnimation(controller);
            rvWishlistMain.setAdapter(adapter);
            rvWishlistMain.setVisibility(View.VISIBLE);

        }
    }

    private void parseJson(JSONObject jsonObject) {
        // The whole reply is mapped, not only its data field, so DataModelWishlist must mirror the
        // top-level JSON keys.
        dataModelWishlist = new Gson().fromJson(String.valueOf(jsonObject), DataModelWishlist.class);
        setRecyclerView();
    }
}
