package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalrabex.store.models.SavingPlanModel;

/**
 * Bottom sheet showing the details of a saving plan.
 * Use the {@link SavingPlanDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SavingPlanDetailsFragment extends BottomSheetDialogFragment {
    /**
     * Both parameters are stored in the arguments Bundle so they survive recreation. Only planJson
     * is read back into the model.
     */
    private static final String ARG_PLAN_JSON = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String planJson;
    private String mParam2;

    TextView tvSavingPlanDetailsName, tvSavingPlanDetailsCreated, tvSavingPlanDetailsDesc,
            tvSavingPlanDetailsAmtPerMonth, tvSavingPlanDetailsTotalPayableAmt,
            tvSavingPlanDetailsIncentive, tvSavingPlanDetailsTotal;

    ImageView ivSavingPlanDetailsClose;

    SavingPlanModel model;

    public SavingPlanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param planJson The plan as JSON.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SavingPlanDetailsFragment.
     */
    public static SavingPlanDetailsFragment newInstance(String planJson, String param2) {
        // Build instances through this method rather than through constructor arguments, because
        // the system recreates fragments with the empty constructor and restores only the
        // arguments.
        SavingPlanDetailsFragment fragment = new SavingPlanDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLAN_JSON, planJson);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, model stays null and setData throws. A null or empty planJson
        // also gives Gson a null model.
        if (getArguments() != null) {
            planJson = getArguments().getString(ARG_PLAN_JSON);
            mParam2 = getArguments().getString(ARG_PARAM2);
            model = new Gson().fromJson(planJson, SavingPlanModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saving_plan_details, container, false);
        // The order matters. Views must be looked up before the listener and setData use them.
        fromXml(view);
        listener();
        setData();
        return view;
    }

    private void fromXml(View view) {
        tvSavingPlanDetailsName = view.findViewById(R.id.tvSavingPlanDetailsName);
        tvSavingPlanDetailsCreated = view.findViewById(R.id.tvSavingPlanDetailsCreated);
        tvSavingPlanDetailsDesc = view.findViewById(R.id.tvSavingPlanDetailsDesc);
        tvSavingPlanDetailsAmtPerMonth = view.findViewById(R.id.tvSavingPlanDetailsAmtPerMonth);
        tvSavingPlanDetailsTotalPayableAmt = view.findViewById(R.id.tvSavingPlanDetailsTotalPayableAmt);
        tvSavingPlanDetailsIncentive = view.findViewById(R.id.tvSavingPlanDetailsIncentive);
        tvSavingPlanDetailsTotal = view.findViewById(R.id.tvSavingPlanDetailsTotal);
        ivSavingPlanDetailsClose = view.findViewById(R.id.ivSavingPlanDetailsClose);
    }

    private void listener() {
        ivSavingPlanDetailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Fields are shown as received, with no formatting beyond the rupee wrapper. A null field
     * shows the text "null" inside the format.
     */
    private void setData() {
        tvSavingPlanDetailsName.setText(model.sp_name);
        tvSavingPlanDetailsCreated.setText(model.sc_created);
        tvSavingPlanDetailsDesc.setText(model.sp_short_desc);
        tvSavingPlanDetailsAmtPerMonth.setText(String.format("₹ %s /-", model.sp_amount));
        tvSavingPlanDetailsTotalPayableAmt.setText(String.format("₹ %s /-", model.sp_sub_total));
        tvSavingPlanDetailsTotal.setText(String.format("₹ %s /-", model.sp_total));
        tvSavingPlanDetailsIncentive.setText(String.format("₹ %s /-", model.sp_insentive));
    }
}
