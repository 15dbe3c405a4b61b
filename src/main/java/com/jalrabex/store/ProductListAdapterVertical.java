/*
 * Binds a list of ProductsData into vertical product cards in a RecyclerView. Each card shows the
 * name, a view count, a price or weight line, an image loaded through Glide, a wish-list like
 * button and an add-to-cart chip. onBindViewHolder first works out each item's is_cart and count
 * from its cart object, then uses those flags and the AppSetting display switches to style the
 * views. Wish and cart taps go to Fav when SessionManager reports a login, and to
 * AppConfig.openLoginPage otherwise. Tapping the card opens ProductDetailsActivity with a
 * shared-element transition; for logged-out users this depends on the lock setting.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.Products.ProductsData;

import java.util.List;

public class ProductListAdapterVertical extends RecyclerView.Adapter<ProductListAdapterVertical.MyViewHolder> {

    private Context context;
    private List<ProductsData> productsDataList;
    /**
     * Both helpers are created in onCreateViewHolder, so they exist before any bind, and the
     * listeners read login state when tapped, not when bound.
     */
    AppSetting appSetting;
    SessionManager sessionManager;

    public ProductListAdapterVertical(Context context, List<ProductsData> productsDataList) {
        this.context = context;
        this.productsDataList = productsDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_product_list_vertical, parent, false);

        sessionManager=new SessionManager(context);
        appSetting=new AppSetting(context);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // Cart state is worked out again on every bind and written back into the shared
        // ProductsData, so is_cart and count follow the cart object; with no cart, count is reset
        // to "1".
        final ProductsData productsData = productsDataList.get(position);
        if(productsData.cart!=null){
            //item is in cart
            productsData.is_cart="1";
            productsData.count=productsData.cart.getCount();
        }else {
            productsData.is_cart = "0";
            productsData.count="1";
        }

        myViewHolder.tvProductListVerticalItemName.setText(productsData.name);
        myViewHolder.tvProductListVerticalItemViews.setText(productsData.views + " Views");
        // Price takes priority over weight: if show-price is "1" the line shows the currency sign
        // and total, otherwise the weight rules apply only when show-weight is "1"; with neither,
        // the text keeps whatever the recycled view last held.
        if(appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvProductListVerticalItemWeight.setText("\u20B9 "+productsData.total);
        }else if(appSetting.getShowWeight().equalsIgnoreCase("1")){
            // A stone weight other than "0.000" is shown in carats and no metal weight is shown.
            if(!productsData.stone_weight.equalsIgnoreCase("0.000"))
                myViewHolder.tvProductListVerticalItemWeight.setText(productsData.stone_weight+" ct");
            else{
                // Gross and net are both shown only when they differ and net is not "0.000"; for
                // example gross "5.200" and net "4.800" gives two lines, equal non-zero values
                // give a single gram line, and a net of "0.000" falls back to purity.
                if(!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight)&&!productsData.weight.equalsIgnoreCase("0.000")){
                    myViewHolder.tvProductListVerticalItemWeight.setText("G.W: "+productsData.pro_gross_weight+" gm\nN.W: " + productsData.weight+ " gm");
                }
                else if(!productsData.weight.equalsIgnoreCase("0.000"))
                    myViewHolder.tvProductListVerticalItemWeight.setText(productsData.weight + " Grams");
                else
                    myViewHolder.tvProductListVerticalItemWeight.setText(productsData.pro_purity);
            }
        }



        Glide.with(context).load(productsData.img1).into(myViewHolder.ivProductListVerticalItemImage);


        //Setting Wish List Icon
        if (productsData.is_wish.equals("1")) {
            myViewHolder.lbProductListVerticalItemWish.setLiked(true);
        } else if (productsData.is_wish.equals("0")) {
            myViewHolder.lbProductListVerticalItemWish.setLiked(false);
        }
        // The label is the same in both states, so only the colours mark cart state: white text on
        // the selected background for "1", black text on the not-selected background for "0".
        if (productsData.is_cart.equals("1")) {
            //item already in cart
            myViewHolder.chipProductListVerticalItemAddToCart.setText("Add to Cart");
            myViewHolder.chipProductListVerticalItemAddToCart.setTextColor(context.getColor(R.color.white));
            myViewHolder.chipProductListVerticalItemAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
        } else if (productsData.is_cart.equals("0")) {

            myViewHolder.chipProductListVerticalItemAddToCart.setText("Add to Cart");
            myViewHolder.chipProductListVerticalItemAddToCart.setTextColor(context.getColor(R.color.black));
            myViewHolder.chipProductListVerticalItemAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
        }

        // Listeners are replaced on every bind so they capture this position's productsData and
        // holder rather than those of an earlier item.
        myViewHolder.lbProductListVerticalItemWish.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    // The model flag is updated before calling Fav so a later rebind shows the new
                    // state.
                    productsData.is_wish = "1";
                    Fav.addToWishList(context, productsData.p_id, myViewHolder.lbProductListVerticalItemWish);
                }else{
                    // The like is undone on screen because a logged-out user cannot keep a
                    // wish-list entry.
                    likeButton.setLiked(false);
                    AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "0";
                    Fav.removeFromWishList(context, productsData.p_id, myViewHolder.lbProductListVerticalItemWish);
                }else{
                    AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                }
            }
        });
        myViewHolder.chipProductListVerticalItemAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.isLoggedIn()) {
                    // The cart sheet opens only while the chip reads "Add to Cart", ignoring case;
                    // null and 0 are passed as the other Fav arguments.
                    if (myViewHolder.chipProductListVerticalItemAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                        Fav.showCartCustomizeFrag(context, null, productsData, myViewHolder.chipProductListVerticalItemAddToCart, 0);
                    }
                }else{
                    AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                }
            }
        });
        //product_details
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the adapter's context to be an Activity; the image and name are
                // paired with transition names "tnProductImage" and "tnProductTitle" for the
                // shared-element animation.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, Pair.create(myViewHolder.ivProductListVerticalItemImage, "tnProductImage"), Pair.create(myViewHolder.tvProductListVerticalItemName, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The detail screen receives id, name, image, cart flag and purity, and reads them
                // by these keys.
                intent.putExtra("p_id", productsData.p_id);
                intent.putExtra("pro_name", productsData.name);
                intent.putExtra("image", productsData.img1);
                intent.putExtra("is_cart", productsData.is_cart);
                intent.putExtra("pro_purity", productsData.pro_purity);
                if(sessionManager.isLoggedIn()){
                    context.startActivity(intent, options.toBundle());
                }else{
                    // For logged-out users the lock setting decides: "1" opens login with an empty
                    // message, "0" opens details, and any other value does nothing.
                    switch (appSetting.getHasLock()){
                        case"1":
                            AppConfig.openLoginPage(context,"");
                            break;
                        case "0":
                            context.startActivity(intent, options.toBundle());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productsDataList.size();
    }

    /**
     * Holds the row's views, each looked up once when the row is inflated so later binds do not
     * search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductListVerticalItemName, tvProductListVerticalItemViews, tvProductListVerticalItemWeight;
        ImageView ivProductListVerticalItemImage;
        LikeButton lbProductListVerticalItemWish;
        Chip chipProductListVerticalItemAddToCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvProductListVerticalItemName = itemView.findViewById(R.id.tvProductListVerticalItemName);
            ivProductListVerticalItemImage = itemView.findViewById(R.id.ivProductListVerticalItemImage);
            tvProductListVerticalItemViews = itemView.findViewById(R.id.tvProductListVerticalItemViews);
            tvProductListVerticalItemWeight = itemView.findViewById(R.id.tvProductListVerticalItemWeight);
            lbProductListVerticalItemWish = itemView.findViewById(R.id.lbProductListVerticalItemWish);
            chipProductListVerticalItemAddToCart = itemView.findViewById(R.id.chipProductListVerticalItemAddToCart);
        }
    }

}
