/*
 * Provides typed references to the six child views of the layout_product_list_vertical layout,
 * whose root must be a RelativeLayout. The one-argument inflate delegates to the three-argument
 * one, which inflates the tree and hands its root to bind. bind finds each child by ID in field
 * order, throws as soon as one is absent, and otherwise builds the instance. The fields are final,
 * so one bind call fixes all six references.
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

public final class LayoutProductListVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductListVerticalItemAddToCart;

  @NonNull
  public final ImageView ivProductListVerticalItemImage;

  @NonNull
  public final LikeButton lbProductListVerticalItemWish;

  @NonNull
  public final TextView tvProductListVerticalItemName;

  @NonNull
  public final TextView tvProductListVerticalItemViews;

  @NonNull
  public final TextView tvProductListVerticalItemWeight;

  private LayoutProductListVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipProductListVerticalItemAddToCart,
      @NonNull ImageView ivProductListVerticalItemImage,
      @NonNull LikeButton lbProductListVerticalItemWish,
      @NonNull TextView tvProductListVerticalItemName,
      @NonNull TextView tvProductListVerticalItemViews,
      @NonNull TextView tvProductListVerticalItemWeight) {
    this.rootView = rootView;
    this.chipProductListVerticalItemAddToCart = chipProductListVerticalItemAddToCart;
    this.ivProductListVerticalItemImage = ivProductListVerticalItemImage;
    this.lbProductListVerticalItemWish = lbProductListVerticalItemWish;
    this.tvProductListVerticalItemName = tvProductListVerticalItemName;
    this.tvProductListVerticalItemViews = tvProductListVerticalItemViews;
    this.tvProductListVerticalItemWeight = tvProductListVerticalItemWeight;
  }

  /**
   * Declares RelativeLayout instead of the View required by ViewBinding, so callers get the
   * concrete root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would then return the parent instead of
    // the root bind needs. A given parent only determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_product_list_vertical, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListVerticalBinding bind(@NonNull View rootView) {
    // Sits outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.chipProductListVerticalItemAddToCart;
      // Searches the views under rootView but not rootView itself. The Chip assignment casts the
      // result, so a view with this ID of another type throws ClassCastException instead of
      // breaking out.
      Chip chipProductListVerticalItemAddToCart = ViewBindings.findChildViewById(rootView, id);
      // A miss breaks out at once. For example, with the image missing, id holds
      // ivProductListVerticalItemImage at the break and the four later lookups never run.
      if (chipProductListVerticalItemAddToCart == null) {
        break missingId;
      }

      id = R.id.ivProductListVerticalItemImage;
      ImageView ivProductListVerticalItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductListVerticalItemImage == null) {
        break missingId;
      }

      id = R.id.lbProductListVerticalItemWish;
      LikeButton lbProductListVerticalItemWish = ViewBindings.findChildViewById(rootView, id);
      if (lbProductListVerticalItemWish == null) {
        break missingId;
      }

      id = R.id.tvProductListVerticalItemName;
      TextView tvProductListVerticalItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListVerticalItemName == null) {
        break missingId;
      }

      id = R.id.tvProductListVerticalItemViews;
      TextView tvProductListVerticalItemViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListVerticalItemViews == null) {
        break missingId;
      }

      id = R.id.tvProductListVerticalItemWeight;
      TextView tvProductListVerticalItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListVerticalItemWeight == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed; a different root type
      // throws ClassCastException here.
      return new LayoutProductListVerticalBinding((RelativeLayout) rootView,
          chipProductListVerticalItemAddToCart, ivProductListVerticalItemImage,
          lbProductListVerticalItemWish, tvProductListVerticalItemName,
          tvProductListVerticalItemViews, tvProductListVerticalItemWeight);
    }
    // Reached only by a break; getResourceName yields the package:type/entry name of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
