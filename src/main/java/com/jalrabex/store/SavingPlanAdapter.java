/*
 * Binds a list of SavingPlanModel rows into RecyclerView items whose text, visible views and click
 * actions depend on the flag given at construction. Flag 1 or 2 shows a row with start and end
 * dates, monthly amount, total paid and locked gold, while any other flag shows a plan to pick,
 * with its period, an info icon and a select button. Selecting a plan fetches the saving switches
 * and, from that answer, opens KYC, customer sign-up or chat. The info icon opens
 * SavingPlanDetailsFragment only when flag is 11, and tapping a row opens payment history for any
 * flag other than 11.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.jalrabex.store.models.SavingPlanModel;
import com.jalrabex.store.models.SavingSwitchModel;

import java.util.List;

public class SavingPlanAdapter extends RecyclerView.Adapter<SavingPlanAdapter.MyViewHolder> {
    private Context context;
    private List<SavingPlanModel> list;
    /**
     * Chooses the row mode for the whole adapter: 1 or 2 give the dated row, every other value
     * gives the pick row, and 11 also turns on the info sheet and turns off row taps.
     */
    private int flag;

    public SavingPlanAdapter(Context context, List<SavingPlanModel> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    /**
     * Inflates against parent with attachToRoot false, so the layout params come from parent while
     * the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for the items
        View view = LayoutInflater.from(context).inflate(R.layout.layout_saving_plan_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder myViewHolder, int i) {
        // The plan at position i is captured by the three click listeners below; they are set
        // again on every bind, so a recycled holder always acts on the plan it now shows, not an
        // earlier one.
        SavingPlanModel model = list.get(i);
        myViewHolder.tvSavingPlanItemName.setText(model.sp_name);
        myViewHolder.tvSavingPlanItemDesc.setText(String.format("Note:-%s", model.sp_short_desc));
        // Set for every flag but only visible for flag 1 or 2; for example total_paid "1500" and
        // sc_acc_no "A12" give "Total Amount Paid: ₹1500/-  Savings A/C No: A12".
        myViewHolder.tvSavingPlanItemTotalPaid.setText(String.format("Total Amount Paid: ₹%s/-  Savings A/C No: %s", model.total_paid,model.sc_acc_no));

        // Both branches set the visibility of every view they toggle, because holders are reused
        // across positions and a view hidden for one row would otherwise stay hidden for the next.
        if (flag == 1 || flag == 2) {
            myViewHolder.mtvSavingPlanItemStartDate.setText(String.format("Started on %s", MyConfig.getDate(model.sc_start_date)));
            myViewHolder.mtvSavingPlanItemEndDate.setText(String.format("Ends on %s", MyConfig.getDate(model.sc_end_date)));
            // For example sp_amount "500" and sc_name "Gold" give "Monthly Payable Amount ₹500/-
            // (Gold)".
            myViewHolder.tvSavingPlanItemPrice.setText(String.format("Monthly Payable Amount ₹%s/- (%s)", model.sp_amount, model.sc_name));
            myViewHolder.tvSavingPlanItemTotalLocked.setText(String.format("Total Locked %sgm", model.total_gold));
            myViewHolder.tvSavingPlanItemPeriod.setVisibility(View.GONE);
            myViewHolder.mbSavingPlanItemSelect.setVisibility(View.GONE);
            myViewHolder.ivSavingPlanItemInfo.setVisibility(View.GONE);
            myViewHolder.mtvSavingPlanItemStartDate.setVisibility(View.VISIBLE);
            myViewHolder.mtvSavingPlanItemEndDate.setVisibility(View.VISIBLE);
            myViewHolder.tvSavingPlanItemTotalPaid.setVisibility(View.VISIBLE);
            myViewHolder.mtvSavingPlanItemEndDate.setVisibility(View.VISIBLE);
            myViewHolder.mtvSavingPlanItemViewMore.setVisibility(View.VISIBLE);
            // Locked gold shows only when sp_rate_cut equals "1" ignoring case; sp_rate_cut must
            // be non-null here or the bind throws.
            myViewHolder.tvSavingPlanItemTotalLocked.setVisibility(model.sp_rate_cut.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        } else {
            // For example sp_months "11" gives "11 months".
            myViewHolder.tvSavingPlanItemPeriod.setText(String.format("%s months", model.sp_months));
            myViewHolder.tvSavingPlanItemPrice.setText(String.format("₹%s/-", model.sp_amount));
            myViewHolder.tvSavingPlanItemPeriod.setVisibility(View.VISIBLE);
            myViewHolder.mbSavingPlanItemSelect.setVisibility(View.VISIBLE);
            myViewHolder.ivSavingPlanItemInfo.setVisibility(View.VISIBLE);
            myViewHolder.mtvSavingPlanItemStartDate.setVisibility(View.GONE);
            myViewHolder.mtvSavingPlanItemEndDate.setVisibility(View.GONE);
            myViewHolder.tvSavingPlanItemTotalPaid.setVisibility(View.GONE);
            myViewHolder.mtvSavingPlanItemViewMore.setVisibility(View.GONE);
            myViewHolder.tvSavingPlanItemTotalLocked.setVisibility(View.GONE);
        }

        myViewHolder.ivSavingPlanItemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 11) {
                    // The plan reaches the sheet as Gson JSON and is parsed back there; the cast
                    // needs context to be a FragmentActivity or the click throws
                    // ClassCastException.
                    SavingPlanDetailsFragment.newInstance(new Gson().toJson(model), "").show(((FragmentActivity) context).getSupportFragmentManager(), "saving_plan_details_fragment");
                }
            }
        });

        myViewHolder.mbSavingPlanItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last two arguments make the dialog determinate and not cancelable, so the
                // screen stays blocked until one of the two callbacks dismisses it.
                final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);
                getSwitchData(context, new ApiCallBack<SavingSwitchModel>() {
                    @Override
                    public void onSuccess(SavingSwitchModel switches) {
                        progressDialog.dismiss();
                        // Only "1" counts as online sign-up; then has_kyc "0" sends the user to
                        // KYC first, and any other has_kyc value goes straight to sign-up with
                        // this plan's sp_id.
                        if (switches.spc_has_online_signup.equalsIgnoreCase("1")) {
                            // The KYC result comes back to the host activity's onActivityResult
                            // with request code 212; the cast needs an AppCompatActivity context.
                            if (switches.has_kyc.equalsIgnoreCase("0")) {
                                ((AppCompatActivity) context).startActivityForResult(new Intent(context, KycActivity.class), 212);
                            } else {
                                // model here is the bound plan captured from onBindViewHolder, not
                                // the switches response.
                                AddSavingCustomerActivity.open(context, model.sp_id);
                            }
                        } else {
                            // Any spc_has_online_signup value other than "1" sends the user to
                            // chat instead of sign-up.
                            context.startActivity(new Intent(context, ChatActivity.class));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        progressDialog.dismiss();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != 11) {
                    // Uses the row's own context and the plan's sc_id; with flag 11 a row tap does
                    // nothing, so pick rows act only through their icon and button.
                    SavingPlanPaymentHistoryActivity.open(myViewHolder.itemView.getContext(), model.sc_id);
                }
            }
        });

    }

    /**
     * Reads the list held from the constructor directly, so the count follows later changes the
     * caller makes to that same list.
     */
    @Override
    public int getItemCount() {
        // Number of items in the list
        return list.size();
    }

    // View holder class for Recyclerview
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row in the constructor, so onBindViewHolder sets text and
         * visibility without calling findViewById again.
         */
        TextView tvSavingPlanItemName, tvSavingPlanItemPeriod, tvSavingPlanItemPrice, tvSavingPlanItemDesc;
        MaterialButton mbSavingPlanItemSelect;
        ImageView ivSavingPlanItemInfo;
        MaterialTextView mtvSavingPlanItemStartDate, mtvSavingPlanItemEndDate, tvSavingPlanItemTotalPaid, mtvSavingPlanItemViewMore, tvSavingPlanItemTotalLocked;
        // View holder constructor
        MyViewHolder(View itemView) {

            super(itemView);
            tvSavingPlanItemName = itemView.findViewById(R.id.tvSavingPlanItemName);
            tvSavingPlanItemPrice = itemView.findViewById(R.id.tvSavingPlanItemPrice);
            tvSavingPlanItemDesc = itemView.findViewById(R.id.tvSavingPlanItemDesc);
            mbSavingPlanItemSelect = itemView.findViewById(R.id.mbSavingPlanItemSelect);
            ivSavingPlanItemInfo = itemView.findViewById(R.id.ivSavingPlanItemInfo);
            mtvSavingPlanItemStartDate = itemView.findViewById(R.id.mtvSavingPlanItemStartDate);
            mtvSavingPlanItemEndDate = itemView.findViewById(R.id.mtvSavingPlanItemEndDate);
            tvSavingPlanItemTotalPaid = itemView.findViewById(R.id.tvSavingPlanItemTotalPaid);
            mtvSavingPlanItemViewMore = itemView.findViewById(R.id.mtvSavingPlanItemViewMore);
            tvSavingPlanItemTotalLocked = itemView.findViewById(R.id.tvSavingPlanItemTotalLocked);
            tvSavingPlanItemPeriod = itemView.findViewById(R.id.tvSavingPlanItemPeriod);
        }
    }

    private void getSwitchData(Context context, ApiCallBack<SavingSwitchModel> apiCallBack) {
        String url = MyConfig.SAVINGS_URL + "get_saving_switches";
        // Calls get_saving_switches under SAVINGS_URL with null as the third argument and hands
        // the parsed SavingSwitchModel, or an error message, to apiCallBack; nothing is returned
        // here.
        new GsonRequest<>(context, url, null, SavingSwitchModel.class, apiCallBack);
    }
}
