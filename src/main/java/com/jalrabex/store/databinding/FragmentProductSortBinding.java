/*
 * Holds the six radio buttons of the product sort layout. Callers get an instance only through
 * inflate or bind. Both inflate overloads end in bind, which looks up each button by ID under the
 * root. If every button is found, bind passes the root and the buttons to the private constructor.
 * If a button is missing, bind leaves the labelled block and throws, naming that button's ID, so
 * no instance ever holds a null view.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalrabex.store.R;

/**
 * Binding for R.layout.fragment_product_sort: the six sort options as required radio buttons
 * under a FrameLayout root.
 */
public final class FragmentProductSortBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton mrbNewToOld;

  @NonNull
  public final MaterialRadioButton mrbOldToNew;

  @NonNull
  public final MaterialRadioButton mrbPriceHighToLow;

  @NonNull
  public final MaterialRadioButton mrbPriceLowToHigh;

  @NonNull
  public final MaterialRadioButton mrbWeightHighToLow;

  @NonNull
  public final MaterialRadioButton mrbWeightLowToHigh;

  /**
   * Private, so bind is the only caller, and every instance has all six buttons set.
   */
  private FragmentProductSortBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton mrbNewToOld, @NonNull MaterialRadioButton mrbOldToNew,
      @NonNull MaterialRadioButton mrbPriceHighToLow,
      @NonNull MaterialRadioButton mrbPriceLowToHigh,
      @NonNull MaterialRadioButton mrbWeightHighToLow,
      @NonNull MaterialRadioButton mrbWeightLowToHigh) {
    this.rootView = rootView;
    this.mrbNewToOld = mrbNewToOld;
    this.mrbOldToNew = mrbOldToNew;
    this.mrbPriceHighToLow = mrbPriceHighToLow;
    this.mrbPriceLowToHigh = mrbPriceLowToHigh;
    this.mrbWeightHighToLow = mrbWeightHighToLow;
    this.mrbWeightLowToHigh = mrbWeightLowToHigh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root gets matching LayoutParams;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_product_sort, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID; the radio buttons are checked in the
   * order the fields are declared.
   */
  @NonNull
  public static FragmentProductSortBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // A break exits this block and skips the return, so control reaches the throw only when a
    // lookup failed.
    missingId: {
      id = R.id.mrbNewToOld;
      MaterialRadioButton mrbNewToOld = ViewBindings.findChildViewById(rootView, id);
      if (mrbNewToOld == null) {
        // For example, if mrbPriceHighToLow is absent, the first two lookups pass, id is
        // R.id.mrbPriceHighToLow at this break, and that name goes into the message.
        break missingId;
      }

      id = R.id.mrbOldToNew;
      MaterialRadioButton mrbOldToNew = ViewBindings.findChildViewById(rootView, id);
      if (mrbOldToNew == null) {
        break missingId;
      }

      id = R.id.mrbPriceHighToLow;
      MaterialRadioButton mrbPriceHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (mrbPriceHighToLow == null) {
        break missingId;
      }

      id = R.id.mrbPriceLowToHigh;
      MaterialRadioButton mrbPriceLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (mrbPriceLowToHigh == null) {
        break missingId;
      }

      id = R.id.mrbWeightHighToLow;
      MaterialRadioButton mrbWeightHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (mrbWeightHighToLow == null) {
        break missingId;
      }

      id = R.id.mrbWeightLowToHigh;
      MaterialRadioButton mrbWeightLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (mrbWeightLowToHigh == null) {
        break missingId;
      }

      // ProductSortFragment keeps the root as a FrameLayout, so another root type fails here with
      // ClassCastException.
      return new FragmentProductSortBinding((FrameLayout) rootView, mrbNewToOld, mrbOldToNew,
          mrbPriceHighToLow, mrbPriceLowToHigh, mrbWeightHighToLow, mrbWeightLowToHigh);
    }
    // getResourceName turns the int ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
