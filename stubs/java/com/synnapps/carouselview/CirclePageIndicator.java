/*
 * Draws one dot per adapter page of the followed ViewPager, filling the current page's dot and
 * outlining the rest.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.synnapps:carouselview's CirclePageIndicator (not served by any registry here):
 * one dot per page of its ViewPager, the current page's dot filled, the others outlined.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager pager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and white colour are fixed, and attrs goes only to View, whereas the library's
        // indicator reads its radius and colours from styled attributes.
        radius = 3 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 2);
    }

    /** Follows viewPager: redraws when its current page or its adapter changes. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> {
            requestLayout();
            invalidate();
        });
    }

    private int pageCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(pageCount() * radius * 4);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        float step = radius * 4;
        float x = (getWidth() - count * step + step) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
