/*
 * Shows each subcategory in the given list as a row with its name and a picture loaded by Glide. A
 * tap hands that subcategory, with the adapter's context, to CategoriesFragment.openSubCategory.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.SubCategoryModel;

import java.util.List;

/**
 * The home page's strip of subcategories: picture and name; a tap opens the subcategory as the
 * drawer does.
 */
public class SubCategoryAdapterGrid extends RecyclerView.Adapter<SubCategoryAdapterGrid.MyViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's own list, so later changes to it appear only after the
     * adapter is notified.
     */
    private List<SubCategoryModel> list;

    public SubCategoryAdapterGrid(Context context, List<SubCategoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from the context given to the constructor, not from the parent's
        // context.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_sub_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        SubCategoryModel subCategoryModel = list.get(i);
        myViewHolder.tvSubCategoryName.setText(subCategoryModel.getSubcat_name());
        // The placeholder shows until the picture has loaded.
        Glide.with(context).load(subCategoryModel.getSubcat_img()).placeholder(R.drawable.ic_image_placeholder).into(myViewHolder.ivSubCategoryImage);
        // The listener is set on every bind, so a recycled row opens the subcategory it now shows,
        // not the one it was first built for.
        myViewHolder.itemView.setOnClickListener(view -> CategoriesFragment.openSubCategory(context, subCategoryModel));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSubCategoryImage;
        TextView tvSubCategoryName;

        MyViewHolder(View itemView) {
            super(itemView);
            ivSubCategoryImage = itemView.findViewById(R.id.ivSubCategoryImage);
            tvSubCategoryName = itemView.findViewById(R.id.tvSubCategoryName);
        }
    }
}
