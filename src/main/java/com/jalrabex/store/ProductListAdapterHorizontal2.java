/*
 * Builds horizontally scrolling product cards from a list of ProductsData, using the same flow as
 * the first horizontal adapter but with its own row layouts, view ids, comma-separated gross and
 * net weights and no divider view. Creating a holder inflates a themed layout and refreshes the
 * shared SessionManager and AppSetting fields that binding and every click handler use. Binding
 * writes is_cart and count back onto the item before filling the views, and the listeners it
 * attaches capture that item and holder. Login is checked on each heart, chip and card tap, with
 * the lock setting deciding whether logged-out users may still open product details.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.Products.ProductsData;

import java.util.List;

/**
 * The list is kept by reference; the adapter reads it on each call and never changes its size.
 */
public class ProductListAdapterHorizontal2 extends RecyclerView.Adapter<ProductListAdapterHorizontal2.MyViewHolder> {

    private Context context;
    private List<ProductsData> productsDataList;
    /**
     * Both helpers are null until the first onCreateViewHolder call, which RecyclerView always
     * makes before any bind.
     */
    SessionManager sessionManager;
    AppSetting appSetting;

    public ProductListAdapterHorizontal2(Context context, List<ProductsData> productsDataList) {
        this.context = context;
        this.productsDataList = productsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // The theme string picks the row layout, falling back to the plain one for any value but
        // "a" or "b"; each layout must provide every id that MyViewHolder looks up.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                // Passing the parent with attachToRoot false gives the row its layout params from
                // the RecyclerView while leaving RecyclerView to attach it.
                view = inflater.inflate(R.layout.layout_product_list_horizontal2_a, parent, false);
                break;
            case "b":
                view = inflater.inflate(R.layout.layout_product_list_horizontal2_b, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.layout_product_list_horizontal2, parent, false);
                break;
        }
        // These fresh instances overwrite the fields for all holders, not only the one being
        // created.
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // For example, an item whose cart is null gets is_cart "0" and count "1", so its chip
        // takes the not-selected colours below.
        ProductsData productsData = productsDataList.get(position);
        if (productsData.cart != null) {
            productsData.is_cart = "1";
            productsData.count = productsData.cart.getCount();
        } else {
            productsData.is_cart = "0";
            productsData.count = "1";
        }
        myViewHolder.tvProductItemHorizontal2Name.setText(productsData.name);
        myViewHolder.tvProductItemHorizontal2Views.setText(productsData.views + " views");
        // When show-price is "1", the total is shown and the weight rules are skipped.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvProductItemHorizontal2Weight.setText("₹ " + productsData.total);
        } else {
            if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
                // Stone weight is compared as text, so only the exact string "0.000" counts as no
                // stone.
                if (!productsData.stone_weight.equalsIgnoreCase("0.000")) {
                    myViewHolder.tvProductItemHorizontal2Weight.setText(productsData.stone_weight + " ct");
                } else {
                    // For example, gross "6.100" and net "5.900" give "G.W: 6.100 gm, N.W: 5.900
                    // gm" on one line; equal values fall to the plain grams form and a net of
                    // "0.000" falls to purity.
                    if (!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !(productsData.weight.equalsIgnoreCase("0.000"))) {
                        myViewHolder.tvProductItemHorizontal2Weight.setText("G.W: " + productsData.pro_gross_weight + " gm, N.W: " + productsData.weight + " gm");
                    } else if (!productsData.weight.equalsIgnoreCase("0.000")) {
                        myViewHolder.tvProductItemHorizontal2Weight.setText(productsData.weight + " Grams");
                    } else {
                        myViewHolder.tvProductItemHorizontal2Weight.setText(productsData.pro_purity);
                    }
                }
            }
        }
        // The image URL is loaded asynchronously into the card's image view.
        Glide.with(context)
                .load(productsData.img1)
                .into(myViewHolder.ivProductItemHorizontal2Image);
        // The heart follows is_wish, which the like listener below updates when a logged-in user
        // taps it.
        if (productsData.is_wish.equals("1")) {
            myViewHolder.lbProductItemHorizontal2Wish.setLiked(true);
        } else if (productsData.is_wish.equals("0")) {
            myViewHolder.lbProductItemHorizontal2Wish.setLiked(false);
        }

        // The chip text is the same in both states, so only colours mark an item already in the
        // cart; the chip click below depends on that text.
        if (productsData.is_cart.equals("1")) {
            myViewHolder.chipProductItemHorizontal2AddToCart.setText("Add to Cart");
            myViewHolder.chipProductItemHorizontal2AddToCart.setTextColor(context.getColor(R.color.white));
            myViewHolder.chipProductItemHorizontal2AddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
        } else if (productsData.is_cart.equals("0")) {
            myViewHolder.chipProductItemHorizontal2AddToCart.setText("Add to Cart");
            myViewHolder.chipProductItemHorizontal2AddToCart.setTextColor(context.getColor(R.color.black));
            myViewHolder.chipProductItemHorizontal2AddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
        }

        myViewHolder.lbProductItemHorizontal2Wish.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Logged-in likes update the item first so a rebind shows the heart as liked.
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "1";
                    Fav.addToWishList(context, productsData.p_id, myViewHolder.lbProductItemHorizontal2Wish);
                } else {
                    likeButton.setLiked(false);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "0";
                    Fav.removeFromWishList(context, productsData.p_id, myViewHolder.lbProductItemHorizontal2Wish);
                } else {
                    // Logged-out users cannot unlike, so the heart is set back to liked before
                    // login opens.
                    likeButton.setLiked(true);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.chipProductItemHorizontal2AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.isLoggedIn()) {
                    // The customise fragment gets the item and the chip, so it works from the cart
                    // state this bind derived.
                    if (myViewHolder.chipProductItemHorizontal2AddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                        Fav.showCartCustomizeFrag(context, null, productsData, myViewHolder.chipProductItemHorizontal2AddToCart, 0);
                    }
                } else {
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast; the two pairs name the image and
                // title views for the shared-element transition into the details screen.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, Pair.create(myViewHolder.ivProductItemHorizontal2Image, "tnProductImage"), Pair.create(myViewHolder.tvProductItemHorizontal2Name, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", productsData.p_id);
                intent.putExtra("pro_name", productsData.name);
                intent.putExtra("image", productsData.img1);
                intent.putExtra("is_cart", productsData.is_cart);
                intent.putExtra("pro_purity", productsData.pro_purity);
                if (sessionManager.isLoggedIn()) {
                    context.startActivity(intent, options.toBundle());
                } else {
                    // With no login, "1" sends the user to login, "0" opens details, and other
                    // values leave the tap without effect.
                    switch (appSetting.getHasLock()) {
                        case "1":
                            AppConfig.openLoginPage(context, "");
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
        // Counts the current contents of the list held since construction.
        return productsDataList.size();
    }

    /**
     * Caches the card's views by their Horizontal2 ids; an id missing from the inflated layout
     * would leave its field null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductItemHorizontal2Name, tvProductItemHorizontal2Weight, tvProductItemHorizontal2Views;
        ImageView ivProductItemHorizontal2Image;
        LikeButton lbProductItemHorizontal2Wish;
        Chip chipProductItemHorizontal2AddToCart;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductItemHorizontal2Name = itemView.findViewById(R.id.tvProductItemHorizontal2Name);
            ivProductItemHorizontal2Image = itemView.findViewById(R.id.ivProductItemHorizontal2Image);
            tvProductItemHorizontal2Weight = itemView.findViewById(R.id.tvProductItemHorizontal2Weight);
            lbProductItemHorizontal2Wish = itemView.findViewById(R.id.lbProductItemHorizontal2Wish);
            chipProductItemHorizontal2AddToCart = itemView.findViewById(R.id.chipProductItemHorizontal2AddToCart);
            tvProductItemHorizontal2Views = itemView.findViewById(R.id.tvProductItemHorizontal2Views);
        }
    }
}
