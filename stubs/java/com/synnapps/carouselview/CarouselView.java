package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for com.synnapps:carouselview's CarouselView (not served by any registry here): pages
 * made by a ViewListener in a CarouselViewPager, with a CirclePageIndicator; a tap on a page is
 * reported to the ImageClickListener with its position. A subclass with its own layout hands its
 * pager and indicator to setCarouselViews().
 */
public class CarouselView extends FrameLayout {
    private CarouselViewPager pager;
    private ViewListener viewListener;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager and indicator, already inside this view, that the pages go through. */
    protected void setCarouselViews(CarouselViewPager viewPager, CirclePageIndicator indicator) {
        pager = viewPager;
        indicator.setViewPager(viewPager);
    }

    public void setViewListener(ViewListener listener) {
        viewListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    /** Shows count pages, made by the view listener as they come into view; replaces earlier pages. */
    public void setPageCount(final int count) {
        // Pages never advance on their own here. The library slides them on a timer.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = viewListener.setViewForPosition(position);
                page.setOnClickListener(v -> {
                    if (imageClickListener != null) {
                        imageClickListener.onClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
