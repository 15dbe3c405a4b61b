// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import com.jalrabex.store.models.CreateOrderModel;

public class PaymentUtils {
    public static void createOrder(Context context, String sp_id, String scp_id, ApiCallBack<CreateOrderModel> apiCallBack) {
    }

    public static void startPayment(Activity activity, String order_id, String account_id) {
    }
}
