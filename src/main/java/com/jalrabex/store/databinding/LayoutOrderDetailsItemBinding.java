/*
 * Wraps one order-details row and exposes its image and six text views as final fields, so callers
 * can fill the row without looking the views up again. Both inflate overloads lead into bind. bind
 * resolves every child by id before it calls the private constructor, so a finished instance holds
 * all seven views. bind can also wrap a row view that was inflated somewhere else, such as a
 * recycled item view.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

public final class LayoutOrderDetailsItemBinding implements ViewBinding {
  /**
   * The row root, handed back by getRoot. bind casts the passed view to LinearLayout, so a root of
   * any other class fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductDetailsItemImage;

  @NonNull
  public final TextView tvProductDetailsItemName;

  @NonNull
  public final TextView tvProductDetailsItemQuantity;

  @NonNull
  public final TextView tvProductDetailsItemRemarks;

  @NonNull
  public final TextView tvProductDetailsItemSize;

  @NonNull
  public final TextView tvProductDetailsItemTotalWeight;

  @NonNull
  public final TextView tvProductDetailsItemWeight;

  private LayoutOrderDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductDetailsItemImage, @NonNull TextView tvProductDetailsItemName,
      @NonNull TextView tvProductDetailsItemQuantity, @NonNull TextView tvProductDetailsItemRemarks,
      @NonNull TextView tvProductDetailsItemSize, @NonNull TextView tvProductDetailsItemTotalWeight,
      @NonNull TextView tvProductDetailsItemWeight) {
    this.rootView = rootView;
    this.ivProductDetailsItemImage = ivProductDetailsItemImage;
    this.tvProductDetailsItemName = tvProductDetailsItemName;
    this.tvProductDetailsItemQuantity = tvProductDetailsItemQuantity;
    this.tvProductDetailsItemRemarks = tvProductDetailsItemRemarks;
    this.tvProductDetailsItemSize = tvProductDetailsItemSize;
    this.tvProductDetailsItemTotalWeight = tvProductDetailsItemTotalWeight;
    this.tvProductDetailsItemWeight = tvProductDetailsItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the row
    // itself rather than the parent. A non-null parent still lets the inflater build matching
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_order_details_item, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value that is passed to bind. Passing true with a null
      // parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The lookups run in the declared order and stop at the first miss. If both the name and the
    // quantity views were absent, the error would name only the name id.
    missingId: {
      id = R.id.ivProductDetailsItemImage;
      ImageView ivProductDetailsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailsItemImage == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemName;
      TextView tvProductDetailsItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemName == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemQuantity;
      TextView tvProductDetailsItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemRemarks;
      TextView tvProductDetailsItemRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemRemarks == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemSize;
      TextView tvProductDetailsItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemSize == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemTotalWeight;
      TextView tvProductDetailsItemTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvProductDetailsItemWeight;
      TextView tvProductDetailsItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsItemWeight == null) {
        break missingId;
      }

      return new LayoutOrderDetailsItemBinding((LinearLayout) rootView, ivProductDetailsItemImage,
          tvProductDetailsItemName, tvProductDetailsItemQuantity, tvProductDetailsItemRemarks,
          tvProductDetailsItemSize, tvProductDetailsItemTotalWeight, tvProductDetailsItemWeight);
    }
    // Reached only through a break. id still holds the last id assigned, whose lookup returned
    // null, and getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
