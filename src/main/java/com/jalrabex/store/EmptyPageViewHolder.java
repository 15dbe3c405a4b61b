/*
 * Row holder for a list's empty or loading state, inflated from layout_empty_page by create. bind
 * shows the given text and switches between the message panel and the Lottie loader.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class EmptyPageViewHolder extends RecyclerView.ViewHolder {

    TextView tvEmptyText;
    LinearLayout llEmptyPage;
    LottieAnimationView lavEmptyLoader;

    public EmptyPageViewHolder(View itemView) {
        super(itemView);

        tvEmptyText = itemView.findViewById(R.id.tvEmptyText);
        llEmptyPage = itemView.findViewById(R.id.llEmptyPage);
        lavEmptyLoader = itemView.findViewById(R.id.lavEmptyLoader);
    }

    public static EmptyPageViewHolder create(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_empty_page, parent, false);
        return new EmptyPageViewHolder(view);
    }

    public void bind(String model, int viewType) {

        tvEmptyText.setText(model);

        // viewType 1 shows the message panel and hides the loader, and 2 does the reverse. Any
        // other value leaves both visibilities as a recycled row last had them, though the text is
        // always replaced.
        if (viewType == 1){
            llEmptyPage.setVisibility(View.VISIBLE);
            lavEmptyLoader.setVisibility(View.GONE);
        } else if (viewType == 2){
            llEmptyPage.setVisibility(View.GONE);
            lavEmptyLoader.setVisibility(View.VISIBLE);
        }
    }
}
