package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.synnapps:carouselview's CarouselViewPager (not served by any registry here): the
 * ViewPager that holds a CarouselView's pages.
 */
public class CarouselViewPager extends ViewPager {
    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
