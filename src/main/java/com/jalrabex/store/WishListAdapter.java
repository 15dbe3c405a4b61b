/*
 * Binds each wishlist product to a card that shows its name, its image and either a price or a
 * weight line chosen by AppSetting. Tapping a card opens ProductDetailsActivity with a
 * shared-element transition. Un-liking the delete button removes the product through Fav and drops
 * the row; when the list runs empty, it asks WishListActivity to fetch again after half a second
 * so that screen can show its empty state. The move-to-cart chip opens AddToCartFragment and
 * removes the row once that fragment reports a successful add. The context must be the hosting
 * WishListActivity, because it is cast to Activity, AppCompatActivity and WishListActivity.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.Products.ProductsData;

import java.util.List;
import java.util.Objects;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor keeps the list it is given without copying it, so removals here also change
     * the caller's list.
     */
    private List<ProductsData> productsDataList;

    // shared preference
    SessionManager sessionManager;
    AppSetting appSetting;


    public WishListAdapter(Context ctx, List<ProductsData> data) {
        this.context = ctx;
        productsDataList = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View v;

        // Theme a and the default inflate with no parent, so layout_ attributes on the item's root
        // are not applied. Theme b inflates against the parent without attaching, which keeps
        // them; RecyclerView attaches the view itself in every case.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                v = layoutInflater.inflate(R.layout.layout_wish_list_item_a, null);
                break;
            case "b":
                v = layoutInflater.inflate(R.layout.layout_wish_list_item_b, parent, false);
                break;

            default:
                v = layoutInflater.inflate(R.layout.layout_wish_list_item, null);
                break;
        }
        // to call SessionManager
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        final ProductsData productsData = productsDataList.get(position);
        myViewHolder.tvLayoutWishListName.setText(productsData.name);
        // Price wins when its setting is "1"; otherwise the weight setting picks the first
        // non-zero measure. Example: stone_weight "0.000", pro_gross_weight "5.200" and weight
        // "4.800" give "G.W: 5.200 gm\nN.W: 4.800 gm", while a pro_gross_weight of "4.800" gives
        // "4.800 Grams". The comparisons are on strings, so "4.8" and "4.800" count as different.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            myViewHolder.tvLayoutWishListWeight.setText("\u20B9 " + productsData.total);
        } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
            if (!productsData.stone_weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvLayoutWishListWeight.setText(productsData.stone_weight + " ct");
            } else if (!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !productsData.weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvLayoutWishListWeight.setText("G.W: " + productsData.pro_gross_weight + " gm\nN.W: " + productsData.weight + " gm");
            } else if (!productsData.weight.equalsIgnoreCase("0.000")) {
                myViewHolder.tvLayoutWishListWeight.setText(productsData.weight + " Grams");
            } else {
                myViewHolder.tvLayoutWishListWeight.setText(productsData.purity);
            }
        }

        Glide.with(context)
                .load(productsData.img1)
                .into(myViewHolder.ivLayoutWishListImage);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pairs the image and the weight text with the transition names tnProductImage and
                // tnProductTitle; the detail screen's views must use the same names for the
                // shared-element animation to run.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                        Pair.create(myViewHolder.ivLayoutWishListImage, "tnProductImage"),
                        Pair.create(myViewHolder.tvLayoutWishListWeight, "tnProductTitle"));

                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", productsData.p_id);
                intent.putExtra("pro_name", productsData.name);
                intent.putExtra("image", productsData.img1);
                intent.putExtra("is_cart", "0");
                intent.putExtra("pro_purity", productsData.pro_purity);
                context.startActivity(intent, options.toBundle());
            }
        });

        // Themes a and b end with the ic_delete_b icon at 22dp; any other theme uses ic_delete at
        // 15dp.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                myViewHolder.lbLayoutWishListDelete.setLikeDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_a));
                myViewHolder.lbLayoutWishListDelete.setIconSizeDp(22);
                myViewHolder.lbLayoutWishListDelete.setLikeDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_b));
                myViewHolder.lbLayoutWishListDelete.setIconSizeDp(22);
                break;
            case "b":
                myViewHolder.lbLayoutWishListDelete.setLikeDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_b));
                myViewHolder.lbLayoutWishListDelete.setIconSizeDp(22);
                break;

            default:
                myViewHolder.lbLayoutWishListDelete.setLikeDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
                myViewHolder.lbLayoutWishListDelete.setIconSizeDp(15);
                break;
        }
        // The liked state follows is_wish; a value other than "1" or "0" leaves the button in
        // whatever state the recycled view had.
        if (productsData.is_wish.equals("1")) {
            myViewHolder.lbLayoutWishListDelete.setLiked(true);
        } else if (productsData.is_wish.equals("0")) {
            myViewHolder.lbLayoutWishListDelete.setLiked(false);
        }
        myViewHolder.lbLayoutWishListDelete.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Re-liking only calls Fav; the row stays in place.
                Fav.addToWishList(context, productsData.p_id, myViewHolder.lbLayoutWishListDelete);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Fav.removeFromWishList(context, productsData.p_id, myViewHolder.lbLayoutWishListDelete);

                // getAdapterPosition gives the row's index in the list at click time;
                // notifyDataSetChanged then rebinds every visible row with the shifted data.
                productsDataList.remove(myViewHolder.getAdapterPosition());
                notifyDataSetChanged();
                // Once no rows are left, the activity reloads, and an empty reply makes it show
                // its empty-state panel.
                if (productsDataList.size() < 1) {

                    // Handler() binds to the current thread's looper, which is the main thread
                    // because click callbacks run there; the reload is posted 500 ms later.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            ((WishListActivity) context).getData();
                        }
                    }, 500);

                }
            }
        });
        // The row is removed only after AddToCartFragment reports success through the fragment
        // result, not when the chip is tapped.
        myViewHolder.chipLayoutWishListMoveToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View viewd = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_cart_dialog, null);
                builder.setView(viewd);
                MaterialButton moveToCart = viewd.findViewById(R.id.mbCartDialogMoveToCart);
                EditText editText = viewd.findViewById(R.id.etCartDialogComment);

                moveToCart.setText("Move to Cart");
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        editText.post(new Runnable() {
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                });
                editText.requestFocus();

                final AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
                moveToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fav.moveToCart(context, null, productsData.p_id, editText.getText().toString().trim());
                        productsDataList.remove(myViewHolder.getAdapterPosition());
                        notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });

                // set fragment listener for is product added to cart
                ((AppCompatActivity) context).getSupportFragmentManager().setFragmentResultListener("is_added_to_cart", ((AppCompatActivity) context), new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                        // setFragmentResultListener keeps one listener per key on the activity's
                        // fragment manager, so each chip tap replaces the previous one and only
                        // the last tapped row reacts to is_added_to_cart. A bundle without is_cart
                        // counts as false.
                        if (bundle.getBoolean("is_cart",false)) {
                            // the bound position goes stale after earlier item removals
                            int currentPosition = myViewHolder.getAdapterPosition();
                            // NO_POSITION means the holder is no longer bound to a row, so nothing
                            // is removed; notifyItemRemoved animates only that row.
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                productsDataList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                        }
                    }
                });

                // Gson serializes the product to JSON for the fragment's arguments, and the
                // fragment is shown on the activity's fragment manager under the tag
                // add_to_cart_fragment.
                AddToCartFragment addToCartFragment = AddToCartFragment.newInstance(new Gson().toJson(productsData), "1");
                addToCartFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "add_to_cart_fragment");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count shrinks with each local removal.
        return productsDataList.size();
    }

    /**
     * Looks up the five views once per holder; every themed item layout must define all five IDs,
     * or the matching field stays null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLayoutWishListWeight, tvLayoutWishListName;
        ImageView ivLayoutWishListImage;
        LikeButton lbLayoutWishListDelete;
        Chip chipLayoutWishListMoveToCart;

        MyViewHolder(View v) {
            super(v);
            tvLayoutWishListWeight = v.findViewById(R.id.tvLayoutWishListWeight);
            ivLayoutWishListImage = v.findViewById(R.id.ivLayoutWishListImage);
            lbLayoutWishListDelete = v.findViewById(R.id.lbLayoutWishListDelete);
            chipLayoutWishListMoveToCart = v.findViewById(R.id.chipLayoutWishListMoveToCart);
            tvLayoutWishListName = v.findViewById(R.id.tvLayoutWishListName);
        }
    }
}
