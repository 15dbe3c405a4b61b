/*
 * Binds each CartModel line into a checkout row, choosing the row layout from the theme string the
 * same way the checkout screen picks its own layout. The row text depends on the AppSetting price
 * and weight flags, which are read on every bind. A tap on a row opens ProductDetailsActivity with
 * a shared-element transition on the image and the name.
 */
package com.jalrabex.store;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.CartModel;

import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.MyViewHolder> {

    /**
     * The list is held by reference; getItemCount and binding read it directly.
     */
    private List<CartModel> cartModelList;
    private Context context;
    SessionManager sessionManager;
    AppSetting appSetting;


    public CheckoutAdapter(Context context, List<CartModel> cartModelList) {
        this.context = context;
        this.cartModelList = cartModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;

        switch (context.getResources().getString(R.string.jalrabex_app_theme))
        {
            case "a":
                view = layoutInflater.inflate(R.layout.layout_checkout_item_a, parent, false);
                break;

            case "b":
                view = layoutInflater.inflate(R.layout.layout_checkout_item_b, parent, false);
                break;

            default:
                view = layoutInflater.inflate(R.layout.layout_checkout_item, parent, false);
                break;
        }

        // Both helpers are rebuilt for every new view holder. onBindViewHolder relies on
        // appSetting being set, which holds because RecyclerView always creates a holder before
        // binding it.
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final CartModel data = cartModelList.get(i);
        myViewHolder.tvCheckoutItemName.setText(data.getName());
        // For example, count "2" is shown as "X2".
        myViewHolder.tvCheckoutItemQuantity.setText("X" + data.getCount());
        // The text is always set, even when cc_size is null (giving "Size: null"), but the view is
        // shown only when cc_size is non-empty.
        myViewHolder.tvCheckoutItemSize.setText(String.format("Size: %s",data.cc_size));
        myViewHolder.tvCheckoutItemSize.setVisibility(data.cc_size!=null && !data.cc_size.isEmpty()?View.VISIBLE:View.GONE);
        // A row without a remark is cleared, so a recycled row does not keep the previous item's.
        if (data.getComment() != null && !data.getComment().isEmpty())
        {
            myViewHolder.tvCheckoutItemRemark.setText("Remark: " + data.getComment());
        } else {
            myViewHolder.tvCheckoutItemRemark.setText("");
        }

        // Price mode shows the line total. Weight mode picks, in order, stone weight in carats,
        // then metal weight in grams, then purity. Only the exact string "0.000" counts as no
        // weight, so "0" or "0.00" is shown and parsed.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvCheckoutItemWeight.setText("₹ "+data.getTotal());
            myViewHolder.tvCheckoutItemWeight.setVisibility(View.VISIBLE);
        } else {
            if (appSetting.getShowWeight().equalsIgnoreCase("1")){
                myViewHolder.tvCheckoutItemWeight.setVisibility(View.VISIBLE);
                if (!data.getStone_weight().equalsIgnoreCase("0.000")){
                    myViewHolder.tvCheckoutItemWeight.setText(data.getStone_weight() + " ct");
                    // Total is quantity × unit weight to three places, e.g. count "3" and "1.250"
                    // ct gives "3.750 ct". A non-numeric count or weight throws
                    // NumberFormatException while binding.
                    myViewHolder.tvCheckoutItemTotalWeight.setText(String.format("Total weight: %.3f ct",Integer.parseInt(data.getCount()) * Float.parseFloat(data.getStone_weight())));
                } else if (!data.getWeight().equalsIgnoreCase("0.000")) {
                    myViewHolder.tvCheckoutItemWeight.setText(data.getWeight() + " Grams");
                    // The same quantity × weight product as above, in grams, read from the weight
                    // field: count "2" and weight "10.500" give "Total weight: 21.000 gm".
                    myViewHolder.tvCheckoutItemTotalWeight.setText(String.format("Total weight: %.3f gm",Integer.parseInt(data.getCount()) * Float.parseFloat(data.weight)));
                } else {
                    myViewHolder.tvCheckoutItemWeight.setText(data.getPurity());
                    myViewHolder.tvCheckoutItemTotalWeight.setText("");
                }
            } else {
                // With neither price nor weight enabled, both weight views are hidden.
                myViewHolder.tvCheckoutItemWeight.setVisibility(View.GONE);
                myViewHolder.tvCheckoutItemTotalWeight.setVisibility(View.GONE);
            }

        }
        // Glide loads img1 into the row image, tied to the context passed at construction.
        Glide.with(context).load(data.getImg1()).into(myViewHolder.ivCheckoutItemImage);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity. The transition names
                // "tnProductImage" and "tnProductTitle" must match the views in
                // ProductDetailsActivity for the shared elements to animate.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(((Activity) context),
                        Pair.create(myViewHolder.ivCheckoutItemImage, "tnProductImage"),
                        Pair.create(myViewHolder.tvCheckoutItemName, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", data.getP_id());
                intent.putExtra("pro_name", data.getName());
                intent.putExtra("image", data.getImg1());
                intent.putExtra("is_cart", "1");
                intent.putExtra("pro_purity", data.purity);
                context.startActivity(intent, activityOptions.toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list would throw a NullPointerException here, so the caller must pass a non-null
        // list.
        return cartModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvCheckoutItemName, tvCheckoutItemQuantity, tvCheckoutItemWeight,tvCheckoutItemRemark,tvCheckoutItemSize,tvCheckoutItemTotalWeight;
        ImageView ivCheckoutItemImage;

        /**
         * Looks each child view up once per inflated row. Every theme layout must contain all
         * seven ids, or the matching field is null and binding throws.
         */
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCheckoutItemImage = (ImageView) itemView.findViewById(R.id.ivCheckoutItemImage);
            tvCheckoutItemName = (TextView) itemView.findViewById(R.id.tvCheckoutItemName);
            tvCheckoutItemWeight = (TextView) itemView.findViewById(R.id.tvCheckoutItemWeight);
            tvCheckoutItemRemark = (TextView) itemView.findViewById(R.id.tvCheckoutItemRemark);
            tvCheckoutItemQuantity = (TextView) itemView.findViewById(R.id.tvCheckoutItemQuantity);
            tvCheckoutItemSize = (TextView) itemView.findViewById(R.id.tvCheckoutItemSize);
            tvCheckoutItemTotalWeight = (TextView) itemView.findViewById(R.id.tvCheckoutItemTotalWeight);
        }
    }


}
