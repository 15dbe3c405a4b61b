/*
 * Collects typed references to the seven child views of the layout_product_list_horizontal_b
 * layout, whose root must be a RelativeLayout. Inflation goes through the three-argument inflate,
 * which hands the new root to bind. bind resolves each child ID in turn, stops with an exception
 * at the first absent one, and otherwise builds the instance through the private constructor.
 * Because every field is final and non-null, a built instance never needs further lookups.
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

public final class LayoutProductListHorizontalBBinding implements ViewBinding {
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

  private LayoutProductListHorizontalBBinding(@NonNull RelativeLayout rootView,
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
   * Returns the root as RelativeLayout rather than the View declared by ViewBinding, so no cast is
   * needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListHorizontalBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListHorizontalBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, since attaching there would make it return the
    // parent. The parent still decides which LayoutParams type the root gets.
    View root = inflater.inflate(R.layout.layout_product_list_horizontal_b, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListHorizontalBBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, once a lookup breaks out, the failing ID is still
    // known.
    int id;
    missingId: {
      id = R.id.chipProductItemHorizontalAddToCart;
      // The lookup searches below rootView but skips rootView itself. The result is cast to Chip
      // on assignment, so a wrongly typed view with this ID throws ClassCastException rather than
      // breaking out.
      Chip chipProductItemHorizontalAddToCart = ViewBindings.findChildViewById(rootView, id);
      // Checks follow field order and stop at the first miss. For example, if the name and weight
      // views are both absent, id is left at the name ID, since weight is never checked.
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
      // As a plain View, the divider may be any view class; only a missing ID fails.
      View vProductItemHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductItemHorizontalDivider == null) {
        break missingId;
      }

      // The root is cast only after all seven children resolve; a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutProductListHorizontalBBinding((RelativeLayout) rootView,
          chipProductItemHorizontalAddToCart, ivProductItemHorizontalImage,
          lbProductItemHorizontalWish, tvProductItemHorizontalName, tvProductItemHorizontalViews,
          tvProductItemHorizontalWeight, vProductItemHorizontalDivider);
    }
    // Only reachable by a break; getResourceName renders the failing ID as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
