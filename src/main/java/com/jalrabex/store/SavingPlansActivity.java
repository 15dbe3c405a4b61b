/*
 * Shows the customer's saving plans and can launch a Razorpay checkout for an order. On creation
 * it wires up the views and the back button, then POSTs the API keys and session credentials to
 * the saving-plans endpoint through the shared Volley queue. A JSON reply with status true is
 * mapped by Gson onto DataModelSavingPlan and, if it holds plans, handed to SavingPlanAdapter in a
 * vertical list. Any other status or a parse failure only shows a toast. The activity is itself
 * the payment result listener, so a Checkout opened by startPayment reports back to
 * onPaymentSuccess and onPaymentError.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.DataModelSavingPlan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavingPlansActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    RecyclerView rvSavingPlans;
    ImageView ivSavingPlansBack;

    //var
    Context context;
    String url = MyConfig.SAVINGS_URL + "get_all_saving_plans";
    DataModelSavingPlan dataModelSavingPlan;
    /**
     * Source of the credentials sent with each request and of the contact number prefilled at
     * checkout.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_plans);
        // context and sessionManager must be set before getData, because the request's getParams
        // and response callbacks read both.
        context = this;
        sessionManager = new SessionManager(context);
        fromXml();
        // fromXml must run first, since listener sets a click handler on a view it looks up.
        listener();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 212) {
            boolean status = data.getBooleanExtra("status", false);
        }
    }

    private void fromXml() {
        rvSavingPlans = findViewById(R.id.rvSavingPlans);
        ivSavingPlansBack = findViewById(R.id.ivSavingPlansBack);
    }

    private void listener() {
        ivSavingPlansBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is missing, which lands in
                            // the catch below. A login value of false ends the session, but the
                            // status check still runs afterwards.
                            if (jsonObject.getString("login").equalsIgnoreCase("false")) {
                                sessionManager.logoutUser();
                            }

                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                                parseJson(jsonObject);
                            } else {
                                Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // Volley routes network failures, timeouts after the last retry and
                        // non-success HTTP replies here.
                        Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("api_key", context.getResources().getString(R.string.api_key));
                hashMap.put("api_secret", context.getResources().getString(R.string.api_secret));
                hashMap.put("api_cust_key", sessionManager.getApiCustKey());
                hashMap.put("api_token", sessionManager.getApiToken());
                hashMap.put("cs_id", sessionManager.getCsId());

                return hashMap;
            }
        };

        // Starts with a 30000 ms timeout and uses Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void parseJson(JSONObject jsonObject) {
        // The JSONObject is turned back into a string so Gson can map the whole reply, including
        // data, onto the model.
        dataModelSavingPlan = new Gson().fromJson(String.valueOf(jsonObject), DataModelSavingPlan.class);

        // A missing or empty data list leaves the RecyclerView without an adapter and shows no
        // message.
        if (dataModelSavingPlan.data != null && !dataModelSavingPlan.data.isEmpty()) {
            setRecyclerView();
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvSavingPlans.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes do not force it to relayout itself.
        rvSavingPlans.setHasFixedSize(true);
        // Turns off nested scrolling so the list does not dispatch nested scroll events to its
        // parents.
        rvSavingPlans.setNestedScrollingEnabled(false);
        SavingPlanAdapter savingPlanAdapter = new SavingPlanAdapter(context, dataModelSavingPlan.data, 11);
        // The fall-down animation plays when the list first lays out its children after the
        // adapter is set.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvSavingPlans.setLayoutAnimation(layoutAnimationController);
        rvSavingPlans.setAdapter(savingPlanAdapter);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Only logs the payment data as JSON; nothing else is done with a successful payment here.
        Log.e("payr", new Gson().toJson(paymentData));

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

    }

    /**
     * order_id must be the id of an order already created for this payment; Checkout uses it to
     * tie the payment to that order.
     */
    public void startPayment(String order_id) {
        final Checkout co = new Checkout();

        co.setImage(R.drawable.ic_top_logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Boutique");
            options.put("description", "Reference No. #123456");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg");
            options.put("order_id", order_id);
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("prefill.contact", sessionManager.getMobile());
            // Lets checkout offer another attempt after a failed payment, up to the max_count
            // given.
            options.put("retry", new JSONObject("{\"enabled\": true, \"max_count\": 4}"));

            // Opens the checkout screen over this activity; the outcome comes back through the
            // listener methods above.
            co.open(this, options);

        } catch (Exception e) {
            // A failure while building the options or opening checkout is only logged, and the
            // user sees nothing.
            Log.e("raz", "Error in starting Razorpay Checkout", e);
        }
    }
}
