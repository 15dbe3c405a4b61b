/*
 * Room entity for one product row in table "products_data", also used as the item type of the
 * paged product list. DIFF_CALLBACK decides list identity by p_id and decides content changes by
 * comparing the whole object serialized to JSON. equals and hashCode are keyed on p_id alone.
 * Every stored field is text.
 */
package com.jalrabex.store.Products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.jalrabex.store.models.CartModel;

@Entity(tableName = "products_data")
public class ProductsData{

    /**
     * Used by ProductsListAdapter's constructor so that paged list updates are diffed per product
     * rather than redrawn in full.
     */
    public static DiffUtil.ItemCallback<ProductsData> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductsData>() {
        @Override
        public boolean areItemsTheSame(@NonNull ProductsData oldItem, @NonNull ProductsData newItem) {

            // Ids that differ only in letter case count as the same item here, while equals below
            // compares them exactly.
            return oldItem.p_id.equalsIgnoreCase(newItem.p_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ProductsData oldItem, @NonNull ProductsData newItem) {
            // Compares every field, so a product whose wish, cart or price changed is bound again.
            return new Gson().toJson(oldItem).equals(new Gson().toJson(newItem));
        }
    };

    /**
     * The key is the server-supplied p_id and Room does not generate it, so each row must arrive
     * with its id already set.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String p_id;

    public String p_subcat;
    public String name;
    public String img1;
    public String views;

    public String label;
    public String subcat_label;
    public String weight;
    public String stone_weight;
    public String purity;
    public String rating;
    public String pro_purity;
    public String total;
    public String pro_gross_weight;
    public String is_wish;
    public String is_new;
    public String pro_link;
    public String count;
    public String is_cart;
    public String status;
    @Ignore
    public CartModel cart;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == this){
            return true;
        }

        ProductsData mProductsData = (ProductsData)obj;

        // Compares the id text, so two equal ids loaded separately compare true.
        if(mProductsData.p_id.equals(this.p_id)){

            return true;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses only p_id so that two objects that equals treats as equal also hash alike.
        return p_id.hashCode();
    }
}
