/*
 * Shows one saving-plan payment in a bottom sheet that has a close button and a receipt download.
 * The two-argument constructor keeps the model and the gold-rate flag in fields and also stores
 * them in the arguments, the model as Gson JSON. onCreateView uses the fields when they are set
 * and otherwise rebuilds them from those arguments, then binds the views, wires the close button
 * and fills the text. A tap on the download icon builds a GET URL from session values and the
 * payment id, hands it to MyConfig.downloadFile and closes the sheet.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalrabex.store.models.SavingPaymentHistoryModel;

public class SavingPlanPaymentDetailsFragment extends BottomSheetDialogFragment {

    Context context;
    /**
     * Created in onCreateView and read later by the download click to put the token, customer key
     * and cs_id into the receipt URL.
     */
    SessionManager sm;
    SavingPaymentHistoryModel model;
    ImageView ivSavingPlanDetailsClose, ivSavingPlanDetailsDownloadReceipt;
    TextView tvSavingPlanPaymentDetailsStatus, tvSavingPlanPaymentDetailsGoldRate, tvSavingPlanPaymentDetailsGoldLocked,
            tvSavingPlanPaymentDetailsInstallmentAmount, tvSavingPlanPaymentDetailsInstallmentDate,
            tvSavingPlanPaymentDetailsOrderId, tvSavingPlanPaymentDetailsTransactionId,
            tvSavingPlanPaymentDetailsPaymentMode;
    LinearLayout llSavingPlanPaymentDetailsGoldRate;
    /**
     * Controls only whether the gold-rate row is visible; setData fills the rate text in both
     * cases.
     */
    boolean showGoldRate;


    /**
     * The system uses this no-argument constructor to recreate the fragment; onCreateView then
     * reads the model from the arguments.
     */
    public SavingPlanPaymentDetailsFragment() {
    }

    /**
     * The model and flag are also kept in the arguments, from which a recreated fragment reads them.
     */
    public SavingPlanPaymentDetailsFragment(SavingPaymentHistoryModel savingPaymentHistoryModel, boolean showGoldRate) {
        this.model = savingPaymentHistoryModel;
        this.showGoldRate = showGoldRate;
        Bundle args = new Bundle();
        // The whole model is stored as a JSON string so it fits in a Bundle without the model type
        // having to be Parcelable.
        args.putString("model", new Gson().toJson(savingPaymentHistoryModel));
        args.putBoolean("showGoldRate", showGoldRate);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saving_plan_payment_details, container, false);
        context = getContext();
        sm = new SessionManager(context);
        // A null model means the fragment was recreated through the no-argument constructor;
        // requireArguments throws IllegalStateException if it has no arguments at all.
        if (model == null) {
            model = new Gson().fromJson(requireArguments().getString("model"), SavingPaymentHistoryModel.class);
            showGoldRate = requireArguments().getBoolean("showGoldRate");
        }

        fromXml(view);
        listener();
        setData();

        return view;
    }

    private void fromXml(View view) {

        ivSavingPlanDetailsClose = view.findViewById(R.id.ivSavingPlanDetailsClose);
        tvSavingPlanPaymentDetailsStatus = view.findViewById(R.id.tvSavingPlanPaymentDetailsStatus);
        tvSavingPlanPaymentDetailsGoldRate = view.findViewById(R.id.tvSavingPlanPaymentDetailsGoldRate);
        tvSavingPlanPaymentDetailsGoldLocked = view.findViewById(R.id.tvSavingPlanPaymentDetailsGoldLocked);
        tvSavingPlanPaymentDetailsInstallmentAmount = view.findViewById(R.id.tvSavingPlanPaymentDetailsInstallmentAmount);
        tvSavingPlanPaymentDetailsInstallmentDate = view.findViewById(R.id.tvSavingPlanPaymentDetailsInstallmentDate);
        tvSavingPlanPaymentDetailsOrderId = view.findViewById(R.id.tvSavingPlanPaymentDetailsOrderId);
        tvSavingPlanPaymentDetailsTransactionId = view.findViewById(R.id.tvSavingPlanPaymentDetailsTransactionId);
        tvSavingPlanPaymentDetailsPaymentMode = view.findViewById(R.id.tvSavingPlanPaymentDetailsPaymentMode);
        llSavingPlanPaymentDetailsGoldRate = view.findViewById(R.id.llSavingPlanPaymentDetailsGoldRate);
        ivSavingPlanDetailsDownloadReceipt = view.findViewById(R.id.ivSavingPlanDetailsDownloadReceipt);
    }

    private void listener() {
        ivSavingPlanDetailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setData() {
        // Model strings are shown as they are; a null field gives an empty view, and in the
        // concatenated lines below it gives the text "null".
        tvSavingPlanPaymentDetailsStatus.setText(model.scp_status);
        tvSavingPlanPaymentDetailsGoldRate.setText("Gold Rate: ₹ " + model.scp_gold_rate);
        tvSavingPlanPaymentDetailsGoldLocked.setText("(Gold locked for you - " + model.scp_gold_gram + "gm)");
        tvSavingPlanPaymentDetailsInstallmentAmount.setText("₹ " + model.scp_total);
        // The paid-at value is formatted by MyConfig.getTimeInMonth before it is shown.
        tvSavingPlanPaymentDetailsInstallmentDate.setText(MyConfig.getTimeInMonth(model.scp_paid_at));
        tvSavingPlanPaymentDetailsOrderId.setText(model.scp_order_id);
        tvSavingPlanPaymentDetailsTransactionId.setText(model.scp_transaction_id);
        tvSavingPlanPaymentDetailsPaymentMode.setText(model.scp_payment_mode);
        llSavingPlanPaymentDetailsGoldRate.setVisibility(showGoldRate ? View.VISIBLE : View.GONE);

        ivSavingPlanDetailsDownloadReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credentials and ids are put straight into the query string without encoding; the
                // URL ends with scp_id, which also names the file, so an scp_id of 42 gives
                // receipt_42_<transaction id>.pdf.
                String url = String.format("%sget_receipt_pdf?api_key=%s&api_token=%s&api_cust_key=%s&cs_id=%s&scp_id=%s",
                        MyConfig.SAVINGS_URL, context.getResources().getString(R.string.api_key),
                        sm.getApiToken(), sm.getApiCustKey(), sm.getCsId(), model.scp_id);
                MyConfig.downloadFile(context, url, String.format("receipt_%s_%s.pdf", model.scp_id, model.scp_transaction_id));
                Toast.makeText(context, "Downloading.. check notification", Toast.LENGTH_LONG).show();
                // The sheet closes right after the download is handed off; the toast tells the
                // user where progress will appear.
                dismiss();
            }
        });
    }
}
