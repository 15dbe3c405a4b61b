/*
 * Gives typed access to the seven child views of the layout_product_list_horizontal_a layout,
 * whose root must be a RelativeLayout. The one-argument inflate delegates to the three-argument
 * one, which inflates the tree and passes its root to bind. bind finds every child by ID, throws
 * on the first one it cannot find, and otherwise hands them all to the private constructor. The
 * fields are final, so one bind call fixes the references for the life of the instance.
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

public final class LayoutProductListHorizontalABinding implements ViewBinding {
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

  private LayoutProductListHorizontalABinding(@NonNull RelativeLayout rootView,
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
   * Overrides the View-typed ViewBinding getter with a RelativeLayout return, sparing callers a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListHorizontalABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater creates no LayoutParams for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListHorizontalABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because the inflater would otherwise return the parent
    // instead of the inflated root. A non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_product_list_horizontal_a, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListHorizontalABinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the exception path below can name the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.chipProductItemHorizontalAddToCart;
      // Only descendants of rootView are searched. The assignment casts to Chip, so a same-ID view
      // of another type throws ClassCastException instead of being reported as missing.
      Chip chipProductItemHorizontalAddToCart = ViewBindings.findChildViewById(rootView, id);
      // The first miss in field order ends the block. For example, if lbProductItemHorizontalWish
      // and the divider are both absent, the message names only lbProductItemHorizontalWish.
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
      // Typed as plain View, so any view class with this ID passes; only its absence fails.
      View vProductItemHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductItemHorizontalDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new LayoutProductListHorizontalABinding((RelativeLayout) rootView,
          chipProductItemHorizontalAddToCart, ivProductItemHorizontalImage,
          lbProductItemHorizontalWish, tvProductItemHorizontalName, tvProductItemHorizontalViews,
          tvProductItemHorizontalWeight, vProductItemHorizontalDivider);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
