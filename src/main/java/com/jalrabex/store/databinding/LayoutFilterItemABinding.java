/*
 * Gives typed access to the single text view of the filter item layout under its LinearLayout
 * root. The inflate overloads create the layout and pass it to bind, which throws if that text
 * view is absent.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

public final class LayoutFilterItemABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilterItemText;

  private LayoutFilterItemABinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilterItemText) {
    this.rootView = rootView;
    this.tvFilterItemText = tvFilterItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. An attach request adds it with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterItemABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFilterItemText;
      TextView tvFilterItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItemText == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new LayoutFilterItemABinding((LinearLayout) rootView, tvFilterItemText);
    }
    // With one lookup, id can only be R.id.tvFilterItemText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
