/*
 * Holds one notification in public string fields. The static diff callback lets DiffUtil match old
 * and new items by cn_id and compare their title and body.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One notification; cn_data_type tells which screen a tap opens and cn_data_id its subject.
 */
public class NotificationModel {
    public String cn_id;
    public String cn_title;
    public String cn_body;
    public String cn_created;
    public String cn_data_type;
    public String cn_data_id;

    public static DiffUtil.ItemCallback<NotificationModel> diff = new DiffUtil.ItemCallback<NotificationModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull NotificationModel oldItem, @NonNull NotificationModel newItem) {
            // Throws NullPointerException if the old item's cn_id is null.
            return oldItem.cn_id.equals(newItem.cn_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull NotificationModel oldItem, @NonNull NotificationModel newItem) {
            // Only title and body are compared, so a change in cn_created, cn_data_type or
            // cn_data_id alone counts as unchanged and the row is not rebound.
            return oldItem.cn_title.equals(newItem.cn_title) && oldItem.cn_body.equals(newItem.cn_body);
        }
    };
}
