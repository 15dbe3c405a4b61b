/*
 * Shows each banner image from the list given to submitList. ListAdapter compares the old and new
 * lists with the supplied DiffUtil callback, so only changed banners are rebound.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.SavingIntroductionBannerModel;

/**
 * The banner images at the top of the saving scheme's introduction.
 */
public class SavingIntroductionBannerAdapter extends ListAdapter<SavingIntroductionBannerModel, SavingIntroductionBannerAdapter.MyViewHolder> {

    /**
     * The caller's callback decides when two banners count as the same item and when their
     * contents match.
     */
    public SavingIntroductionBannerAdapter(@NonNull DiffUtil.ItemCallback<SavingIntroductionBannerModel> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saving_introduction_banner_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide shows the placeholder until the image loads, and loading into the holder's own
        // view replaces any earlier request for a recycled row.
        Glide.with(holder.itemView.getContext()).load(getItem(position).image).placeholder(R.drawable.ic_image_placeholder).into(holder.ivSavingIntroductionBanner);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSavingIntroductionBanner;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSavingIntroductionBanner = itemView.findViewById(R.id.ivSavingIntroductionBanner);
        }
    }
}
