/*
 * Binds a grid of product cards from a list of ProductsData. For each position it works out the
 * cart state from the cart object and shows the name, the view count, and either a price or a
 * weight line, depending on app settings. It loads the image with Glide and reflects wishlist and
 * cart state in the like button and the chip. Wishlist taps, add-to-cart taps and card taps all
 * check login first, and logged-out users go to the login page. The exception is a card tap, which
 * still opens the details screen when the lock setting is "0".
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
import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.Products.ProductsData;

import java.util.List;

public class ProductListAdapterGrid extends RecyclerView.Adapter<ProductListAdapterGrid.MyViewHolder> {

    private Context context;
    private List<ProductsData> productsDataList;
    /**
     * Both are created in onCreateViewHolder and then shared by every binding.
     */
    SessionManager sessionManager;
    AppSetting appSetting;

    public ProductListAdapterGrid(Context context, List<ProductsData> productsDataList) {
        this.context = context;
        this.productsDataList = productsDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // The theme string picks the card layout: "a" and "b" get their variants and any other
        // value gets the default. Every layout must contain the IDs that MyViewHolder looks up.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            default:
                view = layoutInflater.inflate(R.layout.layout_product_list_grid_item, null);
                break;

            case "a":
                view = layoutInflater.inflate(R.layout.layout_product_list_grid_item_a, null);
                break;

            case "b":
                view = layoutInflater.inflate(R.layout.layout_product_list_grid_item_b, null);
                break;

        }
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        return new MyViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        final ProductsData productsData = productsDataList.get(position);

        // The derived values are written back into the model, so the details intent below and
        // later binds see them. A product not in the cart gets count "1" as its starting quantity.
        if (productsData.cart != null) {
            productsData.is_cart = "1";
            productsData.count = productsData.cart.getCount();
        } else {
            productsData.is_cart = "0";
            productsData.count = "1";
        }

        myViewHolder.tvProductListGridItemName.setText(productsData.name);

        myViewHolder.tvProductListGridItemViews.setText(productsData.views + " Views");
        // Price takes priority: when show-price is "1", the weight setting is never consulted and
        // the total is shown after a rupee sign.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvProductListGridItemWeight.setText("₹ " + productsData.total);
            myViewHolder.vProductListGridItemDivider.setVisibility(View.VISIBLE);
        } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
            // These checks compare strings exactly against "0.000". Example: stone "0.000", gross
            // "5.200", net "4.800" gives "G.W: 5.200 gm" and "N.W: 4.800 gm" on two lines. Gross
            // equal to a net of "4.800" gives "4.800 Grams". All zero falls through to the purity
            // text.
            if (!productsData.stone_weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvProductListGridItemWeight.setText(productsData.stone_weight + " ct");
            } else if (!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !productsData.weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvProductListGridItemWeight.setText("G.W: " + productsData.pro_gross_weight + " gm" + "\n" + "N.W: " + productsData.weight + " gm");
            } else if (!productsData.weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvProductListGridItemWeight.setText(productsData.weight + " Grams");
            } else {
                myViewHolder.tvProductListGridItemWeight.setText(productsData.pro_purity);
            }
            myViewHolder.vProductListGridItemDivider.setVisibility(View.VISIBLE);
        } else {
            // With neither setting on, only the divider is hidden.
            myViewHolder.vProductListGridItemDivider.setVisibility(View.GONE);
        }

        Glide.with(context).load(productsData.img1).into(myViewHolder.ivProductListGridItemImage);

        // The like state mirrors is_wish, where "1" means wishlisted and "0" means not.
        if (productsData.is_wish.equals("1")) {
            myViewHolder.lbProductListGridItemWish.setLiked(true);
        } else if (productsData.is_wish.equals("0")) {
            myViewHolder.lbProductListGridItemWish.setLiked(false);
        }

        // Both states show the same label and differ only in colour: white text on the selected
        // background when in the cart, black on the not-selected background otherwise. Because the
        // label is the same, the click check below passes in either state.
        if (productsData.is_cart.equals("1")) {
            myViewHolder.chipProductListGridItemAddToCart.setText("Add to Cart");
            myViewHolder.chipProductListGridItemAddToCart.setTextColor(context.getColor(R.color.white));
            myViewHolder.chipProductListGridItemAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
        } else if (productsData.is_cart.equals("0")) {
            myViewHolder.chipProductListGridItemAddToCart.setText("Add to Cart");
            myViewHolder.chipProductListGridItemAddToCart.setTextColor(context.getColor(R.color.black));
            myViewHolder.chipProductListGridItemAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
        }

        // Each bind replaces the listener. A logged-in toggle updates is_wish and calls Fav with
        // the button. When logged out, the visual toggle is reverted before the login page opens,
        // so the heart does not show a change that was never saved.
        myViewHolder.lbProductListGridItemWish.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "1";
                    Fav.addToWishList(context, productsData.p_id, myViewHolder.lbProductListGridItemWish);
                } else {
                    likeButton.setLiked(false);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    productsData.is_wish = "0";
                    Fav.removeFromWishList(context, productsData.p_id, myViewHolder.lbProductListGridItemWish);
                } else {
                    likeButton.setLiked(true);
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.chipProductListGridItemAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.isLoggedIn()) {
                    if (myViewHolder.chipProductListGridItemAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                        // Opens the cart customization screen through Fav, passing the product and
                        // the chip, with no second argument and 0 as the last one.
                        Fav.showCartCustomizeFrag(context, null, productsData, myViewHolder.chipProductListGridItemAddToCart, 0);
                    }
                } else {
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }
            }
        });

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity.
                // The transition names "tnProductImage" and "tnProductTitle" pair the card's image
                // and title with views on the details screen.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        (Activity) context,
                        Pair.create(myViewHolder.ivProductListGridItemImage, "tnProductImage"),
                        Pair.create(myViewHolder.tvProductListGridItemName, "tnProductTitle")
                );

                // The intent carries the id, name, first image, derived cart flag and purity, so
                // the details screen can show something before it loads its own data.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", productsData.p_id);
                intent.putExtra("pro_name", productsData.name);
                intent.putExtra("image", productsData.img1);
                intent.putExtra("is_cart", productsData.is_cart);
                intent.putExtra("pro_purity", productsData.pro_purity);

                if (sessionManager.isLoggedIn()) {
                    context.startActivity(intent, options.toBundle());
                } else {
                    // For guests, a lock setting of "0" opens details and "1" opens login with an
                    // empty message; any other value does nothing on tap.
                    switch (appSetting.getHasLock()) {
                        case "0":
                            context.startActivity(intent, options.toBundle());
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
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
     * Looks up each card view once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductListGridItemName, tvProductListGridItemViews, tvProductListGridItemWeight;
        LikeButton lbProductListGridItemWish;
        ImageView ivProductListGridItemImage;
        Chip chipProductListGridItemAddToCart;
        View vProductListGridItemDivider;

        MyViewHolder(View itemView) {
            super(itemView);
            tvProductListGridItemName = itemView.findViewById(R.id.tvProductListGridItemName);
            ivProductListGridItemImage = itemView.findViewById(R.id.ivProductListGridItemImage);
            tvProductListGridItemViews = itemView.findViewById(R.id.tvProductListGridItemViews);
            tvProductListGridItemWeight = itemView.findViewById(R.id.tvProductListGridItemWeight);
            lbProductListGridItemWish = itemView.findViewById(R.id.lbProductListGridItemWish);
            chipProductListGridItemAddToCart = itemView.findViewById(R.id.chipProductListGridItemAddToCart);
            vProductListGridItemDivider = itemView.findViewById(R.id.vProductListGridItemDivider);
        }
    }
}
