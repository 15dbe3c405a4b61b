/*
 * Binds the activity_saved_address_b layout to public final fields for its Chip, back ImageView,
 * two LinearLayout sections, MaterialButton and RecyclerView, with the LinearLayout root kept
 * private behind getRoot. The flow is inflate to bind to the private constructor: inflation
 * produces the tree, bind locates each required child, and construction happens only when all six
 * are found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.jalrabex.store.R;

public final class ActivitySavedAddressBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipSavedAddressAddNew;

  @NonNull
  public final ImageView ivSavedAddressBack;

  @NonNull
  public final LinearLayout llSavedAddressEmptyScreen;

  @NonNull
  public final LinearLayout llSavedAddressMain;

  @NonNull
  public final MaterialButton mbSavedAddressAddNew;

  @NonNull
  public final RecyclerView rvSavedAddressMain;

  /**
   * Called only from bind, after every lookup has returned a view, so each field is set once to a
   * non-null reference.
   */
  private ActivitySavedAddressBBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipSavedAddressAddNew, @NonNull ImageView ivSavedAddressBack,
      @NonNull LinearLayout llSavedAddressEmptyScreen, @NonNull LinearLayout llSavedAddressMain,
      @NonNull MaterialButton mbSavedAddressAddNew, @NonNull RecyclerView rvSavedAddressMain) {
    this.rootView = rootView;
    this.chipSavedAddressAddNew = chipSavedAddressAddNew;
    this.ivSavedAddressBack = ivSavedAddressBack;
    this.llSavedAddressEmptyScreen = llSavedAddressEmptyScreen;
    this.llSavedAddressMain = llSavedAddressMain;
    this.mbSavedAddressAddNew = mbSavedAddressAddNew;
    this.rvSavedAddressMain = rvSavedAddressMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root is created without
   * layout params from any parent.
   */
  @NonNull
  public static ActivitySavedAddressBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedAddressBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false means the root's layout attributes
    // are honoured while the decision to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.activity_saved_address_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedAddressBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block lets a single throw path serve all six lookups: each failure breaks out with
    // id already naming the view it was looking for.
    missingId: {
      id = R.id.chipSavedAddressAddNew;
      Chip chipSavedAddressAddNew = ViewBindings.findChildViewById(rootView, id);
      if (chipSavedAddressAddNew == null) {
        break missingId;
      }

      id = R.id.ivSavedAddressBack;
      ImageView ivSavedAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedAddressBack == null) {
        break missingId;
      }

      id = R.id.llSavedAddressEmptyScreen;
      LinearLayout llSavedAddressEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llSavedAddressEmptyScreen == null) {
        break missingId;
      }

      id = R.id.llSavedAddressMain;
      LinearLayout llSavedAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (llSavedAddressMain == null) {
        break missingId;
      }

      id = R.id.mbSavedAddressAddNew;
      MaterialButton mbSavedAddressAddNew = ViewBindings.findChildViewById(rootView, id);
      if (mbSavedAddressAddNew == null) {
        break missingId;
      }

      id = R.id.rvSavedAddressMain;
      RecyclerView rvSavedAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedAddressMain == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is one; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivitySavedAddressBBinding((LinearLayout) rootView, chipSavedAddressAddNew,
          ivSavedAddressBack, llSavedAddressEmptyScreen, llSavedAddressMain, mbSavedAddressAddNew,
          rvSavedAddressMain);
    }
    // Example: a layout lacking chipSavedAddressAddNew fails on the first lookup, so the message
    // names that chip even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
