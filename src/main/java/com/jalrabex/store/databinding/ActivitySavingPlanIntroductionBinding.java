/*
 * Wraps the activity_saving_plan_introduction layout, whose LinearLayout root holds a checkbox, a
 * back ImageView, three MaterialButtons and a RecyclerView, in an object exposing each as a final
 * field. Inflation goes through inflate and ends in bind, which finds the six children by id in a
 * fixed order and constructs the binding only if every one exists; otherwise it throws with the
 * first missing id's name.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.R;

public final class ActivitySavingPlanIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSavingPlanIntroduction;

  @NonNull
  public final ImageView ivSavingPlanIntroductionBack;

  /**
   * The three MaterialButton fields share a type, so bind tells them apart only by their ids; a
   * layout that swapped those ids would wire each field to a different button without any error.
   */
  @NonNull
  public final MaterialButton mbSavingIntroductionTerms;

  @NonNull
  public final MaterialButton mbSavingPlanIntroductionRequest1;

  @NonNull
  public final MaterialButton mbSavingPlanIntroductionRequest2;

  @NonNull
  public final RecyclerView rvSavingPlanIntroduction;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySavingPlanIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSavingPlanIntroduction,
      @NonNull ImageView ivSavingPlanIntroductionBack,
      @NonNull MaterialButton mbSavingIntroductionTerms,
      @NonNull MaterialButton mbSavingPlanIntroductionRequest1,
      @NonNull MaterialButton mbSavingPlanIntroductionRequest2,
      @NonNull RecyclerView rvSavingPlanIntroduction) {
    this.rootView = rootView;
    this.cbSavingPlanIntroduction = cbSavingPlanIntroduction;
    this.ivSavingPlanIntroductionBack = ivSavingPlanIntroductionBack;
    this.mbSavingIntroductionTerms = mbSavingIntroductionTerms;
    this.mbSavingPlanIntroductionRequest1 = mbSavingPlanIntroductionRequest1;
    this.mbSavingPlanIntroductionRequest2 = mbSavingPlanIntroductionRequest2;
    this.rvSavingPlanIntroduction = rvSavingPlanIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingPlanIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent for layout params without attaching, then attaches with
   * addView only when asked; with attachToParent true the parent must be non-null.
   */
  @NonNull
  public static ActivitySavingPlanIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saving_plan_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingPlanIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of lookups: checkbox, back icon, terms button, first request button, second request
    // button, list. If, say, mbSavingPlanIntroductionRequest2 is absent, the first four lookups
    // succeed, id ends as R.id.mbSavingPlanIntroductionRequest2, and the RecyclerView is never
    // looked up.
    missingId: {
      id = R.id.cbSavingPlanIntroduction;
      AppCompatCheckBox cbSavingPlanIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (cbSavingPlanIntroduction == null) {
        break missingId;
      }

      id = R.id.ivSavingPlanIntroductionBack;
      ImageView ivSavingPlanIntroductionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingPlanIntroductionBack == null) {
        break missingId;
      }

      id = R.id.mbSavingIntroductionTerms;
      MaterialButton mbSavingIntroductionTerms = ViewBindings.findChildViewById(rootView, id);
      if (mbSavingIntroductionTerms == null) {
        break missingId;
      }

      id = R.id.mbSavingPlanIntroductionRequest1;
      MaterialButton mbSavingPlanIntroductionRequest1 = ViewBindings.findChildViewById(rootView, id);
      if (mbSavingPlanIntroductionRequest1 == null) {
        break missingId;
      }

      id = R.id.mbSavingPlanIntroductionRequest2;
      MaterialButton mbSavingPlanIntroductionRequest2 = ViewBindings.findChildViewById(rootView, id);
      if (mbSavingPlanIntroductionRequest2 == null) {
        break missingId;
      }

      id = R.id.rvSavingPlanIntroduction;
      RecyclerView rvSavingPlanIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rvSavingPlanIntroduction == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root element would throw
      // ClassCastException here after all six children were found.
      return new ActivitySavingPlanIntroductionBinding((LinearLayout) rootView,
          cbSavingPlanIntroduction, ivSavingPlanIntroductionBack, mbSavingIntroductionTerms,
          mbSavingPlanIntroductionRequest1, mbSavingPlanIntroductionRequest2,
          rvSavingPlanIntroduction);
    }
    // getResourceName produces a package:type/entry string for the failing id, which is appended
    // to the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
