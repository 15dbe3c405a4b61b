package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalrabex.store.models.CreateOrderModel;
import com.razorpay.Checkout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Online payment of a saving plan's instalment: a payment order from the server, then Razorpay
 * Checkout, which reports to the activity it was opened from.
 */
public class PaymentUtils {

    public static void createOrder(Context context, String sp_id, String scp_id, ApiCallBack<CreateOrderModel> apiCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("sp_id", sp_id);
        map.put("scp_id", scp_id);
        // Nothing keeps the request object; the outcome reaches apiCallBack.
        new GsonRequest<>(context, MyConfig.PAYMENT_URL + "create_order", map, CreateOrderModel.class, apiCallBack);
    }

    /**
     * The activity must implement PaymentResultWithDataListener; the Razorpay key is read from the
     * manifest.
     */
    public static void startPayment(Activity activity, String order_id, String account_id) {
        Checkout co = new Checkout();
        co.setImage(R.drawable.ic_top_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", activity.getString(R.string.app_name));
            // The payment order id from create_order; Checkout ties the payment to it.
            options.put("order_id", order_id);
            options.put("account_id", account_id);
            options.put("currency", "INR");
            // The logged-in mobile is prefilled as the contact in Checkout.
            options.put("prefill.contact", new SessionManager(activity).getMobile());
            co.open(activity, options);
        } catch (Exception e) {
            // Building the options or opening Checkout can fail; it is only logged and the caller
            // is not told.
            Log.e("raz", "Error in starting Razorpay Checkout", e);
        }
    }
}
