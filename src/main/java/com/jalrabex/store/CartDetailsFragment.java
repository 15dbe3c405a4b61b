/*
 * Shows the weight breakdown of a cart passed in as the raw JSON string. The string is stored in
 * the arguments by newInstance, read in onCreate and decoded with Gson in onCreateView. The
 * per-purity rows go to CartWeightAdapter, the total goes into a text line, and the close icon
 * dismisses the sheet.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelCart;

/**
 * Bottom sheet of checkout: the cart's weight by purity and its total weight, from the get_cart
 * reply the checkout screen loaded.
 */
public class CartDetailsFragment extends BottomSheetDialogFragment {
    /**
     * Only this key is written to the arguments.
     */
    private static final String ARG_CART_JSON = "param1";

    /**
     * The raw get_cart reply; the second argument of newInstance is not used.
     */
    private String cartJson;

    public CartDetailsFragment() {
        // Required empty public constructor
    }

    public static CartDetailsFragment newInstance(String cartJson, String param2) {
        CartDetailsFragment fragment = new CartDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CART_JSON, cartJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the custom bottom-sheet theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            cartJson = getArguments().getString(ARG_CART_JSON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_details, container, false);
        // The string is decoded again each time the view is built, so the sheet shows exactly the
        // reply it was given.
        DataModelCart dataModelCart = new Gson().fromJson(cartJson, DataModelCart.class);

        RecyclerView rvCartDetailsWeight = view.findViewById(R.id.rvCartDetailsWeight);
        rvCartDetailsWeight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCartDetailsWeight.setAdapter(new CartWeightAdapter(getContext(), dataModelCart.getWeight_details()));
        TextView tvCartDetailsTotal = view.findViewById(R.id.tvCartDetailsTotal);
        // The total is shown as received; a total_wt of "12.5" reads "Items total Weight: 12.5
        // Grams".
        tvCartDetailsTotal.setText("Items total Weight: " + dataModelCart.getTotal_wt() + " Grams");

        ImageView ivCartDetailsClose = view.findViewById(R.id.ivCartDetailsClose);
        ivCartDetailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
