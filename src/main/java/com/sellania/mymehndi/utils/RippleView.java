/*
 * Turns a click into a growing circle drawn over the children, then calls back. performClick
 * starts a ValueAnimator whose updates store radius and invalidate. dispatchDraw paints the circle
 * after the children whenever radius is above zero. The end listener resets radius to 0 and
 * redraws before notifying the listener, so the callback comes after the ripple is cleared.
 */
package com.sellania.mymehndi.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container that answers a tap with a short ripple drawn over its content, then tells its
 * listener once the ripple completes.
 */
public class RippleView extends RelativeLayout {
    /**
     * Length of the ripple in milliseconds; the listener fires only after it, so any action hooked
     * to completion waits this long.
     */
    private static final int RIPPLE_DURATION = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 0;
    private OnRippleCompleteListener onCompletionListener;

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps reach performClick even when no OnClickListener is set.
        setClickable(true);
        paint.setColor(0x55FFFFFF);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Growing to the longer side always covers the corners: in a 400x120 view the radius
        // reaches 400, while the far corner is only about 209 from the centre.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(getWidth(), getHeight()));
        animator.setDuration(RIPPLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0;
                invalidate();
                if (onCompletionListener != null) {
                    onCompletionListener.onComplete(RippleView.this);
                }
            }
        });
        animator.start();
        // Each click starts its own animator, so each click leads to its own onComplete call.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Zero means no ripple is running, as at construction and after each animation ends.
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
