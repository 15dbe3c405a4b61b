/*
 * Sends one authenticated POST request as soon as an instance is built and turns the JSON reply
 * into a typed callback. The constructor stores its inputs and calls get(), which queues a Volley
 * StringRequest on the shared queue from MySingleton, with this object as both success and error
 * listener. When Volley builds the body, getParams merges the key, secret and session values with
 * the caller's fields. onResponse parses the reply, logs the user out when "login" is false
 * (except on sign-in endpoints), then uses Gson to map "status" and "data" onto onSuccess or
 * onError.
 */
package com.jalrabex.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GsonRequest<T> implements Response.Listener<String>, Response.ErrorListener{
    Class<T> classOfT;
    String url;
    ApiCallBack<T> apiCallBack;
    Map<String, String> fields;
    Context context;
    SessionManager sessionManager;

    /**
     * Building the object is the send: there is no separate call to start it. fields may be null,
     * and apiCallBack may be null, in which case the reply is only logged.
     */
    public GsonRequest(Context context, String url, Map<String, String> fields, Class<T> classOfT, ApiCallBack<T> apiCallBack) {
        this.context = context;
        this.url = url;
        this.fields = fields;
        this.classOfT = classOfT;
        this.apiCallBack = apiCallBack;
        sessionManager = new SessionManager(context);
        get();
    }

    @SuppressLint("LongLogTag")
    private void get() {

        // The anonymous subclass only overrides getParams, so the body is form-encoded parameters,
        // not JSON.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this, this) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The session values are read when Volley asks for the body, not in the
                // constructor. Caller fields are added last, so a field with the same key, such as
                // "cs_id", replaces the session value.
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());
                if (fields != null) {
                    params.putAll(fields);
                }
                // Only the request fields are logged, never the credentials
                Timber.e("%s %s", url, fields);
                Log.e("params", String.valueOf(fields));
                return params;
            }
        };
        // Each attempt waits up to 30 seconds, using Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (apiCallBack != null)
            apiCallBack.onError(error.getLocalizedMessage());
        error.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        Log.e("response", response);
        Timber.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when "login" is present but not boolean-like, which sends the
            // reply to the catch block. The logout happens before the status check, so the
            // callback below still runs.
            if (jsonObject.has("login")) {
                if (!jsonObject.getBoolean("login")) {
                    logOut(url);
                }
            }
            // optBoolean gives false when "status" is missing, so a reply without it reaches
            // onError with the "message" text, or an empty string if there is none.
            if (jsonObject.optBoolean("status")) {
                if (jsonObject.has("data")) {
                    T t = null;
                    // optJSONObject is null when "data" is an array, string, number or JSON null.
                    // In that case the whole reply is deserialised instead. For example,
                    // {"status":true,"data":[1,2]} is mapped into classOfT as a complete object.
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (object != null)
                        t = new Gson().fromJson(object.toString(), classOfT);
                    else
                        t = new Gson().fromJson(jsonObject.toString(), classOfT);
                    if (apiCallBack != null)
                        apiCallBack.onSuccess(t);
                } else {
                    // A successful status with no "data" key reaches onSuccess with null, so
                    // callbacks must accept null.
                    if (apiCallBack != null)
                        apiCallBack.onSuccess(null);
                }
            } else {
                if (apiCallBack != null)
                    apiCallBack.onError(jsonObject.optString("message"));
            }
        } catch (JSONException | JsonSyntaxException e) {
            // A reply that is not a JSON object, a "login" value that is not a boolean, or data that
            // does not fit classOfT ends up here.
            if (apiCallBack != null)
                apiCallBack.onError(e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    private void logOut(String url) {
        // The match is on the exact URL string. These sign-in endpoints can answer "login": false
        // without clearing the session, while any other URL with that answer logs the user out.
        if (!Arrays.asList(MyConfig.URL + "generate_signup_otp",
                MyConfig.URL + "generate_login_otp",
                MyConfig.URL + "verify_login_otp",
                MyConfig.URL + "verify_signup_otp",
                MyConfig.URL + "user_login").contains(url)) {
            sessionManager.logoutUser();
        }
    }
}
