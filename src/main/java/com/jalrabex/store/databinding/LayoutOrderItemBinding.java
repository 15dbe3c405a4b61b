/*
 * Holds the views of one order summary row as final fields: an image, a MaterialButton and five
 * text views inside a LinearLayout. Either inflate overload reads the row layout and hands its
 * root to bind. bind finds every required child by id before it calls the private constructor.
 * Because bind accepts any existing view, it can also wrap a row that other code inflated.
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

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.R;

public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderItemImage;

  @NonNull
  public final MaterialButton mbOrderItemViewAll;

  @NonNull
  public final TextView tvOrderItemDate;

  @NonNull
  public final TextView tvOrderItemName;

  @NonNull
  public final TextView tvOrderItemOrderNumber;

  @NonNull
  public final TextView tvOrderItemQuantity;

  @NonNull
  public final TextView tvOrderItemWeight;

  private LayoutOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderItemImage, @NonNull MaterialButton mbOrderItemViewAll,
      @NonNull TextView tvOrderItemDate, @NonNull TextView tvOrderItemName,
      @NonNull TextView tvOrderItemOrderNumber, @NonNull TextView tvOrderItemQuantity,
      @NonNull TextView tvOrderItemWeight) {
    this.rootView = rootView;
    this.ivOrderItemImage = ivOrderItemImage;
    this.mbOrderItemViewAll = mbOrderItemViewAll;
    this.tvOrderItemDate = tvOrderItemDate;
    this.tvOrderItemName = tvOrderItemName;
    this.tvOrderItemOrderNumber = tvOrderItemOrderNumber;
    this.tvOrderItemQuantity = tvOrderItemQuantity;
    this.tvOrderItemWeight = tvOrderItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout itself, which is the view an adapter or container adds.
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root itself. A given parent only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The labeled block serves as an early exit. Each lookup sets id first, so a break leaves the
    // failing id behind for the code after the block.
    missingId: {
      id = R.id.ivOrderItemImage;
      ImageView ivOrderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderItemImage == null) {
        break missingId;
      }

      id = R.id.mbOrderItemViewAll;
      MaterialButton mbOrderItemViewAll = ViewBindings.findChildViewById(rootView, id);
      if (mbOrderItemViewAll == null) {
        break missingId;
      }

      id = R.id.tvOrderItemDate;
      TextView tvOrderItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemDate == null) {
        break missingId;
      }

      id = R.id.tvOrderItemName;
      TextView tvOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemName == null) {
        break missingId;
      }

      id = R.id.tvOrderItemOrderNumber;
      TextView tvOrderItemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderItemQuantity;
      TextView tvOrderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvOrderItemWeight;
      TextView tvOrderItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemWeight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new LayoutOrderItemBinding((LinearLayout) rootView, ivOrderItemImage, mbOrderItemViewAll,
          tvOrderItemDate, tvOrderItemName, tvOrderItemOrderNumber, tvOrderItemQuantity,
          tvOrderItemWeight);
    }
    // The resource name points the message at the exact id entry to check. The failure is raised
    // as an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
