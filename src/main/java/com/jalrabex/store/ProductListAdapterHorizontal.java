/*
 * Fills a horizontal RecyclerView with product cards, each showing a name, a view count, an image,
 * a price or weight line, a wish-list heart and an add-to-cart chip. onCreateViewHolder picks one
 * of three row layouts and also builds the SessionManager and AppSetting that every later bind and
 * click handler reads, so binding relies on a holder having been created first. onBindViewHolder
 * first derives the cart state on the ProductsData item itself, then fills the views from that
 * item and the app settings, and attaches listeners that capture the item. Heart, chip and card
 * taps all check login first and send logged-out users to the login page, except that a card tap
 * still opens product details when the lock setting is "0".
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
 * Keeps the caller's list by reference rather than copying it, so items added or removed there
 * appear only after the caller notifies the adapter.
 */
public class ProductListAdapterHorizontal extends RecyclerView.Adapter<ProductListAdapterHorizontal.MyViewHolder> {

    private Context context;
    private List<ProductsData> productsDataList;
    /**
     * Set in onCreateViewHolder, not in the constructor; the listeners read these fields when they
     * fire, not when they were attached.
     */
    SessionManager sessionManager;
    AppSetting appSetting;

    public ProductListAdapterHorizontal(Context context, List<ProductsData> productsDataList) {
        this.context = context;
        this.productsDataList = productsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // The jalrabex_app_theme string chooses the row layout; any value other than "a" or "b" falls
        // back to the plain layout. All three layouts must define the view ids looked up in
        // MyViewHolder.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                view = inflater.inflate(R.layout.layout_product_list_horizontal_a, null);
                break;
            case "b":
                view = inflater.inflate(R.layout.layout_product_list_horizontal_b, null);
                break;
            default:
                view = inflater.inflate(R.layout.layout_product_list_horizontal, null);
                break;
        }
        // Every new holder replaces both helpers with fresh instances built from the same context,
        // and all holders share whichever pair is current.
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Cart state is written back onto the item on every bind, for example a cart whose
        // getCount() is "3" gives is_cart "1" and count "3", while no cart gives is_cart "0" and
        // count "1"; the details intent and the cart chip later read these values.
        ProductsData productsData = productsDataList.get(position);
        if (productsData.cart != null) {
            productsData.is_cart = "1";
            productsData.count = productsData.cart.getCount();
        } else {
            productsData.is_cart = "0";
            productsData.count = "1";
        }
        myViewHolder.tvProductItemHorizontalName.setText(productsData.name);
        myViewHolder.tvProductItemHorizontalViews.setText(productsData.views + " Views");
        // Price takes precedence: when show-price is "1" the weight setting is ignored and the
        // line shows the total with a rupee sign.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvProductItemHorizontalWeight.setText("₹ " + productsData.total);
            myViewHolder.vProductItemHorizontalDivider.setVisibility(View.VISIBLE);
        } else {
            if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
                // A non-zero stone weight wins over metal weights and is shown in carats.
                if (!productsData.stone_weight.equalsIgnoreCase("0.000")) {
                    myViewHolder.tvProductItemHorizontalWeight.setText(productsData.stone_weight + " ct");
                } else {
                    // Gross and net are both shown only when they differ and net is non-zero, for
                    // example gross "5.200" with net "4.800" gives two lines, while gross and net
                    // both "4.800" falls through to "4.800 Grams".
                    if (!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !(productsData.weight.equalsIgnoreCase("0.000"))) {
                        myViewHolder.tvProductItemHorizontalWeight.setText("G.W: " + productsData.pro_gross_weight + " gm" + "\nN.W: " + productsData.weight + " gm");
                    } else if (!productsData.weight.equalsIgnoreCase("0.000")) {
                        myViewHolder.tvProductItemHorizontalWeight.setText(productsData.weight + " Grams");
                    } else {
                        // With every weight at "0.000" the purity text is shown in place of a
                        // weight.
                        myViewHolder.tvProductItemHorizontalWeight.setText(productsData.pro_purity);
                    }
                }
                myViewHolder.vProductItemHorizontalDivider.setVisibility(View.VISIBLE);
            } else {
                // With neither price nor weight shown, the weight text is not set and only the
                // divider is hidden.
                myViewHolder.vProductItemHorizontalDivider.setVisibility(View.GONE);
            }
        }
        // Glide loads img1 asynchronously and binds the request to the image view, so a recycled
        // holder gets the new image in place of the old one.
        Glide.with(context)
                .load(productsData.img1)
                .into(myViewHolder.ivProductItemHorizontalImage);
        // Any is_wish value other than "1" or "0" leaves the heart in whatever state the recycled
        // holder had.
        if (productsData.is_wish.equals("1")) {
            myViewHolder.lbProductItemHorizontalWish.setLiked(true);
        } else if (productsData.is_wish.equals("0")) {
            myViewHolder.lbProductItemHorizontalWish.setLiked(false);
        }

        // Both cart states use the same chip text; only the text colour and background tell an
        // item already in the cart from one that is not.
        if (productsData.is_cart.equals("1")) {
            myViewHolder.chipProductItemHorizontalAddToCart.setText("Add to Cart");
            myViewHolder.chipProductItemHorizontalAddToCart.setTextColor(context.getColor(R.color.white));
            myViewHolder.chipProductItemHorizontalAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
        } else if (productsData.is_cart.equals("0")) {
            myViewHolder.chipProductItemHorizontalAddToCart.setText("Add to Cart");
            myViewHolder.chipProductItemHorizontalAddToCart.setTextColor(context.getColor(R.color.black));
            myViewHolder.chipProductItemHorizontalAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
        }

        // Binding replaces the listener from any earlier bind, so it always acts on the item now
        // shown; updating is_wish on the item keeps a later rebind in step with the tap.
        myViewHolder.lbProductItemHorizontalWish.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "1";
                    Fav.addToWishList(context, productsData.p_id, myViewHolder.lbProductItemHorizontalWish);
                } else {
                    // The button has already toggled to liked by the time this runs, so it is
                    // reset before the login page opens.
                    likeButton.setLiked(false);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "0";
                    Fav.removeFromWishList(context, productsData.p_id, myViewHolder.lbProductItemHorizontalWish);
                } else {
                    // An unlike while logged out is undone too, since the wish was not removed.
                    likeButton.setLiked(true);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.chipProductItemHorizontalAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.isLoggedIn()) {
                    // The fragment opens only while the chip reads "Add to Cart", matched without
                    // regard to case; any other chip text makes the tap do nothing.
                    if (myViewHolder.chipProductItemHorizontalAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                        Fav.showCartCustomizeFrag(context, null, productsData, myViewHolder.chipProductItemHorizontalAddToCart, 0);
                    }
                } else {
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity; the image and name
                // views are paired with these transition names, which the detail screen's views
                // must carry for the shared-element animation to run.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, Pair.create(myViewHolder.ivProductItemHorizontalImage, "tnProductImage"), Pair.create(myViewHolder.tvProductItemHorizontalName, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", productsData.p_id);
                intent.putExtra("pro_name", productsData.name);
                intent.putExtra("image", productsData.img1);
                intent.putExtra("is_cart", productsData.is_cart);
                intent.putExtra("pro_purity", productsData.pro_purity);
                // Logged-in users always reach the details screen; the extras carry the cart flag
                // derived during binding.
                if (sessionManager.isLoggedIn()) {
                    context.startActivity(intent, options.toBundle());
                } else {
                    // For logged-out users the lock setting decides: "1" opens login with an empty
                    // message, "0" opens details anyway, and any other value makes the tap do
                    // nothing.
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
        // Read straight from the shared list on each call.
        return productsDataList.size();
    }

    /**
     * Looks up each view once when the row is created so every bind reuses these references
     * instead of searching the row again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductItemHorizontalName, tvProductItemHorizontalWeight, tvProductItemHorizontalViews;
        ImageView ivProductItemHorizontalImage;
        LikeButton lbProductItemHorizontalWish;
        Chip chipProductItemHorizontalAddToCart;
        View vProductItemHorizontalDivider;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductItemHorizontalName = itemView.findViewById(R.id.tvProductItemHorizontalName);
            ivProductItemHorizontalImage = itemView.findViewById(R.id.ivProductItemHorizontalImage);
            tvProductItemHorizontalViews = itemView.findViewById(R.id.tvProductItemHorizontalViews);
            tvProductItemHorizontalWeight = itemView.findViewById(R.id.tvProductItemHorizontalWeight);
            lbProductItemHorizontalWish = itemView.findViewById(R.id.lbProductItemHorizontalWish);
            chipProductItemHorizontalAddToCart = itemView.findViewById(R.id.chipProductItemHorizontalAddToCart);
            vProductItemHorizontalDivider = itemView.findViewById(R.id.vProductItemHorizontalDivider);
        }
    }
}
