/*
 * Shows ProductPriceModel entries as name and rupee-value rows in a RecyclerView. A row whose
 * value is "0" is collapsed rather than removed. This keeps adapter positions matched one-to-one
 * with the model list while zero entries take no space.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.ProductPriceModel;

import java.util.List;

public class ProductPriceAdapter extends RecyclerView.Adapter<ProductPriceAdapter.MyViewHolder> {
    private Context context;
    private List<ProductPriceModel> productPriceModelList;
    public ProductPriceAdapter(Context context, List<ProductPriceModel> productPriceModelList) {
        this.context = context;
        this.productPriceModelList = productPriceModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_price_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getValue must not return null, since equalsIgnoreCase is called on it directly.
        ProductPriceModel productPriceModel = productPriceModelList.get(position);
        holder.tvProductPriceItemName.setText(productPriceModel.getName());
        // The test is on the string "0" only, so a value such as "0.00" is still shown as a row.
        if (productPriceModel.getValue().equalsIgnoreCase("0")) {
            holder.itemView.setVisibility(View.GONE);
            //need to set params each time we hide a view
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.tvLayoutTransactionPeriod.setText("₹ " + productPriceModel.getValue());
            //is needed else the view will remain invisible once re-displayed again
            holder.itemView.setVisibility(View.VISIBLE);
            // Because holders are recycled, a row collapsed for one item must get full width and
            // content height back here before it shows another.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public int getItemCount() {
        return productPriceModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductPriceItemName,tvLayoutTransactionPeriod;
        MyViewHolder(View itemView) {
            super(itemView);
            tvProductPriceItemName = itemView.findViewById(R.id.tvProductPriceItemName);
            tvLayoutTransactionPeriod = itemView.findViewById(R.id.tvLayoutTransactionPeriod);
        }
    }
}
