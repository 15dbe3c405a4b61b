/*
 * Creates each page in code as an ImageView sized to fill the RecyclerView, then loads the url at
 * the bound position into it with Glide. The list reference is kept as given, so getItemCount
 * follows its current size.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-width pages of product photos, one image url each, for a paging RecyclerView.
 */
public class MultipleImageZoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images;

    public MultipleImageZoomAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and cuts off the part of the photo that overflows,
        // unlike the FIT_CENTER used by ImageZoomFragment.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the view.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // itemView is always the ImageView made in onCreateViewHolder, so this cast holds.
        Glide.with(context).load(images.get(position)).placeholder(R.drawable.ic_image_placeholder).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
