/*
 * Binds each MetalRateModel to a view-binding row. Name and purity are shown as given, the rate is
 * wrapped as a rupee price per gram, the time is formatted by MyConfig.getTimeInMonth, and the
 * image is loaded by Glide with a gold-brick placeholder until it arrives.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.databinding.LayoutMetalRateBinding;
import com.jalrabex.store.models.MetalRateModel;

import java.util.List;

/**
 * Today's metal rates on the home page: metal, purity, rate and the time it was set.
 */
public class MetalRateAdapter extends RecyclerView.Adapter<MetalRateAdapter.MyViewHolder> {

    private Context context;
    private List<MetalRateModel> list;

    public MetalRateAdapter(Context context, List<MetalRateModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToParent false gives the row the parent's layout
        // params, while leaving the actual attaching to RecyclerView.
        return new MyViewHolder(LayoutMetalRateBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        MetalRateModel metalRateModel = list.get(i);
        myViewHolder.binding.tvMetalRateItemName.setText(metalRateModel.getMetal_name());
        myViewHolder.binding.tvMetalRateItemPurity.setText(metalRateModel.getMetal_purity());
        // The text is built by concatenation, so a rate of 6250 shows as "₹ 6250/g".
        myViewHolder.binding.tvMetalRateItemRate.setText("₹ " + metalRateModel.getMetal_rate() + "/g");
        myViewHolder.binding.tvMetalRateItemTime.setText(MyConfig.getTimeInMonth(metalRateModel.getMetal_time()));
        // When a recycled row is rebound, Glide replaces any earlier load into the same ImageView,
        // so an image from a previous metal does not land on this one.
        Glide.with(context).load(metalRateModel.getMetal_img()).placeholder(R.drawable.gold_brick).into(myViewHolder.binding.ivMetalRateItemImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeping the whole binding lets onBindViewHolder reach every view without calling
         * findViewById.
         */
        LayoutMetalRateBinding binding;

        MyViewHolder(LayoutMetalRateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
