/*
 * Builds in code a horizontal RecyclerView that shows one item per swipe, gives it the host
 * activity's swipeAdapter, and jumps to the requested position. The sheet holds no data of its
 * own: it must be shown from ProductListActivity, and it shows whatever that adapter currently
 * holds.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that pages through ProductListActivity's products one swipe card at a time,
 * starting at the grid position given.
 */
public class ProductListFragment extends BottomSheetDialogFragment {
    private static final String ARG_POSITION = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ProductListFragment() {
        // Required empty public constructor
    }

    public static ProductListFragment newInstance(String position, String param2) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION, position);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper makes each fling settle on a single card.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The cast throws ClassCastException if any other activity hosts the sheet.
        recyclerView.setAdapter(((ProductListActivity) requireActivity()).swipeAdapter);
        // The position travels as a string: "4" opens on the fifth card, and a non-numeric value
        // makes parseInt throw NumberFormatException.
        recyclerView.scrollToPosition(Integer.parseInt(getArguments().getString(ARG_POSITION)));
        return recyclerView;
    }
}
