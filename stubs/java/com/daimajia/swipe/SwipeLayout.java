package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for com.daimajia.swipe's SwipeLayout (not served by any registry here). The first child
 * is the bottom (menu) view, laid out under the others at the end edge (layout_gravity="end"); the
 * last child is the surface. Dragging the surface towards the start, or open(), moves it aside by
 * the bottom view's width and so reveals the menu; dragging it back, or close(), covers it again.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean dragging;
    private float downX, downY, downTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Both open() and close() move the surface at once here. The library's open() and close()
     * slide it there smoothly.
     */
    public void open() {
        slideTo(-getChildAt(0).getWidth());
    }

    public void close() {
        slideTo(0);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private void slideTo(float translation) {
        surface().setTranslationX(Math.max(-getChildAt(0).getWidth(), Math.min(0, translation)));
    }

    /** Records a gesture's start and decides when it turns into a horizontal drag of the surface. */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downTranslation = surface().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            if (dragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getChildCount() > 1 && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (track(ev)) {
                    slideTo(downTranslation + ev.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A released drag settles open when more than half of the menu shows.
                if (dragging) {
                    if (surface().getTranslationX() < -getChildAt(0).getWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                    dragging = false;
                }
                break;
            default:
                track(ev);
        }
        return true;
    }
}
