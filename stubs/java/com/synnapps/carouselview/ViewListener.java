package com.synnapps.carouselview;

import android.view.View;

/**
 * Stand-in for com.synnapps:carouselview's ViewListener (not served by any registry here): makes
 * the view of one carousel page.
 */
public interface ViewListener {
    View setViewForPosition(int position);
}
