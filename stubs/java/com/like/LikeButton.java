package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.like:LikeButton (not served by any registry here): a toggle; a tap flips its
 * liked state and tells the OnLikeListener. It draws a heart, filled when liked and outlined when
 * not, or the drawable given to setLikeDrawable(), faded when not liked.
 */
public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private OnLikeListener onLikeListener;
    private Drawable likeDrawable;
    private boolean liked;
    private int iconSize;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * No custom XML attributes are read here, so the icon, its size and the starting liked state
     * come only from the setters, unlike the library, which also takes them from the layout.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = dp(24);
        paint.setColor(0xFFE53935);
        paint.setStrokeWidth(0.08f);
        // A heart in the unit square: the tip, then the left and right lobes.
        heart.moveTo(0.5f, 0.92f);
        heart.lineTo(0.116f, 0.484f);
        heart.arcTo(0.05f, 0.1f, 0.5f, 0.55f, 135, 225, false);
        heart.arcTo(0.5f, 0.1f, 0.95f, 0.55f, 180, 225, false);
        heart.close();
        setClickable(true);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    public void setLiked(Boolean value) {
        liked = Boolean.TRUE.equals(value);
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable == null ? null : drawable.mutate();
        invalidate();
    }

    public void setIconSizeDp(int size) {
        iconSize = dp(size);
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performClick() {
        // A tap flips the state and only redraws, unlike the library, which plays a burst
        // animation around the icon when a tap likes it.
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(iconSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(iconSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(iconSize, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()));
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        if (likeDrawable != null) {
            likeDrawable.setBounds(left, top, left + size, top + size);
            likeDrawable.setAlpha(liked ? 255 : 80);
            likeDrawable.draw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(size, size);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
        canvas.restore();
    }
}
