/*
 * Binds each ordered item in a list to a row showing its name, quantity, optional size, image, and
 * either a price or a weight line, plus a remarks link when the item has a comment.
 * onBindViewHolder reads one model per position and sets both the text and the visibility on every
 * pass, so a recycled row never keeps a previous item's state. Tapping the image opens
 * ProductDetailsActivity with a shared-element animation. Tapping the remarks link shows the
 * comment in OrderRemarkFragment. The context passed to the constructor is used for inflating rows
 * and as the activity that launches these screens.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.OrderDetailsItemModel;

import java.util.List;

public class OrderDetailsItemAdapter extends RecyclerView.Adapter<OrderDetailsItemAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference exactly as the constructor received it; getItemCount and onBindViewHolder
     * both read it directly.
     */
    private List<OrderDetailsItemModel> orderDetailsItemModelList;
    AppSetting appSetting;

    public OrderDetailsItemAdapter(Context context, List<OrderDetailsItemModel> orderDetailsItemModelList) {
        this.context = context;
        this.orderDetailsItemModelList = orderDetailsItemModelList;
    }

    @NonNull
    @Override
    public OrderDetailsItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while passing
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_details_item, parent, false);
        appSetting = new AppSetting(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderDetailsItemAdapter.MyViewHolder myViewHolder, int i) {

        // Position i runs from 0 to getItemCount() - 1, so it indexes the list directly.
        final OrderDetailsItemModel orderDetailsItemModel = orderDetailsItemModelList.get(i);

        myViewHolder.tvProductDetailsItemName.setText(orderDetailsItemModel.getPro_name());
        myViewHolder.tvProductDetailsItemQuantity.setText("Quantity - "+orderDetailsItemModel.getCoi_p_count() + " Items");

        // The text is set before the check, so a null size would read "Size: null". The label is
        // then hidden for a null or empty size and shown otherwise.
        myViewHolder.tvProductDetailsItemSize.setText(String.format("Size: %s",orderDetailsItemModel.getCoi_p_size()));
        if (orderDetailsItemModel.getCoi_p_size() == null || orderDetailsItemModel.getCoi_p_size().isEmpty()) {
            myViewHolder.tvProductDetailsItemSize.setVisibility(View.GONE);
        } else {
            myViewHolder.tvProductDetailsItemSize.setVisibility(View.VISIBLE);
        }

        // The price flag wins over the weight flag: with both set to "1", only the price line
        // shows and the total-weight line is hidden. Flags are compared as strings, so only "1"
        // (case ignored) counts as set.
        if (orderDetailsItemModel.getCoi_has_price().equalsIgnoreCase("1")) {
            myViewHolder.tvProductDetailsItemWeight.setText("Price: ₹ " + orderDetailsItemModel.getCoi_total());
            myViewHolder.tvProductDetailsItemWeight.setVisibility(View.VISIBLE);
            myViewHolder.tvProductDetailsItemTotalWeight.setVisibility(View.GONE);
        } else if(orderDetailsItemModel.getCoi_has_weight().equalsIgnoreCase("1")){
            // This is only a starting value, since each of the three branches below replaces it.
            myViewHolder.tvProductDetailsItemWeight.setText(orderDetailsItemModel.getCoi_p_weight() + " grams");
            myViewHolder.tvProductDetailsItemWeight.setVisibility(View.VISIBLE);
            myViewHolder.tvProductDetailsItemTotalWeight.setVisibility(View.VISIBLE);

            // Stone weight takes precedence over product weight, and only the exact string "0.000"
            // counts as zero. So a stone weight of "0.250" selects the carat display even when a
            // gram weight is also present.
            if (!orderDetailsItemModel.getStone_weight().equalsIgnoreCase("0.000")) {
                myViewHolder.tvProductDetailsItemWeight.setText(orderDetailsItemModel.getStone_weight() + " ct");
                // Total is count times per-item weight to three places, e.g. count "3" and stone
                // "0.250" give 0.750 ct. A non-numeric count or weight throws
                // NumberFormatException and stops the bind.
                myViewHolder.tvProductDetailsItemTotalWeight.setText(String.format("Total weight: %.3f ct", Integer.parseInt(orderDetailsItemModel.getCoi_p_count()) * Float.parseFloat(orderDetailsItemModel.getStone_weight())));
            } else if (!orderDetailsItemModel.getCoi_p_weight().equalsIgnoreCase("0.000")) {
                myViewHolder.tvProductDetailsItemWeight.setText(orderDetailsItemModel.getCoi_p_weight() + " Grams");
                // Same formula in grams: count "2" and weight "1.500" give "Total weight: 3.000
                // gm". %.3f uses the default locale's decimal separator.
                myViewHolder.tvProductDetailsItemTotalWeight.setText(String.format("Total weight: %.3f gm", Integer.parseInt(orderDetailsItemModel.getCoi_p_count()) * Float.parseFloat(orderDetailsItemModel.getCoi_p_weight())));
            } else {
                // Both weight values are zero, so the labels are cleared.
                myViewHolder.tvProductDetailsItemWeight.setText("");
                myViewHolder.tvProductDetailsItemTotalWeight.setText("");
            }
        } else {
            // Neither flag is "1", so both weight lines are hidden.
            myViewHolder.tvProductDetailsItemWeight.setVisibility(View.GONE);
            myViewHolder.tvProductDetailsItemTotalWeight.setVisibility(View.GONE);
        }

        // Glide fetches pro_img1 asynchronously, and the row's image is set when the load
        // completes.
        Glide.with(context).load(orderDetailsItemModel.getPro_img1()).into(myViewHolder.ivProductDetailsItemImage);

        // A fresh listener is attached on every bind and captures this row's model, so a recycled
        // holder always opens the product it currently shows.
        myViewHolder.ivProductDetailsItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // context must be an Activity for this cast. The framework pairs these two views
                // with views that have the same transition names in the started activity, so they
                // animate between the screens.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context,

                        Pair.create(myViewHolder.ivProductDetailsItemImage, "tnProductImage"),
                        Pair.create(myViewHolder.tvProductDetailsItemName, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);

                // The product id, name and first image go along as extras, while "is_cart" and
                // "pro_purity" are passed as fixed values.
                intent.putExtra("p_id", orderDetailsItemModel.getP_id());
                intent.putExtra("pro_name", orderDetailsItemModel.getPro_name());
                intent.putExtra("image", orderDetailsItemModel.getPro_img1());
                intent.putExtra("is_cart", "0");
                intent.putExtra("pro_purity", "");

                context.startActivity(intent, options.toBundle());
            }
        });

        // The remarks link appears only when the comment is non-null and non-empty. A view set to
        // GONE receives no clicks, so the listener below fires only for rows that have a comment.
        if (orderDetailsItemModel.getCoi_comment() != null && !orderDetailsItemModel.getCoi_comment().isEmpty()) {
            myViewHolder.tvProductDetailsItemRemarks.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvProductDetailsItemRemarks.setVisibility(View.GONE);
        }

        myViewHolder.tvProductDetailsItemRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an AppCompatActivity to reach its support fragment manager; the
                // sheet is added under the tag "order_remarks".
                OrderRemarkFragment.newInstance(orderDetailsItemModel.getCoi_comment()).show(((AppCompatActivity) context).getSupportFragmentManager(), "order_remarks");
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDetailsItemModelList.size();
    }

    /**
     * Looks up the row's seven views once when the row is created, so binding only sets values on
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductDetailsItemName, tvProductDetailsItemQuantity, tvProductDetailsItemWeight;
        ImageView ivProductDetailsItemImage;
        TextView tvProductDetailsItemRemarks;
        TextView tvProductDetailsItemTotalWeight, tvProductDetailsItemSize;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductDetailsItemName = itemView.findViewById(R.id.tvProductDetailsItemName);
            tvProductDetailsItemQuantity = itemView.findViewById(R.id.tvProductDetailsItemQuantity);
            tvProductDetailsItemWeight = itemView.findViewById(R.id.tvProductDetailsItemWeight);
            ivProductDetailsItemImage = itemView.findViewById(R.id.ivProductDetailsItemImage);
            tvProductDetailsItemRemarks = itemView.findViewById(R.id.tvProductDetailsItemRemarks);
            tvProductDetailsItemTotalWeight = itemView.findViewById(R.id.tvProductDetailsItemTotalWeight);
            tvProductDetailsItemSize = itemView.findViewById(R.id.tvProductDetailsItemSize);
        }
    }
}
