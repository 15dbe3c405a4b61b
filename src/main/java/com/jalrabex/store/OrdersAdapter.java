/*
 * Binds each order in the list to a row from the generated view binding: order number, date,
 * product name, image and piece count, then one line chosen from the order's own price and weight
 * flags. The row and its view-all button share one click handler, which starts
 * OrderDetailsActivity with the order id as the "order_id" extra. The constructor keeps the
 * caller's list itself, so the caller must notify the adapter after changing that list.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.databinding.LayoutOrderItemBinding;
import com.jalrabex.store.models.OrdersModel;

import java.util.List;

/**
 * One row per order of OrdersActivity: its first product's image and name, number, date, pieces,
 * and the price or weight the order was placed with; a tap opens the order's details.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {

    private Context context;
    private List<OrdersModel> ordersModelList;

    public OrdersAdapter(Context context, List<OrdersModel> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutOrderItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Final so the click handler built below can capture this row's order.
        final OrdersModel ordersModel = ordersModelList.get(i);
        LayoutOrderItemBinding binding = myViewHolder.binding;
        // For example, an order id of 105 reads "Order #105".
        binding.tvOrderItemOrderNumber.setText("Order #" + ordersModel.getCo_order_id());
        binding.tvOrderItemDate.setText(MyConfig.getTimeInMonth(ordersModel.getCo_created_date()));
        binding.tvOrderItemName.setText(ordersModel.getPro_name());
        // For example, a count of "3" reads "3 Items".
        binding.tvOrderItemQuantity.setText(ordersModel.getCoi_p_count() + " Items");
        // The order keeps the store's settings of when it was placed: price wins over weight.
        if ("1".equals(ordersModel.getCoi_has_price())) {
            // For example, a total of "2500" shows as "₹ 2500".
            binding.tvOrderItemWeight.setText("₹ " + ordersModel.getCoi_total());
            binding.tvOrderItemWeight.setVisibility(View.VISIBLE);
        } else if ("1".equals(ordersModel.getCoi_has_weight())) {
            binding.tvOrderItemWeight.setText(ordersModel.getPro_weight() + " Grams");
            binding.tvOrderItemWeight.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so each branch sets visibility itself; without this, a reused
            // row could keep the previous order's line.
            binding.tvOrderItemWeight.setVisibility(View.GONE);
        }
        Glide.with(context).load(ordersModel.getPro_img1()).into(binding.ivOrderItemImage);

        // A new handler on every bind captures this row's order, so a recycled holder opens the
        // order it now shows.
        View.OnClickListener openOrder = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("order_id", ordersModel.getCo_order_id());
                context.startActivity(intent);
            }
        };
        binding.getRoot().setOnClickListener(openOrder);
        binding.mbOrderItemViewAll.setOnClickListener(openOrder);
    }

    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutOrderItemBinding binding;

        MyViewHolder(@NonNull LayoutOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
