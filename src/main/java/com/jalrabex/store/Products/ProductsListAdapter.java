/*
 * Shows paged products as grid cards whose layout depends on the app theme string.
 * onCreateViewHolder also creates the SessionManager and AppSetting shared by every holder and
 * casts the context to CartUpdateInterface. The context must therefore implement that interface
 * and also be an AppCompatActivity, because the card click opens a dialog through its fragment
 * manager. Each bind fills in text, weight or price, image, wishlist state, cart chip and quantity
 * stepper according to AppSetting flags. Its listeners write the user's choices back into the
 * bound ProductsData object (is_wish, count), so the item in memory follows the screen.
 */
package com.jalrabex.store.Products;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.AppConfig;
import com.jalrabex.store.AppSetting;
import com.jalrabex.store.CartUpdateInterface;
import com.jalrabex.store.CustomNumberPicker;
import com.jalrabex.store.Fav;
import com.jalrabex.store.ProductListFragment;
import com.jalrabex.store.R;
import com.jalrabex.store.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ProductsListAdapter extends PagedListAdapter<ProductsData,ProductsListAdapter.RecyclerViewHolder> {

    List<ProductsData> listInfoProducts = new ArrayList<>();
    Context context;
    SessionManager sessionManager;
    AppSetting appSetting;
    CartUpdateInterface cartUpdateInterface;
    /**
     * DIFF_CALLBACK makes list changes diff by product id and JSON content instead of redrawing
     * every card.
     */
    public ProductsListAdapter(Context context){
        super(ProductsData.DIFF_CALLBACK);
        this.context = context;

    }

    @NonNull
    @Override
    public ProductsListAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView;

        // Theme "a" or "b" picks its own layout and any other value uses the default one; every
        // layout must define all the ids the holder looks up.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)){
            case "a":
                mView = LayoutInflater.from(context).inflate(R.layout.layout_product_list_grid_a,parent,false);
                break;
            case "b":
                mView = LayoutInflater.from(context).inflate(R.layout.layout_product_list_grid_b,parent,false);
                break;
            default:
                mView = LayoutInflater.from(context).inflate(R.layout.layout_product_list_grid, parent, false);
        }

        // Stored in adapter fields shared by all holders. This works because a holder is always
        // created before it is bound, so bindView finds them set.
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // The cast throws ClassCastException unless the context implements CartUpdateInterface.
        cartUpdateInterface = (CartUpdateInterface)context;

        return new ProductsListAdapter.RecyclerViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsListAdapter.RecyclerViewHolder holder, int position) {

        // The adapter position is passed along so that a card click can open the list dialog at
        // that index.
        holder.bindView(getItem(position),position);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder{

        TextView tvProductListGridName;
        ImageView ivProductListGridImage;
        LikeButton lbProductListGridLike;
        TextView tvProductListGridViews;
        TextView tvProductListGridWeight;
        Chip chipProductListGridAddToCart;
        View vProductListGridDivider;
        CustomNumberPicker cnpProductListGridCount;


        public RecyclerViewHolder(@NonNull View mView) {
            super(mView);

            tvProductListGridName = mView.findViewById(R.id.tvProductListGridName);
            ivProductListGridImage = mView.findViewById(R.id.ivProductListGridImage);
            lbProductListGridLike = mView.findViewById(R.id.lbProductListGridLike);
            tvProductListGridViews = mView.findViewById(R.id.tvProductListGridViews);
            tvProductListGridWeight = mView.findViewById(R.id.tvProductListGridWeight);
            chipProductListGridAddToCart = mView.findViewById(R.id.chipProductListGridAddToCart);
            vProductListGridDivider = mView.findViewById(R.id.vProductListGridDivider);
            cnpProductListGridCount = mView.findViewById(R.id.cnpProductListGridCount);
        }

        /**
         * Takes every display choice from AppSetting on each bind, because recycled views keep the
         * state of the product they showed last.
         */
        void bindView(ProductsData productsData, int position){


            // The stepper is hidden only when the setting is "0" and shown for any other value.
            if(appSetting.getShowStepper().equalsIgnoreCase("0")){
                cnpProductListGridCount.setVisibility(View.GONE);
            }else {
                cnpProductListGridCount.setVisibility(View.VISIBLE);
            }
            tvProductListGridName.setText(productsData.name);
            tvProductListGridViews.setText(productsData.views+" Views");

            // Price takes precedence over weight. When neither flag is "1", the text keeps
            // whatever it held before and only the divider is hidden.
            if (appSetting.getShowPrice().equalsIgnoreCase("1")){
                tvProductListGridWeight.setText("\u20B9 "+productsData.total);
                vProductListGridDivider.setVisibility(View.VISIBLE);
            }else if (appSetting.getShowWeight().equalsIgnoreCase("1")){
                // Weights are compared as text against "0.000". For example, stone "0.000", gross
                // "5.200" and net "4.800" shows "G.W: 5.200 gm" over "N.W: 4.800 gm", while a
                // gross weight equal to the net weight shows "4.800 Grams".
                if(!productsData.stone_weight.equalsIgnoreCase("0.000")){
                    tvProductListGridWeight.setText(productsData.stone_weight+" ct");
                }else if(!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !productsData.weight.equalsIgnoreCase("0.000")){
                    tvProductListGridWeight.setText("G.W: "+productsData.pro_gross_weight+" gm"+"\n"+"N.W: "+productsData.weight+" gm");
                }else if(!productsData.weight.equalsIgnoreCase("0.000")){
                    tvProductListGridWeight.setText(productsData.weight+" Grams");
                }else {
                    tvProductListGridWeight.setText(productsData.pro_purity);
                }
                vProductListGridDivider.setVisibility(View.VISIBLE);

            }else {
                vProductListGridDivider.setVisibility(View.GONE);

            }



            Glide.with(context).load(productsData.img1).into(ivProductListGridImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time becomes the dialog's first argument, and
                    // the cast requires the context to be an AppCompatActivity.
                    ProductListFragment.newInstance(String.valueOf(position),"").show(((AppCompatActivity)context).getSupportFragmentManager(),"product_list");
                }
            });

            //Set Fav
            if(productsData.is_wish.equals("1")){
                lbProductListGridLike.setLiked(true);
            }else if(productsData.is_wish.equals("0")){
                lbProductListGridLike.setLiked(false);
            }

            // Both cart branches for "1" render the same selected style; with the stepper shown the
            // chip updates the cart's count. Only "0" uses the theme-specific unselected style.
            if(productsData.is_cart.equalsIgnoreCase("1") && appSetting.getShowStepper().equalsIgnoreCase("1")){
                chipProductListGridAddToCart.setText("Update Cart");
                chipProductListGridAddToCart.setTextColor(context.getColor(R.color.white));
                chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
            }else if(productsData.is_cart.equalsIgnoreCase("0")){
                chipProductListGridAddToCart.setText("Add to Cart");
                switch (context.getResources().getString(R.string.jalrabex_app_theme)){
                    case "a":
                    case "b":
                        chipProductListGridAddToCart.setTextColor(context.getColor(R.color.black));
                        chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected_a));
                        break;
                    default:
                        chipProductListGridAddToCart.setTextColor(context.getColor(R.color.black));
                        chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
                        break;
                }
            }else if(productsData.is_cart.equalsIgnoreCase("1") && appSetting.getShowStepper().equalsIgnoreCase("0")) {
                chipProductListGridAddToCart.setText("Add to Cart");
                chipProductListGridAddToCart.setTextColor(context.getColor(R.color.white));
                chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
            }
            Log.e("iscart",productsData.is_cart+","+appSetting.getShowStepper());

            // Toggling requires a login. When logged out, the button is flipped back to its
            // previous state and the login page opens instead.
            lbProductListGridLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (sessionManager.isLoggedIn()){
                        //Wishlist Add
                        productsData.is_wish = "1";
                        Fav.addToWishList(context,productsData.p_id,lbProductListGridLike);
                    }else {
                        //Open Login
                        likeButton.setLiked(false);
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));

                    }

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (sessionManager.isLoggedIn()){
                        //Wishlist Remove
                        productsData.is_wish = "0";
                        Fav.removeFromWishList(context,productsData.p_id,lbProductListGridLike);
                    }else {
                        //Open Login
                        likeButton.setLiked(true);
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                    }
                }
            });


            // The chip's visible text, not is_cart, decides which action a click takes, and both
            // actions copy the stepper value into the item's count first.
            chipProductListGridAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (sessionManager.isLoggedIn()) {


                        if (chipProductListGridAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                            productsData.count = String.valueOf(cnpProductListGridCount.getValue());

                            Fav.showCartCustomizeFrag(context, (CartUpdateInterface) context, productsData, chipProductListGridAddToCart, 0);
                        } else if (chipProductListGridAddToCart.getText().toString().equalsIgnoreCase("Update Cart")) {
                            productsData.count = String.valueOf(cnpProductListGridCount.getValue());
                            // Sends the stepper value as the new quantity for this product id.
                            Fav.updateCartItem(context, cartUpdateInterface, productsData.p_id, cnpProductListGridCount.getValue());
                        }
                    }else {
                        //Open Login
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));

                    }
                }
            });

            // Cleared before setValue, so a listener left on a recycled picker does not see the
            // value set below.
            cnpProductListGridCount.setOnValueChangedListener(null);


            // A stored count restores the stepper, and a non-numeric count leaves the picker
            // unchanged. A missing or empty count starts at 1 and writes "1" back, so a fresh
            // product shows 1 and later clicks read the same.
            if(productsData.count != null && !productsData.count.isEmpty()){
                try{
                    cnpProductListGridCount.setValue(Integer.parseInt(productsData.count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                productsData.count = "1";
                cnpProductListGridCount.setValue(1);
            }

        }
    }

}
