/*
 * Builds typed references to every view of the cart item layout, whose root is a LinearLayout
 * containing a SwipeLayout, a Chip, a CustomNumberPicker, image views, nested linear layouts and
 * text views. Both inflate overloads produce the layout's root and pass it to bind, and callers
 * who already hold an inflated root can call bind directly. bind looks up each required child by
 * id and only then runs the private constructor. All references are final and set once, so a
 * binding belongs to a single view tree and must be rebuilt with bind for a new one.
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.chip.Chip;
import com.jalrabex.store.CustomNumberPicker;
import com.jalrabex.store.R;

public final class LayoutCartItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipCartItemCustomize;

  @NonNull
  public final CustomNumberPicker cnpCartItemCount;

  @NonNull
  public final ImageView ivCartItemClose;

  @NonNull
  public final ImageView ivCartItemImage;

  @NonNull
  public final ImageView ivCartItemMore;

  @NonNull
  public final LinearLayout llCartItemCustomize;

  @NonNull
  public final LinearLayout llCartItemDelete;

  @NonNull
  public final LinearLayout llCartItemMoveToWishList;

  @NonNull
  public final SwipeLayout slCartItemMain;

  @NonNull
  public final TextView tvCartItemName;

  @NonNull
  public final TextView tvCartItemPrice;

  @NonNull
  public final TextView tvCartItemPurity;

  @NonNull
  public final TextView tvCartItemQuantity;

  @NonNull
  public final TextView tvCartItemSize;

  @NonNull
  public final TextView tvCartItemTotalWeight;

  @NonNull
  public final TextView tvCartItemWeight;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipCartItemCustomize, @NonNull CustomNumberPicker cnpCartItemCount,
      @NonNull ImageView ivCartItemClose, @NonNull ImageView ivCartItemImage,
      @NonNull ImageView ivCartItemMore, @NonNull LinearLayout llCartItemCustomize,
      @NonNull LinearLayout llCartItemDelete, @NonNull LinearLayout llCartItemMoveToWishList,
      @NonNull SwipeLayout slCartItemMain, @NonNull TextView tvCartItemName,
      @NonNull TextView tvCartItemPrice, @NonNull TextView tvCartItemPurity,
      @NonNull TextView tvCartItemQuantity, @NonNull TextView tvCartItemSize,
      @NonNull TextView tvCartItemTotalWeight, @NonNull TextView tvCartItemWeight) {
    this.rootView = rootView;
    this.chipCartItemCustomize = chipCartItemCustomize;
    this.cnpCartItemCount = cnpCartItemCount;
    this.ivCartItemClose = ivCartItemClose;
    this.ivCartItemImage = ivCartItemImage;
    this.ivCartItemMore = ivCartItemMore;
    this.llCartItemCustomize = llCartItemCustomize;
    this.llCartItemDelete = llCartItemDelete;
    this.llCartItemMoveToWishList = llCartItemMoveToWishList;
    this.slCartItemMain = slCartItemMain;
    this.tvCartItemName = tvCartItemName;
    this.tvCartItemPrice = tvCartItemPrice;
    this.tvCartItemPurity = tvCartItemPurity;
    this.tvCartItemQuantity = tvCartItemQuantity;
    this.tvCartItemSize = tvCartItemSize;
    this.tvCartItemTotalWeight = tvCartItemTotalWeight;
    this.tvCartItemWeight = tvCartItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from the XML have no parent to resolve against
   * and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout attributes can become layout params
   * for that parent type. If attachToParent is true, parent must be non-null, otherwise
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind is given that root.
    View root = inflater.inflate(R.layout.layout_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is absent, so a
   * partly filled binding is never returned.
   */
  @NonNull
  public static LayoutCartItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any break leaves this labeled block, skipping the remaining lookups and the constructor, and
    // lands on the error path below.
    missingId: {
      id = R.id.chipCartItemCustomize;
      // The found view is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      Chip chipCartItemCustomize = ViewBindings.findChildViewById(rootView, id);
      if (chipCartItemCustomize == null) {
        break missingId;
      }

      id = R.id.cnpCartItemCount;
      CustomNumberPicker cnpCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cnpCartItemCount == null) {
        break missingId;
      }

      id = R.id.ivCartItemClose;
      ImageView ivCartItemClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCartItemClose == null) {
        break missingId;
      }

      id = R.id.ivCartItemImage;
      ImageView ivCartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCartItemImage == null) {
        break missingId;
      }

      id = R.id.ivCartItemMore;
      ImageView ivCartItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCartItemMore == null) {
        break missingId;
      }

      id = R.id.llCartItemCustomize;
      LinearLayout llCartItemCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llCartItemCustomize == null) {
        break missingId;
      }

      id = R.id.llCartItemDelete;
      LinearLayout llCartItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (llCartItemDelete == null) {
        break missingId;
      }

      id = R.id.llCartItemMoveToWishList;
      LinearLayout llCartItemMoveToWishList = ViewBindings.findChildViewById(rootView, id);
      if (llCartItemMoveToWishList == null) {
        break missingId;
      }

      id = R.id.slCartItemMain;
      SwipeLayout slCartItemMain = ViewBindings.findChildViewById(rootView, id);
      if (slCartItemMain == null) {
        break missingId;
      }

      id = R.id.tvCartItemName;
      TextView tvCartItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemName == null) {
        break missingId;
      }

      id = R.id.tvCartItemPrice;
      TextView tvCartItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemPrice == null) {
        break missingId;
      }

      id = R.id.tvCartItemPurity;
      TextView tvCartItemPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemPurity == null) {
        break missingId;
      }

      id = R.id.tvCartItemQuantity;
      TextView tvCartItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvCartItemSize;
      TextView tvCartItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemSize == null) {
        break missingId;
      }

      id = R.id.tvCartItemTotalWeight;
      TextView tvCartItemTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvCartItemWeight;
      TextView tvCartItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemWeight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new LayoutCartItemBinding((LinearLayout) rootView, chipCartItemCustomize,
          cnpCartItemCount, ivCartItemClose, ivCartItemImage, ivCartItemMore, llCartItemCustomize,
          llCartItemDelete, llCartItemMoveToWishList, slCartItemMain, tvCartItemName,
          tvCartItemPrice, tvCartItemPurity, tvCartItemQuantity, tvCartItemSize,
          tvCartItemTotalWeight, tvCartItemWeight);
    }
    // Example: if tvCartItemName is missing, id was last set to R.id.tvCartItemName, so its full
    // resource name ends the message, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
