/*
 * Confirms a placed order by showing the order number from the "order" extra, then asks the
 * get_contact_us endpoint for contact details and fills the phone and WhatsApp labels. onCreate
 * sets the layout, looks up views, wires the home button and shows the order number before
 * starting the request. The response arrives later on the main thread. The two contact labels get
 * click listeners only inside a successful response, so tapping them before that, or after a
 * failure, does nothing. Both the button and back navigation lead to HomeActivity.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.jalrabex.store.models.ContactUsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSuccessActivity extends AppCompatActivity {

    TextView tvOrderSuccessOrderNo, tvOrderSuccessMobile, tvOrderSuccessWhatsApp;
    MaterialButton mbOrderSuccessButton;

    Context context;
    SessionManager sessionManager;
    /**
     * The endpoint is built once from MyConfig.URL when the activity object is created.
     */
    String url = MyConfig.URL + "get_contact_us";
    /**
     * Stays empty when the extra is missing, so the label then reads "Order No. : ".
     */
    String order = "";
    ContactUsModel contactUsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Without extras, getExtras() returns null and the call throws; the catch leaves order
            // at its empty default.
            order = getIntent().getExtras().getString("order");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String appTheme = getResources().getString(R.string.jalrabex_app_theme);
        // Themes "a" and "b" each pick their own layout, and any other value uses the default.
        // Every layout must contain the four views that fromXml looks up.
        switch (appTheme) {
            case "a":
                setContentView(R.layout.activity_order_success_a);
                break;
            case "b":
                setContentView(R.layout.activity_order_success_b);
                break;
            default:
                setContentView(R.layout.activity_order_success);
                break;
        }

        context = this;
        sessionManager = new SessionManager(context);

        fromXml();
        listener();
        setPreloadData();
        getData();
    }

    private void fromXml() {
        mbOrderSuccessButton = findViewById(R.id.mbOrderSuccessButton);
        tvOrderSuccessOrderNo = findViewById(R.id.tvOrderSuccessOrderNo);
        tvOrderSuccessMobile = findViewById(R.id.tvOrderSuccessMobile);
        tvOrderSuccessWhatsApp = findViewById(R.id.tvOrderSuccessWhatsApp);
    }

    private void setPreloadData() {
        tvOrderSuccessOrderNo.setText("Order No. : " + order);
    }

    private void listener() {

        mbOrderSuccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts HomeActivity on top without finishing this screen.
                startActivity(new Intent(OrderSuccessActivity.this, HomeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, and HomeActivity is then opened instead of
        // simply showing the screen beneath.
        super.onBackPressed();
        startActivity(new Intent(OrderSuccessActivity.this, HomeActivity.class));
    }

    public void getData() {

        // Sent as a POST form whose fields come from getParams below. Volley delivers onResponse
        // and onErrorResponse on the main thread, so views can be updated directly.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        // data is read back as a string and parsed again. getString returns the
                        // nested object's JSON text, so this works whether data is an object or a
                        // JSON string of one.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));

                        Gson gson = new Gson();
                        contactUsModel = gson.fromJson(String.valueOf(jsonObject1), ContactUsModel.class);

                        tvOrderSuccessMobile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Prefixes the country code, so a stored number N dials tel:+91N.
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                String urlString = "tel:" + ("+91" + contactUsModel.getCorp_mno()).trim();
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse(urlString));
                                startActivity(intent);
                            }
                        });

                        tvOrderSuccessWhatsApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    String url = "https://wa.me/+91" + contactUsModel.getCorp_wsp();
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // The labels are filled only here, so they keep the layout's text until a
                        // successful response arrives.
                        tvOrderSuccessWhatsApp.setText("+91 " + contactUsModel.getCorp_wsp());
                        tvOrderSuccessMobile.setText("+91 " + contactUsModel.getCorp_mno());

                    } else {
                        // A status other than "true" leaves the contact labels unchanged and
                        // without listeners.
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
                // Network failures, and timeouts once the retry policy is exhausted, only show a
                // toast; the request is not sent again.
                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // API credentials come from string resources and the customer identity from
                // SessionManager. Volley calls getParams when it builds the request body.
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());

                return params;
            }
        };
        // Each attempt times out after 30 seconds. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry allows 30 + 30 × 1 = 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(request);
    }
}
