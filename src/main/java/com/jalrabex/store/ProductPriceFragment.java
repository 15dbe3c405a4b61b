/*
 * Shows a product's price breakup in a bottom sheet. newInstance stores the product JSON, with a
 * second string, in the fragment's arguments. onCreateView parses that JSON with Gson into a
 * ProductDetailsModel and lists its price breakup rows through ProductPriceAdapter in a vertical
 * RecyclerView.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalrabex.store.models.ProductDetailsModel;

/**
 * Bottom sheet with a product's price breakup, from the get_product_details data given as JSON.
 */
public class ProductPriceFragment extends BottomSheetDialogFragment {
    private static final String ARG_PRODUCT_JSON = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ProductPriceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor, so that the JSON travels in the arguments Bundle, which
     * the framework keeps when it recreates the fragment; onCreateView reads it back under
     * ARG_PRODUCT_JSON.
     */
    public static ProductPriceFragment newInstance(String productJson, String param2) {
        ProductPriceFragment fragment = new ProductPriceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_JSON, productJson);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_price, container, false);
        // Only the string is kept in the arguments, so the JSON is parsed again each time the view
        // is created.
        ProductDetailsModel productDetailsModel = new Gson().fromJson(getArguments().getString(ARG_PRODUCT_JSON), ProductDetailsModel.class);
        RecyclerView rvProductPriceMain = v.findViewById(R.id.rvProductPriceMain);
        rvProductPriceMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductPriceMain.setAdapter(new ProductPriceAdapter(getContext(), productDetailsModel.getPrice_breakup()));
        return v;
    }
}
