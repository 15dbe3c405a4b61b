/*
 * Bottom sheet that lets the user pick a product sort order and passes the chosen code to the
 * hosting ProductListActivity. onCreateView inflates the view binding and builds AppSetting from
 * the fragment's context. It then shows either the price pair or the weight pair of radio buttons
 * before wiring all six buttons. A click calls setNew with that button's code and closes the
 * sheet.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalrabex.store.databinding.FragmentProductSortBinding;

public class ProductSortFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate when the fragment was made with newInstance; otherwise
     * they stay null.
     */
    private String mParam1;
    private String mParam2;
    Context context;
    FragmentProductSortBinding b;
    AppSetting appSetting;

    public ProductSortFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProductSortFragment.
     */
    public static ProductSortFragment newInstance(String param1, String param2) {
        ProductSortFragment fragment = new ProductSortFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = FragmentProductSortBinding.inflate(inflater, container, false);
        FrameLayout v = b.getRoot();
        // Set here rather than in the constructor because the fragment has no context until it is
        // attached; AppSetting and the click cast both depend on it.
        context = getContext();
        appSetting=new AppSetting(context);

        // Visibility is set before listeners are wired, but either order works since neither step
        // reads the other's state.
        setPreloadData();
        listener();
        return v;
    }

    private void listener() {
        // All six buttons get listeners, including the pair setPreloadData hides, and each code
        // string is passed unchanged to setNew.
        setClick(b.mrbPriceHighToLow, "5");
        setClick(b.mrbPriceLowToHigh, "6");

        setClick(b.mrbWeightHighToLow, "3");
        setClick(b.mrbWeightLowToHigh, "4");

        setClick(b.mrbNewToOld, "1");
        setClick(b.mrbOldToNew, "2");
    }

    /**
     * The host must be a ProductListActivity, or the cast throws ClassCastException when a button
     * is clicked; the sort code is handed over first and then the sheet is dismissed.
     */
    private void setClick(MaterialRadioButton btn, String sort) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProductListActivity) context).setNew(sort);
                dismiss();
            }
        });
    }
    private void setPreloadData(){
        // Only a show-price value of "1" shows the price sorts; any other value shows the weight
        // sorts, so exactly one pair is visible at a time.
        if(appSetting.getShowPrice().equalsIgnoreCase("1")){
            b.mrbPriceHighToLow.setVisibility(View.VISIBLE);
            b.mrbPriceLowToHigh.setVisibility(View.VISIBLE);

            b.mrbWeightHighToLow.setVisibility(View.GONE);
            b.mrbWeightLowToHigh.setVisibility(View.GONE);
        }else{
            b.mrbPriceHighToLow.setVisibility(View.GONE);
            b.mrbPriceLowToHigh.setVisibility(View.GONE);

            b.mrbWeightHighToLow.setVisibility(View.VISIBLE);
            b.mrbWeightLowToHigh.setVisibility(View.VISIBLE);
        }
    }
}
