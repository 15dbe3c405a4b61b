/*
 * Binds a list of saving-plan installment records to RecyclerView rows, one row per record, and
 * the row's position gives its installment number. Each row is styled by status. Paid rows show
 * gold rate, gold weight, paid date and a details link. Pending rows show a due date and,
 * depending on the constructor flag and how far today is past the due date, a pay button. Pay taps
 * inside the payment window go to the supplied PendingPaymentClickListener, and details taps open
 * a payment details fragment. The Context must be an activity, because the click handlers cast it
 * to reach the fragment manager.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.SavingPaymentHistoryModel;

import java.util.Calendar;
import java.util.List;

public class SavingPlanPaymentHistoryAdapter extends RecyclerView.Adapter<SavingPlanPaymentHistoryAdapter.MyViewHolder> {
    private Context context;
    private List<SavingPaymentHistoryModel> list;
    /**
     * Passed through unchanged to the details fragment opened from each row; this adapter does not
     * use it to hide or show anything itself.
     */
    private boolean showGoldRate;
    /**
     * When false, pending rows never show the pay button, whatever their due date.
     */
    private boolean showPayButton;
    /**
     * Receives the model of a pending row whose pay button is tapped inside the payment window; it
     * is called without a null check.
     */
    private PendingPaymentClickListener pendingPaymentClickListener;

    public SavingPlanPaymentHistoryAdapter(Context context, List<SavingPaymentHistoryModel> list, boolean showGoldRate, boolean showPayButton, PendingPaymentClickListener pendingPaymentClickListener) {
        this.context = context;
        this.list = list;
        this.showGoldRate = showGoldRate;
        this.showPayButton = showPayButton;
        this.pendingPaymentClickListener = pendingPaymentClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's params resolve against it.
        view = LayoutInflater.from(context).inflate(R.layout.layout_saving_plan_payment_history_item, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int index) {
        // The list is read live at bind time, so index must be within it and any change to the
        // list needs a matching notify call before rows rebind.
        final SavingPaymentHistoryModel model = list.get(index);

        // The gold rate and gold weight text is set on every row; paid rows show these views and
        // pending rows hide them below.
        myViewHolder.tvSavingPaymentHistoryGoldRate.setText("Gold Rate: ₹ " + model.scp_gold_rate);
        myViewHolder.tvSavingPaymentHistoryGoldLocked.setText("(Gold locked for you - " + model.scp_gold_gram + "gm)");
        myViewHolder.tvSavingPaymentHistoryAmount.setText(String.format("₹ %s /-", model.scp_total));
        // Status is matched ignoring case, so "PAID" or "Paid" both take this branch; scp_status
        // must not be null or this call throws.
        if (model.scp_status.equalsIgnoreCase("paid")) {
            myViewHolder.tvSavingPaymentHistoryDate.setText(MyConfig.getTimeInMonth(model.scp_paid_at));
            myViewHolder.tvSavingPaymentHistoryGoldLocked.setVisibility(View.VISIBLE);
            myViewHolder.tvSavingPaymentHistoryGoldRate.setVisibility(View.VISIBLE);
            myViewHolder.mbSavingPaymentHistoryPay.setVisibility(View.GONE);
            myViewHolder.tvSavingPaymentHistoryDetails.setVisibility(View.VISIBLE);
            myViewHolder.ivSavingPaymentHistoryStatus.setImageResource(R.drawable.ic_tick_payment_done);
        } else if (model.scp_status.equalsIgnoreCase("pending")) {
            myViewHolder.tvSavingPaymentHistoryGoldLocked.setVisibility(View.GONE);
            myViewHolder.tvSavingPaymentHistoryGoldRate.setVisibility(View.GONE);
            myViewHolder.tvSavingPaymentHistoryDetails.setVisibility(View.GONE);
            myViewHolder.ivSavingPaymentHistoryStatus.setImageResource(R.drawable.ic_tick_payment_due);
            // Any exception from date formatting or parsing in this block is printed and
            // swallowed, so the installment name and details listener below are still bound.
            try {
                myViewHolder.tvSavingPaymentHistoryDate.setText(String.format("DUE DATE - %s", MyConfig.getDate(model.scp_due_date)));
                if (showPayButton) {
                    // The payment window needs now minus the due date to be above 0 and below 60
                    // days, which is 60*24*60*60*1000 = 5,184,000,000 ms. The L makes the last
                    // multiply long, since that value exceeds the int maximum. A due date ten days
                    // ago gives about 864,000,000 ms and falls inside. A due date tomorrow gives a
                    // negative value and goes to the else branch.
                    if (Calendar.getInstance().getTimeInMillis() - MyConfig.convertDateToLong(model.scp_due_date) > 0 && (Calendar.getInstance().getTimeInMillis() - MyConfig.convertDateToLong(model.scp_due_date) < 60 * 24 * 60 * 60 * 1000L)) {
                        myViewHolder.mbSavingPaymentHistoryPay.setVisibility(View.VISIBLE);
                        myViewHolder.mbSavingPaymentHistoryPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pendingPaymentClickListener.onClick(model);

                            }
                        });
                    } else {
                        // Outside the window the button is still shown, but a tap only opens an
                        // alert popup and never calls the listener; this covers dates not yet due
                        // and dates 60 or more days past.
                        myViewHolder.mbSavingPaymentHistoryPay.setVisibility(View.VISIBLE);
                        myViewHolder.mbSavingPaymentHistoryPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Requires context to be an AppCompatActivity, or this cast throws
                                // when the button is tapped.
                                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

                                PopupFragment popupFragment = PopupFragment.newInstance("Alert", "Sorry, You can't pay before due date");
                                popupFragment.show(fragmentManager, "popup_fragment");
                            }
                        });
                    }
                } else {
                    myViewHolder.mbSavingPaymentHistoryPay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Positions are zero-based, so the first row reads Installment 1.
        myViewHolder.tvSavingPaymentHistoryName.setText(String.format("Installment %s", index + 1));

        // Set on every row, including pending rows where this view is hidden; it captures the
        // model bound for this position.
        myViewHolder.tvSavingPaymentHistoryDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavingPlanPaymentDetailsFragment savingPlanPaymentDetailsFragment = new SavingPlanPaymentDetailsFragment(model, showGoldRate);
                // Requires context to be a FragmentActivity, or the cast throws on tap.
                savingPlanPaymentDetailsFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "saving_plan_payment_details");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row so rebinding avoids repeated
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSavingPaymentHistoryStatus;
        TextView tvSavingPaymentHistoryDetails, tvSavingPaymentHistoryName, tvSavingPaymentHistoryAmount, tvSavingPaymentHistoryDate, tvSavingPaymentHistoryGoldRate, tvSavingPaymentHistoryGoldLocked;
        MaterialButton mbSavingPaymentHistoryPay;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSavingPaymentHistoryStatus = itemView.findViewById(R.id.ivSavingPaymentHistoryStatus);
            tvSavingPaymentHistoryDetails = itemView.findViewById(R.id.tvSavingPaymentHistoryDetails);
            tvSavingPaymentHistoryName = itemView.findViewById(R.id.tvSavingPaymentHistoryName);
            tvSavingPaymentHistoryAmount = itemView.findViewById(R.id.tvSavingPaymentHistoryAmount);
            tvSavingPaymentHistoryDate = itemView.findViewById(R.id.tvSavingPaymentHistoryDate);
            tvSavingPaymentHistoryGoldRate = itemView.findViewById(R.id.tvSavingPaymentHistoryGoldRate);
            tvSavingPaymentHistoryGoldLocked = itemView.findViewById(R.id.tvSavingPaymentHistoryGoldLocked);
            mbSavingPaymentHistoryPay = itemView.findViewById(R.id.mbSavingPaymentHistoryPay);
        }
    }
}
