/*
 * Binds the zoomed product image layout, R.layout.activity_product_details_image_zoom_a, to one
 * object holding its five required child views under a LinearLayout root. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each id in order, throws a
 * NullPointerException naming the first missing one, and otherwise calls the private constructor.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrabex.store.R;

public final class ActivityProductDetailsImageZoomABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImagesBack;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final TabLayout tlMultipleImageZoomMain;

  @NonNull
  public final ViewPager vpProductDetailsImageZoomMain;

  /**
   * Private; parameter order must match the arguments passed in bind's return statement.
   */
  private ActivityProductDetailsImageZoomABinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImagesBack, @NonNull LinearLayout layoutDots,
      @NonNull RecyclerView rvProductImages, @NonNull TabLayout tlMultipleImageZoomMain,
      @NonNull ViewPager vpProductDetailsImageZoomMain) {
    this.rootView = rootView;
    this.ivProductImagesBack = ivProductImagesBack;
    this.layoutDots = layoutDots;
    this.rvProductImages = rvProductImages;
    this.tlMultipleImageZoomMain = tlMultipleImageZoomMain;
    this.vpProductDetailsImageZoomMain = vpProductDetailsImageZoomMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsImageZoomABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsImageZoomABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so root stays the layout's own LinearLayout and parent only
    // supplies layout params. The next line attaches it by hand and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_details_image_zoom_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsImageZoomABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing id for the message
    // after the block. If only layoutDots were missing, ivProductImagesBack is found, id becomes
    // R.id.layoutDots, and the error names that id.
    missingId: {
      id = R.id.ivProductImagesBack;
      ImageView ivProductImagesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImagesBack == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.rvProductImages;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
        break missingId;
      }

      id = R.id.tlMultipleImageZoomMain;
      TabLayout tlMultipleImageZoomMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMultipleImageZoomMain == null) {
        break missingId;
      }

      id = R.id.vpProductDetailsImageZoomMain;
      ViewPager vpProductDetailsImageZoomMain = ViewBindings.findChildViewById(rootView, id);
      if (vpProductDetailsImageZoomMain == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // five lookups succeed.
      return new ActivityProductDetailsImageZoomABinding((LinearLayout) rootView,
          ivProductImagesBack, layoutDots, rvProductImages, tlMultipleImageZoomMain,
          vpProductDetailsImageZoomMain);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
