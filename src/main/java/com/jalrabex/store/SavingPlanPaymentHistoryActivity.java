/*
 * Shows the payment history of one saving plan, picked by the "id" extra, and lets the user pay a
 * pending installment online. getData posts sc_id; its reply fills a header that shows either
 * metal weight or amount paid, and then a second request for the payment switches decides whether
 * the rows offer online payment before the list is built. A tap on a pending row saves its scp_id,
 * creates an order, saves order_id and starts checkout with this activity as host. The payment SDK
 * then reports back through onPaymentSuccess or onPaymentError, which share those saved ids.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.CreateOrderModel;
import com.jalrabex.store.models.SavingPaymentHistoryModel;
import com.jalrabex.store.models.SavingPlanPaymentData;
import com.jalrabex.store.models.SavingSwitchModel;

import java.util.HashMap;
import java.util.Map;

public class SavingPlanPaymentHistoryActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    Context context;
    SessionManager sessionManager;
    RecyclerView rvSavingPlanPaymentHistory;
    ImageView ivSavingPlanPaymentHistoryBack, ivSavingPaymentHistoryIcon;
    TextView tvSavingPlanPaymentHistoryPurity, tvSavingPlanPaymentHistoryWeight, tvSavingPaymentHistoryTitle;

    SavingPlanPaymentData savingPlanPaymentData;
    String url = MyConfig.SAVINGS_URL + "get_payment_history";
    String urlPay = MyConfig.SAVINGS_URL + "pending_payment_success";
    /**
     * These fields are shared across callbacks: scp_id and order_id are set in the click flow and
     * read back in onPaymentSuccess, and payment_mode is a fixed value sent with each successful
     * payment.
     */
    String sc_id = "", tr_id = "", order_id, scp_id, payment_mode = "Razorpay";

    /**
     * The extra key "id" must match the key onCreate reads.
     */
    public static void open(Context context, String sc_id) {
        Intent intent = new Intent(context, SavingPlanPaymentHistoryActivity.class);
        intent.putExtra("id", sc_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_plan_payment_history);

        sc_id = getIntent().getExtras().getString("id");

        context = SavingPlanPaymentHistoryActivity.this;
        sessionManager = new SessionManager(context);

        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        ivSavingPlanPaymentHistoryBack = findViewById(R.id.ivSavingPlanPaymentHistoryBack);
        rvSavingPlanPaymentHistory = findViewById(R.id.rvSavingPlanPaymentHistory);
        tvSavingPlanPaymentHistoryPurity = findViewById(R.id.tvSavingPlanPaymentHistoryPurity);
        tvSavingPlanPaymentHistoryWeight = findViewById(R.id.tvSavingPlanPaymentHistoryWeight);
        tvSavingPaymentHistoryTitle = findViewById(R.id.tvSavingPaymentHistoryTitle);
        ivSavingPaymentHistoryIcon = findViewById(R.id.ivSavingPaymentHistoryIcon);
    }

    private void listener() {
        ivSavingPlanPaymentHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("sc_id", sc_id);
        new GsonRequest<SavingPlanPaymentData>(context, url, map, SavingPlanPaymentData.class, new ApiCallBack<SavingPlanPaymentData>() {
            @Override
            public void onSuccess(SavingPlanPaymentData model) {
                savingPlanPaymentData = model;
                // The same rate_cut "1" test picks the adapter's mode in setRecyclerView. With "1"
                // the header shows purity and grams, e.g. total_gold_locked 2.5 gives "2.5gm"; any
                // other value shows the total paid, e.g. 5000 gives "5000/-".
                if (savingPlanPaymentData.rate_cut.equalsIgnoreCase("1")) {
                    ivSavingPaymentHistoryIcon.setImageResource(R.drawable.gold_brick);
                    tvSavingPaymentHistoryTitle.setText("Total metal deposits");
                    tvSavingPlanPaymentHistoryPurity.setText(savingPlanPaymentData.purity);
                    tvSavingPlanPaymentHistoryWeight.setText(String.format("%sgm", savingPlanPaymentData.total_gold_locked));
                } else {
                    ivSavingPaymentHistoryIcon.setImageResource(R.drawable.rupee_gold_icon);
                    tvSavingPaymentHistoryTitle.setText("Total amount");
                    tvSavingPlanPaymentHistoryPurity.setText("Paid");
                    tvSavingPlanPaymentHistoryWeight.setText(String.format("%s/-", savingPlanPaymentData.total_amount_paid));
                }

                // The switches are fetched only when there are payments; with none, no adapter is
                // set here and the list keeps whatever it showed before.
                if (savingPlanPaymentData != null && !savingPlanPaymentData.payments.isEmpty()) {
                    String url = MyConfig.SAVINGS_URL + "get_saving_switches";
                    new GsonRequest<SavingSwitchModel>(context, url, null, SavingSwitchModel.class, new ApiCallBack<SavingSwitchModel>() {
                        @Override
                        public void onSuccess(SavingSwitchModel model) {
                            // The online flag is true only when spc_has_online_payment is "1"; if
                            // this request fails the list is not built at all.
                            setRecyclerView(model.spc_has_online_payment.equalsIgnoreCase("1"));
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void setRecyclerView(boolean online) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvSavingPlanPaymentHistory.setLayoutManager(linearLayoutManager);
        rvSavingPlanPaymentHistory.setHasFixedSize(true);
        rvSavingPlanPaymentHistory.setNestedScrollingEnabled(false);
        // Each call builds a new adapter from the latest savingPlanPaymentData, which is how a
        // refresh after payment replaces the old rows.
        SavingPlanPaymentHistoryAdapter myAdapter = new SavingPlanPaymentHistoryAdapter(context, savingPlanPaymentData.payments, savingPlanPaymentData.rate_cut.equalsIgnoreCase("1"), online, new PendingPaymentClickListener() {
            @Override
            public void onClick(SavingPaymentHistoryModel model) {
                // Saved before the order request so that onPaymentSuccess can report which
                // installment was paid.
                scp_id = model.scp_id;
                PaymentUtils.createOrder(context, savingPlanPaymentData.sp_id, scp_id, new ApiCallBack<CreateOrderModel>() {
                    @Override
                    public void onSuccess(CreateOrderModel model) {
                        // The order id comes from the create-order reply and is saved so the
                        // success report can send it together with the payment id.
                        order_id = model.id;
                        // Passing the activity makes it the host of checkout, so the SDK delivers
                        // its result to the PaymentResultWithDataListener methods below.
                        PaymentUtils.startPayment(SavingPlanPaymentHistoryActivity.this, model.id, model.account_id);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvSavingPlanPaymentHistory.setLayoutAnimation(animation);
        rvSavingPlanPaymentHistory.setAdapter(myAdapter);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The payment is recorded on the server, then the whole history is fetched again, so the
        // paid row and totals refresh from the server.
        tr_id = paymentData.getPaymentId();
        Map<String, String> map = new HashMap<>();
        map.put("sc_id", sc_id);
        map.put("scp_id", scp_id);
        map.put("order_id", order_id);
        map.put("tr_id", tr_id);
        map.put("payment_mode", payment_mode);
        // The reply body is ignored, and both success and error run getData.
        new GsonRequest<>(context, urlPay, map, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                getData();
            }

            @Override
            public void onError(String msg) {
                getData();
            }
        });
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Nothing is sent to the server here; scp_id and order_id stay set until the next tap on a
        // pending row replaces them.
        Toast.makeText(context, "Payment failed, please try again.", Toast.LENGTH_SHORT).show();
    }
}
