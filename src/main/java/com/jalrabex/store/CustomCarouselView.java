package com.jalrabex.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalrabex.store.databinding.LayoutCustomCarouselBinding;
import com.synnapps.carouselview.CarouselView;

/**
 * The home page's banner carousel: the carousel with its pager and dots from
 * layout_custom_carousel.
 */
public class CustomCarouselView extends CarouselView {

    public CustomCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding attaches layout_custom_carousel to this view. Its pager and dots are then
        // handed to the carousel.
        LayoutCustomCarouselBinding binding = LayoutCustomCarouselBinding.inflate(LayoutInflater.from(context), this);
        setCarouselViews(binding.containerViewPager, binding.indicator);
    }
}
