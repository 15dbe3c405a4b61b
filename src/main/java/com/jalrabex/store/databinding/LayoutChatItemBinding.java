/*
 * Gives typed access to the two text views of the chat item layout under its RelativeLayout root.
 * The inflate overloads create the layout and pass it to bind, which requires both views before
 * building the binding.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrabex.store.R;

public final class LayoutChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChatItemName;

  @NonNull
  public final TextView tvChatItemWsp;

  private LayoutChatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChatItemName,
      @NonNull TextView tvChatItemWsp) {
    this.rootView = rootView;
    this.tvChatItemName = tvChatItemName;
    this.tvChatItemWsp = tvChatItemWsp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. Attaching is a
    // separate addView call that fails on a null parent.
    View root = inflater.inflate(R.layout.layout_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvChatItemName;
      TextView tvChatItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatItemName == null) {
        break missingId;
      }

      id = R.id.tvChatItemWsp;
      TextView tvChatItemWsp = ViewBindings.findChildViewById(rootView, id);
      if (tvChatItemWsp == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new LayoutChatItemBinding((RelativeLayout) rootView, tvChatItemName, tvChatItemWsp);
    }
    // id holds whichever of the two lookups failed first, for example R.id.tvChatItemWsp when only
    // the name view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
