/*
 * Holds the views of one notification row and fills them from a NotificationModel. create inflates
 * the row layout, the constructor looks up the five child views once, and bind sets the title,
 * body, formatted time and icon text. bind also sets a click handler that opens a screen chosen by
 * the model's cn_data_type code. Because RecyclerView reuses holders, bind runs again for each new
 * item and replaces the previous handler.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.jalrabex.store.models.NotificationModel;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    TextView tvNotificationItemIcon, tvNotificationItemTitle, tvNotificationItemBody, tvNotificationItemTime;
    Chip chipNotificationItemStatus;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        tvNotificationItemIcon = itemView.findViewById(R.id.tvNotificationItemIcon);
        tvNotificationItemTitle = itemView.findViewById(R.id.tvNotificationItemTitle);
        tvNotificationItemBody = itemView.findViewById(R.id.tvNotificationItemBody);
        tvNotificationItemTime = itemView.findViewById(R.id.tvNotificationItemTime);
        chipNotificationItemStatus = itemView.findViewById(R.id.chipNotificationItemStatus);
    }

    /**
     * viewType is ignored, so every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the view to the parent itself.
     */
    public static NotificationViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    public void bind(NotificationModel model) {
        tvNotificationItemTitle.setText(model.cn_title);
        tvNotificationItemBody.setText(model.cn_body);
        // cn_created is formatted by MyConfig.getDateInMonth before it is shown.
        tvNotificationItemTime.setText(MyConfig.getDateInMonth(model.cn_created));

        // The icon view shows the title text as well.
        tvNotificationItemIcon.setText(model.cn_title);

        // A new listener is set on every bind, so a reused row always opens the target of the
        // model it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is compared as a string. Any value other than "1" to "4" matches no
                // case, and the click does nothing.
                switch (model.cn_data_type) {
                    case "2":
                        // "2" opens the product list with sort "1" and the heading "New Arrival".
                        ProductListActivity.open(itemView.getContext(), "sort", "1", "New Arrival");
                        break;
                    case "3":
                        // "3" opens the payment history for the record whose id is cn_data_id.
                        SavingPlanPaymentHistoryActivity.open(itemView.getContext(), model.cn_data_id);
                        break;
                    case "4":
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), MySavingPlansActivity.class));
                        break;
                    case "1":
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), HomeActivity.class));
                        break;
                }
            }
        });
    }
}
