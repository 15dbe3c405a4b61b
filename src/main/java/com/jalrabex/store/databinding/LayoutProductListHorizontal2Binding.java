/*
 * Gives typed access to the six child views of the layout_product_list_horizontal2 layout, whose
 * root must be a RelativeLayout. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each child by ID, throws at the first one it cannot find, and otherwise hands all of
 * them to the private constructor. Lookups run once per bind call, so callers read the final
 * fields instead of searching the tree again.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.jalrabex.store.R;

public final class LayoutProductListHorizontal2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductItemHorizontal2AddToCart;

  @NonNull
  public final ImageView ivProductItemHorizontal2Image;

  @NonNull
  public final LikeButton lbProductItemHorizontal2Wish;

  @NonNull
  public final TextView tvProductItemHorizontal2Name;

  @NonNull
  public final TextView tvProductItemHorizontal2Views;

  @NonNull
  public final TextView tvProductItemHorizontal2Weight;

  private LayoutProductListHorizontal2Binding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipProductItemHorizontal2AddToCart,
      @NonNull ImageView ivProductItemHorizontal2Image,
      @NonNull LikeButton lbProductItemHorizontal2Wish,
      @NonNull TextView tvProductItemHorizontal2Name,
      @NonNull TextView tvProductItemHorizontal2Views,
      @NonNull TextView tvProductItemHorizontal2Weight) {
    this.rootView = rootView;
    this.chipProductItemHorizontal2AddToCart = chipProductItemHorizontal2AddToCart;
    this.ivProductItemHorizontal2Image = ivProductItemHorizontal2Image;
    this.lbProductItemHorizontal2Wish = lbProductItemHorizontal2Wish;
    this.tvProductItemHorizontal2Name = tvProductItemHorizontal2Name;
    this.tvProductItemHorizontal2Views = tvProductItemHorizontal2Views;
    this.tvProductItemHorizontal2Weight = tvProductItemHorizontal2Weight;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListHorizontal2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListHorizontal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // inflated root. The parent only shapes the root's LayoutParams, and the manual add below
    // keeps bind working on the root.
    View root = inflater.inflate(R.layout.layout_product_list_horizontal2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListHorizontal2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.chipProductItemHorizontal2AddToCart;
      // The search covers descendants of rootView, not rootView itself. Assigning to Chip casts
      // the result, so a view with this ID but another type throws ClassCastException rather than
      // counting as missing.
      Chip chipProductItemHorizontal2AddToCart = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and the first miss ends the block. For example, with both the
      // image and the name absent, only the image ID is reported.
      if (chipProductItemHorizontal2AddToCart == null) {
        break missingId;
      }

      id = R.id.ivProductItemHorizontal2Image;
      ImageView ivProductItemHorizontal2Image = ViewBindings.findChildViewById(rootView, id);
      if (ivProductItemHorizontal2Image == null) {
        break missingId;
      }

      id = R.id.lbProductItemHorizontal2Wish;
      LikeButton lbProductItemHorizontal2Wish = ViewBindings.findChildViewById(rootView, id);
      if (lbProductItemHorizontal2Wish == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontal2Name;
      TextView tvProductItemHorizontal2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontal2Name == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontal2Views;
      TextView tvProductItemHorizontal2Views = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontal2Views == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontal2Weight;
      TextView tvProductItemHorizontal2Weight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontal2Weight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, but only after all six children were
      // found.
      return new LayoutProductListHorizontal2Binding((RelativeLayout) rootView,
          chipProductItemHorizontal2AddToCart, ivProductItemHorizontal2Image,
          lbProductItemHorizontal2Wish, tvProductItemHorizontal2Name,
          tvProductItemHorizontal2Views, tvProductItemHorizontal2Weight);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
