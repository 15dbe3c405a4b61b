/*
 * Binds the activity_recently_viewed_b layout, whose LinearLayout root contains a back ImageView
 * and a RecyclerView, to final typed fields. The one-argument inflate forwards to the
 * three-argument one with no parent; that one inflates and optionally attaches the tree, and bind
 * finds each child by id before constructing the binding.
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

import com.jalrabex.store.R;

public final class ActivityRecentlyViewedBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecentlyViewedBack;

  @NonNull
  public final RecyclerView rvRecentlyViewedMain;

  private ActivityRecentlyViewedBBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecentlyViewedBack, @NonNull RecyclerView rvRecentlyViewedMain) {
    this.rootView = rootView;
    this.ivRecentlyViewedBack = ivRecentlyViewedBack;
    this.rvRecentlyViewedMain = rvRecentlyViewedMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than the View the interface
    // asks for.
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyViewedBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyViewedBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the tree is added exactly
    // once, by the addView call that follows; parent then must not be null.
    View root = inflater.inflate(R.layout.activity_recently_viewed_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyViewedBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; if the back
    // ImageView is missing, the RecyclerView is never searched for.
    missingId: {
      id = R.id.ivRecentlyViewedBack;
      ImageView ivRecentlyViewedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyViewedBack == null) {
        break missingId;
      }

      id = R.id.rvRecentlyViewedMain;
      RecyclerView rvRecentlyViewedMain = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyViewedMain == null) {
        break missingId;
      }

      return new ActivityRecentlyViewedBBinding((LinearLayout) rootView, ivRecentlyViewedBack,
          rvRecentlyViewedMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
