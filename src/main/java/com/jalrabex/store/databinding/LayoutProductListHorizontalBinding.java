/*
 * Wraps the seven child views of the layout_product_list_horizontal layout in typed, final fields;
 * the layout root must be a RelativeLayout. Both inflate overloads funnel into the three-argument
 * one, which inflates the tree and hands the root to bind. bind checks the child IDs in a fixed
 * order, throws at the first one it cannot find, and otherwise creates the instance. Callers then
 * use the fields directly instead of repeating the search.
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

public final class LayoutProductListHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductItemHorizontalAddToCart;

  @NonNull
  public final ImageView ivProductItemHorizontalImage;

  @NonNull
  public final LikeButton lbProductItemHorizontalWish;

  @NonNull
  public final TextView tvProductItemHorizontalName;

  @NonNull
  public final TextView tvProductItemHorizontalViews;

  @NonNull
  public final TextView tvProductItemHorizontalWeight;

  @NonNull
  public final View vProductItemHorizontalDivider;

  private LayoutProductListHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipProductItemHorizontalAddToCart,
      @NonNull ImageView ivProductItemHorizontalImage,
      @NonNull LikeButton lbProductItemHorizontalWish,
      @NonNull TextView tvProductItemHorizontalName,
      @NonNull TextView tvProductItemHorizontalViews,
      @NonNull TextView tvProductItemHorizontalWeight,
      @NonNull View vProductItemHorizontalDivider) {
    this.rootView = rootView;
    this.chipProductItemHorizontalAddToCart = chipProductItemHorizontalAddToCart;
    this.ivProductItemHorizontalImage = ivProductItemHorizontalImage;
    this.lbProductItemHorizontalWish = lbProductItemHorizontalWish;
    this.tvProductItemHorizontalName = tvProductItemHorizontalName;
    this.tvProductItemHorizontalViews = tvProductItemHorizontalViews;
    this.tvProductItemHorizontalWeight = tvProductItemHorizontalWeight;
    this.vProductItemHorizontalDivider = vProductItemHorizontalDivider;
  }

  /**
   * Gives the root its concrete RelativeLayout type instead of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no LayoutParams are built for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the root that bind must receive. A given parent only selects the root's LayoutParams type.
    View root = inflater.inflate(R.layout.layout_product_list_horizontal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListHorizontalBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the code after it can still read which ID failed.
    int id;
    missingId: {
      id = R.id.chipProductItemHorizontalAddToCart;
      // Descendants of rootView are searched, not rootView itself. The Chip assignment casts the
      // result, so a matching ID on another view type throws ClassCastException instead of being
      // treated as missing.
      Chip chipProductItemHorizontalAddToCart = ViewBindings.findChildViewById(rootView, id);
      // The first missing child ends the block. For example, a tree lacking only the divider
      // passes six checks and breaks on the seventh, reporting vProductItemHorizontalDivider.
      if (chipProductItemHorizontalAddToCart == null) {
        break missingId;
      }

      id = R.id.ivProductItemHorizontalImage;
      ImageView ivProductItemHorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductItemHorizontalImage == null) {
        break missingId;
      }

      id = R.id.lbProductItemHorizontalWish;
      LikeButton lbProductItemHorizontalWish = ViewBindings.findChildViewById(rootView, id);
      if (lbProductItemHorizontalWish == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontalName;
      TextView tvProductItemHorizontalName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontalName == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontalViews;
      TextView tvProductItemHorizontalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontalViews == null) {
        break missingId;
      }

      id = R.id.tvProductItemHorizontalWeight;
      TextView tvProductItemHorizontalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemHorizontalWeight == null) {
        break missingId;
      }

      id = R.id.vProductItemHorizontalDivider;
      // Declared as plain View, so the divider may be any view class; only its absence breaks out.
      View vProductItemHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductItemHorizontalDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after all seven children resolve, so a wrong root type
      // throws ClassCastException at this point.
      return new LayoutProductListHorizontalBinding((RelativeLayout) rootView,
          chipProductItemHorizontalAddToCart, ivProductItemHorizontalImage,
          lbProductItemHorizontalWish, tvProductItemHorizontalName, tvProductItemHorizontalViews,
          tvProductItemHorizontalWeight, vProductItemHorizontalDivider);
    }
    // Runs only after a break; getResourceName converts the failing ID into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
