/*
 * Every row uses the one view type fixed at construction: getItemViewType ignores the position,
 * and onBindViewHolder passes that same type to EmptyPageViewHolder.bind along with the submitted
 * string. Rows come from submitList and are compared by the given DiffUtil callback.
 */
package com.jalrabex.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * A one-row list standing in for an empty or loading page: view type 1 shows the message, 2 the
 * loader.
 */
public class EmptyPageAdapter extends ListAdapter<String, EmptyPageViewHolder> {

    private final int viewType;

    public EmptyPageAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback, int viewType) {
        super(diffCallback);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public EmptyPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return EmptyPageViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyPageViewHolder holder, int position) {
        holder.bind(getItem(position), viewType);
    }
}
