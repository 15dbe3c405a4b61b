/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding
 * has no root of its own and getRoot returns that parent. It has one inflate overload with no
 * attach flag: the parent is required, the layout is always attached to it, and bind then searches
 * the parent for the carousel pager and its indicator.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselViewPager;
import com.synnapps.carouselview.CirclePageIndicator;
import com.jalrabex.store.R;

public final class LayoutCustomCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CarouselViewPager containerViewPager;

  @NonNull
  public final CirclePageIndicator indicator;

  private LayoutCustomCarouselBinding(@NonNull View rootView,
      @NonNull CarouselViewPager containerViewPager, @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.containerViewPager = containerViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent up front so that a null parent fails with a NullPointerException whose message
    // is parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so its result is
    // not kept and bind is given parent itself.
    inflater.inflate(R.layout.layout_custom_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerViewPager;
      CarouselViewPager containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is kept as a plain View, so unlike the other bindings there is no cast and any
      // container type is accepted.
      return new LayoutCustomCarouselBinding(rootView, containerViewPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
