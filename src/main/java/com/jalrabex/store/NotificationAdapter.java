/*
 * A ListAdapter of NotificationModel rows that leaves item comparison to the callback or config
 * given to it. Making and filling each row is handed to NotificationViewHolder.
 */
package com.jalrabex.store;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jalrabex.store.models.NotificationModel;

public class NotificationAdapter extends ListAdapter<NotificationModel, NotificationViewHolder> {

    /**
     * Protected, so it can only be called from within this package, as NotificationActivity does.
     */
    protected NotificationAdapter(DiffUtil.ItemCallback<NotificationModel> diffCallback) {
        super(diffCallback);
    }

    protected NotificationAdapter(AsyncDifferConfig<NotificationModel> config) {
        super(config);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NotificationViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // getItem reads from the list most recently given to submitList.
        holder.bind(getItem(position));
    }
}
