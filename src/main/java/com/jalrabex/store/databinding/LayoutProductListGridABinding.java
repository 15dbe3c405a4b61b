/*
 * Binds a product grid cell whose RelativeLayout root holds a Chip, a CustomNumberPicker, an
 * ImageView, a LikeButton, three text views and a plain View, each kept as a final field. Either
 * inflate overload reads layout_product_list_grid_a and passes the root to bind. bind looks up all
 * eight children in a fixed order and builds the instance only if none is missing. The ids and
 * field types match those of LayoutProductListGridBinding, so the two classes differ only in the
 * layout resource that inflate reads.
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
import com.jalrabex.store.CustomNumberPicker;
import com.jalrabex.store.R;

public final class LayoutProductListGridABinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductListGridAddToCart;

  @NonNull
  public final CustomNumberPicker cnpProductListGridCount;

  @NonNull
  public final ImageView ivProductListGridImage;

  @NonNull
  public final LikeButton lbProductListGridLike;

  @NonNull
  public final TextView tvProductListGridName;

  @NonNull
  public final TextView tvProductListGridViews;

  @NonNull
  public final TextView tvProductListGridWeight;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View vProductListGridDivider;

  private LayoutProductListGridABinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipProductListGridAddToCart,
      @NonNull CustomNumberPicker cnpProductListGridCount,
      @NonNull ImageView ivProductListGridImage, @NonNull LikeButton lbProductListGridLike,
      @NonNull TextView tvProductListGridName, @NonNull TextView tvProductListGridViews,
      @NonNull TextView tvProductListGridWeight, @NonNull View vProductListGridDivider) {
    this.rootView = rootView;
    this.chipProductListGridAddToCart = chipProductListGridAddToCart;
    this.cnpProductListGridCount = cnpProductListGridCount;
    this.ivProductListGridImage = ivProductListGridImage;
    this.lbProductListGridLike = lbProductListGridLike;
    this.tvProductListGridName = tvProductListGridName;
    this.tvProductListGridViews = tvProductListGridViews;
    this.tvProductListGridWeight = tvProductListGridWeight;
    this.vProductListGridDivider = vProductListGridDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListGridABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the cell root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListGridABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the cell itself rather than the parent. This
    // is the view that bind must receive.
    View root = inflater.inflate(R.layout.layout_product_list_grid_a, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListGridABinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step records its id before the lookup, so a break carries the id of the first missing
    // view out of the block. If the chip and the picker were both absent, only the chip id would
    // be reported.
    missingId: {
      id = R.id.chipProductListGridAddToCart;
      Chip chipProductListGridAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (chipProductListGridAddToCart == null) {
        break missingId;
      }

      id = R.id.cnpProductListGridCount;
      CustomNumberPicker cnpProductListGridCount = ViewBindings.findChildViewById(rootView, id);
      if (cnpProductListGridCount == null) {
        break missingId;
      }

      id = R.id.ivProductListGridImage;
      ImageView ivProductListGridImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductListGridImage == null) {
        break missingId;
      }

      id = R.id.lbProductListGridLike;
      LikeButton lbProductListGridLike = ViewBindings.findChildViewById(rootView, id);
      if (lbProductListGridLike == null) {
        break missingId;
      }

      id = R.id.tvProductListGridName;
      TextView tvProductListGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListGridName == null) {
        break missingId;
      }

      id = R.id.tvProductListGridViews;
      TextView tvProductListGridViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListGridViews == null) {
        break missingId;
      }

      id = R.id.tvProductListGridWeight;
      TextView tvProductListGridWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductListGridWeight == null) {
        break missingId;
      }

      id = R.id.vProductListGridDivider;
      // The divider lookup comes last. A cell missing only this view still fails after the seven
      // earlier lookups succeed.
      View vProductListGridDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductListGridDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when bind is handed a root of another
      // class, even if every child was found.
      return new LayoutProductListGridABinding((RelativeLayout) rootView,
          chipProductListGridAddToCart, cnpProductListGridCount, ivProductListGridImage,
          lbProductListGridLike, tvProductListGridName, tvProductListGridViews,
          tvProductListGridWeight, vProductListGridDivider);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
