/*
 * Adds one product to the cart from a bottom sheet, using the product's JSON handed in through
 * newInstance. onCreate decodes the product and the flag; onCreateView fills the name and the
 * count picker and posts the entered values through Fav.post. The boolean status in the callback
 * drives two follow-ups: removal from the wishlist and the fragment result that closes the sheet.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalrabex.store.Products.ProductsData;

/**
 * Bottom sheet that adds a product to the cart with its count, size and remark. When the server
 * accepts it, the "is_added_to_cart" fragment result carries is_cart=true. Flag "1" means the
 * product comes from the wishlist, which it then leaves.
 */
public class AddToCartFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys shared by newInstance and onCreate; arguments outlive recreation, so the
     * product is decoded again after a restart.
     */
    private static final String ARG_PRODUCT_JSON = "param1";
    private static final String ARG_FLAG = "param2";

    ProductsData productsData;
    String flag;

    public AddToCartFragment() {
        // Required empty public constructor
    }

    public static AddToCartFragment newInstance(String productJson, String flag) {
        AddToCartFragment fragment = new AddToCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_JSON, productJson);
        args.putString(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productsData = new Gson().fromJson(getArguments().getString(ARG_PRODUCT_JSON), ProductsData.class);
        flag = getArguments().getString(ARG_FLAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_to_cart, container, false);
        CustomNumberPicker cnpAddToCartCount = v.findViewById(R.id.cnpAddToCartCount);
        EditText etAddToCartSize = v.findViewById(R.id.etAddToCartSize);
        EditText etAddToCartRemark = v.findViewById(R.id.etAddToCartRemark);
        ((TextView) v.findViewById(R.id.tvAddToCartName)).setText(productsData.name);
        // The starting count comes from the product's own count; a null or non-numeric value makes
        // parseInt throw, so "3" starts at 3 and "" or "abc" starts at 1.
        try {
            cnpAddToCartCount.setValue(Integer.parseInt(productsData.count));
        } catch (Exception e) {
            cnpAddToCartCount.setValue(1);
        }

        v.findViewById(R.id.mbAddToCartAdd).setOnClickListener(view -> {
            Context context = requireContext();
            // The picker's value goes as a string, and size and remark are trimmed, so blank
            // fields are sent as empty strings.
            Fav.post(context, MyConfig.URL + "add_to_cart", Fav.fields("p_id", productsData.p_id,
                    "count", String.valueOf(cnpAddToCartCount.getValue()),
                    "cc_size", etAddToCartSize.getText().toString().trim(),
                    "comment", etAddToCartRemark.getText().toString().trim()), status -> {
                // Wishlist removal runs only after the cart add succeeded; its callback is null,
                // so its outcome is not checked.
                if (status && "1".equals(flag))
                    Fav.post(context, MyConfig.URL + "remove_from_wishlist", Fav.fields("p_id", productsData.p_id), null);
                // The reply can arrive after the sheet is gone; isAdded() keeps
                // getParentFragmentManager() from being called on a detached fragment, which would
                // throw.
                if (status && isAdded()) {
                    Bundle result = new Bundle();
                    result.putBoolean("is_cart", true);
                    getParentFragmentManager().setFragmentResult("is_added_to_cart", result);
                    dismiss();
                }
            });
        });
        return v;
    }
}
