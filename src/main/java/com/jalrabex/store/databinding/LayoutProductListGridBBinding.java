/*
 * Binds a product grid cell from layout_product_list_grid_b: a RelativeLayout root with a Chip, a
 * CustomNumberPicker, a ShapeableImageView, a LikeButton, three text views and a divider View.
 * Both inflate overloads read the layout and pass its root to bind. bind resolves the eight
 * children in a fixed order and only then calls the private constructor. The view ids are the same
 * as in the other grid bindings, but the image is typed as ShapeableImageView rather than
 * ImageView.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.jalrabex.store.CustomNumberPicker;
import com.jalrabex.store.R;

public final class LayoutProductListGridBBinding implements ViewBinding {
  /**
   * The cell root returned by getRoot. bind casts the given view to RelativeLayout before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipProductListGridAddToCart;

  @NonNull
  public final CustomNumberPicker cnpProductListGridCount;

  /**
   * Because the declared type is ShapeableImageView, bind demands that class or a subclass under
   * this id. A plain ImageView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivProductListGridImage;

  @NonNull
  public final LikeButton lbProductListGridLike;

  @NonNull
  public final TextView tvProductListGridName;

  @NonNull
  public final TextView tvProductListGridViews;

  @NonNull
  public final TextView tvProductListGridWeight;

  /**
   * A plain View, so only the presence of a view with this id matters, not its class.
   */
  @NonNull
  public final View vProductListGridDivider;

  private LayoutProductListGridBBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipProductListGridAddToCart,
      @NonNull CustomNumberPicker cnpProductListGridCount,
      @NonNull ShapeableImageView ivProductListGridImage, @NonNull LikeButton lbProductListGridLike,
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
  public static LayoutProductListGridBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the returned root free for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListGridBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the cell root, not the parent. The parent,
    // when present, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_product_list_grid_b, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListGridBBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every step sets id before it searches, so breaking out leaves the id of the first absent
    // view. If the name and weight views were both missing, only the name id would appear in the
    // error.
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

      // The assignment to a ShapeableImageView variable is where the type demand for this id is
      // enforced.
      id = R.id.ivProductListGridImage;
      ShapeableImageView ivProductListGridImage = ViewBindings.findChildViewById(rootView, id);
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
      View vProductListGridDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProductListGridDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast fails with
      // ClassCastException for anything other than a RelativeLayout.
      return new LayoutProductListGridBBinding((RelativeLayout) rootView,
          chipProductListGridAddToCart, cnpProductListGridCount, ivProductListGridImage,
          lbProductListGridLike, tvProductListGridName, tvProductListGridViews,
          tvProductListGridWeight, vProductListGridDivider);
    }
    // Turns the numeric id left by the break into its resource name and raises it as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
