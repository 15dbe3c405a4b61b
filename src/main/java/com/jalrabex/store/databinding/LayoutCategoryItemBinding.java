/*
 * Gives typed access to the category item layout, a RelativeLayout root with two image views and
 * two text views. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * all four children before the private constructor runs and throws if any of them is absent.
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

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExpandableArrow;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView parentSubTxt;

  @NonNull
  public final TextView parentTxt;

  private LayoutCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExpandableArrow, @NonNull ImageView ivCategory,
      @NonNull TextView parentSubTxt, @NonNull TextView parentTxt) {
    this.rootView = rootView;
    this.imageViewExpandableArrow = imageViewExpandableArrow;
    this.ivCategory = ivCategory;
    this.parentSubTxt = parentSubTxt;
    this.parentTxt = parentTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root. Attaching happens only through
    // addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewExpandableArrow;
      ImageView imageViewExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandableArrow == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // Field names differ from the ids here: parentSubTxt is found through R.id.parent_sub_txt
      // and parentTxt through R.id.parent_txt, so renaming either id in the layout means changing
      // these lookups.
      id = R.id.parent_sub_txt;
      TextView parentSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (parentSubTxt == null) {
        break missingId;
      }

      id = R.id.parent_txt;
      TextView parentTxt = ViewBindings.findChildViewById(rootView, id);
      if (parentTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutCategoryItemBinding((RelativeLayout) rootView, imageViewExpandableArrow,
          ivCategory, parentSubTxt, parentTxt);
    }
    // Example: if the arrow was found but the category image was not, id still holds
    // R.id.ivCategory and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
