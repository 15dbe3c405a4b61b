/*
 * Gives typed access to the metal rate item layout: a RelativeLayout root with one image view and
 * four text views. Both inflate overloads create the layout and pass its root to bind. bind finds
 * the image first and then the four text views in a fixed order, and builds the binding only after
 * all five are found. A binding stays tied to the tree it was built from.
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

import com.jalrabex.store.R;

public final class LayoutMetalRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMetalRateItemImage;

  @NonNull
  public final TextView tvMetalRateItemName;

  @NonNull
  public final TextView tvMetalRateItemPurity;

  @NonNull
  public final TextView tvMetalRateItemRate;

  @NonNull
  public final TextView tvMetalRateItemTime;

  /**
   * Private so that every binding comes from bind with all five views already checked.
   */
  private LayoutMetalRateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMetalRateItemImage, @NonNull TextView tvMetalRateItemName,
      @NonNull TextView tvMetalRateItemPurity, @NonNull TextView tvMetalRateItemRate,
      @NonNull TextView tvMetalRateItemTime) {
    this.rootView = rootView;
    this.ivMetalRateItemImage = ivMetalRateItemImage;
    this.tvMetalRateItemName = tvMetalRateItemName;
    this.tvMetalRateItemPurity = tvMetalRateItemPurity;
    this.tvMetalRateItemRate = tvMetalRateItemRate;
    this.tvMetalRateItemTime = tvMetalRateItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMetalRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMetalRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. When
    // attachToParent is true, the later addView call throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.layout_metal_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so only that view is
   * reported, even when later ones are also absent.
   */
  @NonNull
  public static LayoutMetalRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMetalRateItemImage;
      ImageView ivMetalRateItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMetalRateItemImage == null) {
        break missingId;
      }

      id = R.id.tvMetalRateItemName;
      TextView tvMetalRateItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateItemName == null) {
        break missingId;
      }

      id = R.id.tvMetalRateItemPurity;
      TextView tvMetalRateItemPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateItemPurity == null) {
        break missingId;
      }

      id = R.id.tvMetalRateItemRate;
      TextView tvMetalRateItemRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateItemRate == null) {
        break missingId;
      }

      id = R.id.tvMetalRateItemTime;
      TextView tvMetalRateItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateItemTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException after every child was found.
      return new LayoutMetalRateBinding((RelativeLayout) rootView, ivMetalRateItemImage,
          tvMetalRateItemName, tvMetalRateItemPurity, tvMetalRateItemRate, tvMetalRateItemTime);
    }
    // Example: if the image and name views exist but tvMetalRateItemPurity does not, id holds that
    // id, its resource name is appended to the message, and the rate and time lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
