/*
 * Shows a bottom sheet whose name, description and specification list are filled in when the
 * product-details request for the p_id argument returns; on error the message appears as a toast.
 * The specification adapter is built by a static method that ProductDetailsActivity also uses, so
 * a change to its row format affects both screens.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalrabex.store.models.ProductDetailsModel;
import com.jalrabex.store.models.ProductPriceModel;

import java.util.List;

/**
 * Bottom sheet with a product's name, description and specifications, fetched by p_id.
 */
public class ProductDetailsFragment extends BottomSheetDialogFragment {
    private static final String ARG_P_ID = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ProductDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * p_id goes into the arguments, so a re-created sheet can read it and request the product
     * again; param2 is stored alongside it.
     */
    public static ProductDetailsFragment newInstance(String p_id, String param2) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_P_ID, p_id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Specification rows: the price rows' layout with the value as it is, not as an amount.
     */
    static ProductPriceAdapter specificationAdapter(Context context, List<ProductPriceModel> specifications) {
        // The specifications list is captured and is the same list given to the base adapter, so
        // position indexes the same entry. After the base class binds the row, the period text
        // view is overwritten with that entry's value, unchanged.
        return new ProductPriceAdapter(context, specifications) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.tvLayoutTransactionPeriod.setText(specifications.get(position).getValue());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_details, container, false);
        TextView tvName = v.findViewById(R.id.tvProductDetailsFragName);
        TextView tvDescription = v.findViewById(R.id.tvProductDetailsFragDescription);
        RecyclerView rvSpecifications = v.findViewById(R.id.rvProductDetailsFragSpecifications);
        rvSpecifications.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taken once here, because the callbacks run later, when getContext() may already return
        // null if the sheet has been dismissed.
        Context context = requireContext();

        // The arguments must have been set through newInstance. The callback captures the views
        // found above and fills them when the response arrives.
        new GsonRequest<>(context, MyConfig.URL + "get_product_details", Fav.fields("p_id", getArguments().getString(ARG_P_ID)),
                ProductDetailsModel.class, new ApiCallBack<ProductDetailsModel>() {
                    @Override
                    public void onSuccess(ProductDetailsModel productDetailsModel) {
                        tvName.setText(productDetailsModel.getName());
                        tvDescription.setText(productDetailsModel.getDescription());
                        // The adapter is set only on success; until then the list is empty, under
                        // the layout manager set earlier.
                        rvSpecifications.setAdapter(specificationAdapter(context, productDetailsModel.getSpecifications()));
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
        return v;
    }
}
