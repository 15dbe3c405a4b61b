/*
 * Gives typed access to the empty page layout: a FrameLayout root containing a Lottie animation
 * view, a LinearLayout and a text view. The inflate overloads create the layout and hand its root
 * to bind, which requires all three children before building the binding and throws on the first
 * one that is absent.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrabex.store.R;

public final class LayoutEmptyPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavEmptyLoader;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyText;

  private LayoutEmptyPageBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavEmptyLoader, @NonNull LinearLayout llEmptyPage,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.lavEmptyLoader = lavEmptyLoader;
    this.llEmptyPage = llEmptyPage;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's FrameLayout root. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lavEmptyLoader;
      LottieAnimationView lavEmptyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavEmptyLoader == null) {
        break missingId;
      }

      id = R.id.llEmptyPage;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new LayoutEmptyPageBinding((FrameLayout) rootView, lavEmptyLoader, llEmptyPage,
          tvEmptyText);
    }
    // Example: if the animation view and llEmptyPage are found but tvEmptyText is not, id is
    // R.id.tvEmptyText and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
