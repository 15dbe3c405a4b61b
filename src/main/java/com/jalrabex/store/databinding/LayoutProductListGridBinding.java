/*
 * Binds a product grid cell from layout_product_list_grid, keeping its eight children as final
 * fields: a Chip, a CustomNumberPicker, an ImageView, a LikeButton, three text views and a divider
 * View under a RelativeLayout root. Either inflate overload inflates the layout and delegates to
 * bind. bind finds each child by id in a fixed order and calls the private constructor only when
 * all are present. A caller can also pass an already inflated cell to bind directly, for example a
 * recycled view.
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

public final class LayoutProductListGridBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductListGridAddToCart;

  @NonNull
  public final CustomNumberPicker cnpProductListGridCount;

  /**
   * Typed as ImageView, so any ImageView subclass under this id, such as a ShapeableImageView,
   * also passes bind.
   */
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
   * A plain View whose only requirement is that a view with this id exists.
   */
  @NonNull
  public final View vProductListGridDivider;

  private LayoutProductListGridBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutProductListGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the cell root that bind needs. A given
    // parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_product_list_grid, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListGridBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Labeled block: each lookup assigns id before searching, so the first null result breaks out
    // with that id intact. If the picker and the like button were both missing, only the picker id
    // would be reported.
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

      // The divider is checked last, so its absence surfaces only after the seven earlier views
      // were found.
      id = R.id.vProductListGridDivider;
      View vProductListGridDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductListGridDivider == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast throws ClassCastException if the given root
      // is not a RelativeLayout.
      return new LayoutProductListGridBinding((RelativeLayout) rootView,
          chipProductListGridAddToCart, cnpProductListGridCount, ivProductListGridImage,
          lbProductListGridLike, tvProductListGridName, tvProductListGridViews,
          tvProductListGridWeight, vProductListGridDivider);
    }
    // getResourceName gives the id's package:type/entry name, so the NullPointerException message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
