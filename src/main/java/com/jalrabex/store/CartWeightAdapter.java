/*
 * Binds a list of purity and weight pairs to rows, one row per list entry, in list order. The list
 * is kept as passed, and the row count is its size. Each row shows the purity as given and the
 * weight followed by " Grams".
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.WeightDetailModel;

import java.util.List;

/**
 * Weight of each purity in a cart or an order: one row per purity.
 */
public class CartWeightAdapter extends RecyclerView.Adapter<CartWeightAdapter.MyViewHolder> {

    private Context context;
    private List<WeightDetailModel> weightDetailModelList;

    /**
     * The list reference is held, not copied, so later changes to it show only after the adapter
     * is notified.
     */
    public CartWeightAdapter(Context context, List<WeightDetailModel> weightDetailModelList) {
        this.context = context;
        this.weightDetailModelList = weightDetailModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_cart_weight_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        WeightDetailModel weightDetailModel = weightDetailModelList.get(i);
        myViewHolder.tvCartWeightPurity.setText(weightDetailModel.getPurity());
        // The weight is not formatted; "4.2" shows as "4.2 Grams".
        myViewHolder.tvCartWeightWeight.setText(weightDetailModel.getWeight() + " Grams");
    }

    @Override
    public int getItemCount() {
        return weightDetailModelList.size();
    }

    /**
     * Looks each row's two text views up once, when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCartWeightPurity, tvCartWeightWeight;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCartWeightPurity = itemView.findViewById(R.id.tvCartWeightPurity);
            tvCartWeightWeight = itemView.findViewById(R.id.tvCartWeightWeight);
        }
    }
}
