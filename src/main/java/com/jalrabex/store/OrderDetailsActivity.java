/*
 * Shows one order's details. onCreate picks the layout variant named by a theme string resource
 * and reads the order_id extra. It then sets up the session and app settings, may block
 * screenshots, binds the views and posts a request. A response whose status is "true" is parsed
 * with Gson into dataModelOrderDetails. setData then fills the order number, time, quantity,
 * totals, contact and address, and two lists show the order's items and its weight breakdown. The
 * parsed model is shared between parseJson, setData and the click handler on the mobile number,
 * which reads it later.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelOrderDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity {

    ImageView ivOrderDetailsBack;
    RecyclerView rvOrderDetailsMain, rvOrderDetailsWeight;
    LinearLayout llOrderDetailsMain;
    TextView tvOrderDetailsOrderNumber,
            tvOrderDetailsTime,
            tvOrderDetailsOrderName,
            tvOrderDetailsMobile,
            tvOrderDetailsAddress,
            tvOrderDetailsOrderQuantity,
            tvOrderDetailsTotalWeight,
            tvOrderDetailsTotalName;

    /**
     * Built once from the base URL followed by the get_my_order_details path.
     */
    String url = MyConfig.URL + "get_my_order_details";
    /**
     * Starts empty and is sent as the order_id request parameter.
     */
    String order_id = "";
    DataModelOrderDetails dataModelOrderDetails;
    AppSetting appSetting;
    SessionManager sessionManager;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The letter "a" or "b" picks a themed layout, and any other value uses the default
        // layout. Every variant must contain the ids that fromXml looks up, or later calls on
        // those fields fail.
        String jalrabex_app_theme=getResources().getString(R.string.jalrabex_app_theme);
        switch (jalrabex_app_theme){
            case "b":
                setContentView(R.layout.activity_order_details_b);
                break;
            case "a":
                setContentView(R.layout.activity_order_details_a);
                break;
            default:
                setContentView(R.layout.activity_order_details);
                break;
        }
        try {
            // If the Intent has no extras, getExtras() returns null and this throws. The exception
            // is caught and order_id keeps its previous value.
            order_id = getIntent().getExtras().getString("order_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        context = this;
        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // A setting of "0" marks the window secure, which blocks screenshots and screen recording
        // of this screen.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        fromXml();
        listener();
        getData();
    }


    private void fromXml() {
        ivOrderDetailsBack = findViewById(R.id.ivOrderDetailsBack);
        rvOrderDetailsMain = findViewById(R.id.rvOrderDetailsMain);
        tvOrderDetailsOrderNumber = findViewById(R.id.tvOrderDetailsOrderNumber);
        tvOrderDetailsTime = findViewById(R.id.tvOrderDetailsTime);
        tvOrderDetailsOrderName = findViewById(R.id.tvOrderDetailsOrderName);
        tvOrderDetailsMobile = findViewById(R.id.tvOrderDetailsMobile);
        tvOrderDetailsAddress = findViewById(R.id.tvOrderDetailsAddress);
        tvOrderDetailsOrderQuantity = findViewById(R.id.tvOrderDetailsOrderQuantity);
        tvOrderDetailsTotalWeight = findViewById(R.id.tvOrderDetailsTotalWeight);
        llOrderDetailsMain = findViewById(R.id.llOrderDetailsMain);
        tvOrderDetailsTotalName = findViewById(R.id.tvOrderDetailsTotalName);
        rvOrderDetailsWeight = findViewById(R.id.rvOrderDetailsWeight);
    }

    private void listener() {
        ivOrderDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void getData() {
        // A form POST. Volley delivers both callbacks on the main thread, so they can update views
        // directly.
        final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response body is logged at error level.
                Log.e("response", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a case-insensitive "true" status fills the screen. Any other status
                    // leaves it unfilled and shows no message.
                    if (object.getString("status").equalsIgnoreCase("true")) {
                        parseJson(object);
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
                params.put("order_id", order_id);
                return params;
            }
        };
        // Each attempt times out after 30,000 ms, and Volley's default retry count and backoff
        // multiplier apply.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared request queue from MySingleton.
        MySingleton.getInstance(context).addToRequestQueue(request);

    }

    private void parseJson(JSONObject object) {
        // The whole response object is turned back into a string so Gson can map it onto
        // DataModelOrderDetails, status field included.
        dataModelOrderDetails = new Gson().fromJson(String.valueOf(object), DataModelOrderDetails.class);
        // Text fields are filled first, then the item list, which also reveals the main container,
        // then the weight list.
        setData();
        setRecyclerView();
        setWeightRecyclerView();
    }

    private void setData() {
        // The order id is shown with a "#" prefix.
        tvOrderDetailsOrderNumber.setText("#" + dataModelOrderDetails.getData().getCo_order_id());
        // A date that cannot be formatted leaves the time field unchanged, and the rest of the
        // screen still fills.
        try {
            tvOrderDetailsTime.setText(MyConfig.getTimeInMonth(dataModelOrderDetails.getData().getCo_created_date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvOrderDetailsOrderQuantity.setText(dataModelOrderDetails.getTotal_items() + " Items");
        // Price is checked before weight. With co_has_price "1", the price total shows and the
        // weight list hides, even if co_has_weight is also "1". With price "0" and weight "1", the
        // weight list shows and both total views hide. When neither flag is "1", all three hide.
        if (dataModelOrderDetails.getData().getCo_has_price().equalsIgnoreCase("1")) {
            tvOrderDetailsTotalName.setText("Items Total Price");
            tvOrderDetailsTotalWeight.setText("₹ " + dataModelOrderDetails.getTotal_price());
            tvOrderDetailsTotalName.setVisibility(View.VISIBLE);
            tvOrderDetailsTotalWeight.setVisibility(View.VISIBLE);
            rvOrderDetailsWeight.setVisibility(View.GONE);
        } else if (dataModelOrderDetails.getData().getCo_has_weight().equalsIgnoreCase("1")) {
            tvOrderDetailsTotalName.setText("Items Total Weight");
            // The weight total text is set even though its views are hidden on this path.
            tvOrderDetailsTotalWeight.setText(dataModelOrderDetails.getTotal_wt() + " gram");
            tvOrderDetailsTotalName.setVisibility(View.GONE);
            tvOrderDetailsTotalWeight.setVisibility(View.GONE);
            rvOrderDetailsWeight.setVisibility(View.VISIBLE);
        }else {
            tvOrderDetailsTotalName.setVisibility(View.GONE);
            tvOrderDetailsTotalWeight.setVisibility(View.GONE);
            rvOrderDetailsWeight.setVisibility(View.GONE);
        }
        tvOrderDetailsOrderName.setText(dataModelOrderDetails.getData().getCo_shp_name());
        tvOrderDetailsMobile.setText("+91 " + dataModelOrderDetails.getData().getCo_shp_mno());
        // The address parts are joined with ", ", and the PIN goes on a new line.
        tvOrderDetailsAddress.setText(dataModelOrderDetails.getData().getCo_shp_address() + ", "
                + dataModelOrderDetails.getData().getCo_shp_landmark() + ", "
                + dataModelOrderDetails.getData().getCo_shp_city() + ", "
                + dataModelOrderDetails.getData().getCo_shp_state() + "\n"
                + dataModelOrderDetails.getData().getCo_shp_pin());
        // Tapping the shown shipping number dials co_bil_mno, the billing number, after trimming
        // it.
        tvOrderDetailsMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = dataModelOrderDetails.getData().getCo_bil_mno().trim();
                String url = "tel:" + number;
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOrderDetailsMain.setLayoutManager(layoutManager);
        rvOrderDetailsMain.setHasFixedSize(true);
        // Lets an enclosing scrolling container handle the scrolling of this list.
        rvOrderDetailsMain.setNestedScrollingEnabled(false);

        OrderDetailsItemAdapter adapter = new OrderDetailsItemAdapter(context, dataModelOrderDetails.getData().getDetails());
        // The fall-down animation plays when the list first lays out its rows.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvOrderDetailsMain.setLayoutAnimation(animation);
        rvOrderDetailsMain.setAdapter(adapter);

        // The main container becomes visible only after the response has been parsed and the list
        // is set up.
        llOrderDetailsMain.setVisibility(View.VISIBLE);
    }


    private void setWeightRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOrderDetailsWeight.setLayoutManager(layoutManager);
        rvOrderDetailsWeight.setHasFixedSize(true);
        rvOrderDetailsWeight.setNestedScrollingEnabled(false);

        // The weight adapter is always attached, even when setData has hidden this list.
        CartWeightAdapter adapter = new CartWeightAdapter(context, dataModelOrderDetails.getWeight_details());
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvOrderDetailsWeight.setLayoutAnimation(animation);
        rvOrderDetailsWeight.setAdapter(adapter);

    }

}
