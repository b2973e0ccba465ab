/*
 * Draws a horizontally scrollable range selector over a duration in milliseconds, where each
 * millisecond takes pixelScale (0.1) pixels and trackPadding pixels pad each end, so the measured
 * width grows with audioDuration. A down near a thumb grabs it, and moves drag it with at least
 * minThumbGap pixels kept between the thumbs. Each new x is turned back into currentMin or
 * currentMax in milliseconds, and up or cancel releases the thumb. While a thumb is held, the
 * HorizontalScrollView in scrollView is told not to intercept touches, so dragging does not scroll
 * it. animateRange runs a ValueAnimator over the pixel span of a time range and sends its updates
 * to AnimatorUpdateDispatcher.
 */
package com.cytatec.dranenia.utils;

import kotlin.jvm.internal.Intrinsics;
import seekbar.AnimationUpdateListener;
import animation.updates.AnimatorUpdateDispatcher;
import animation.updates.Bound;


import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.gms.internal.ads.xy;

import y5.b_2;

public final class ScrollableCustomRangeSeekBar extends View {

    public final Paint paint;
    /**
     * Also half the width of each thumb's touch zone: a down within 30 px of a thumb center grabs
     * that thumb.
     */
    public final float thumbRadius;
    public Bound activeThumb;
    /**
     * onMeasure adds two thumb radii, so the view is 170 + 60 = 230 px tall.
     */
    public final float trackHeight;
    /**
     * Applied at both ends, so time 0 maps to x = 50.
     */
    public final float trackPadding;
    public float leftThumbX;
    public float rightThumbX;
    /**
     * In pixels; at pixelScale 0.1 this keeps the thumbs at least 1000 ms apart.
     */
    public final float minThumbGap;
    /**
     * These four ints equal Color.GRAY, Color.BLUE, Color.GREEN and Color.MAGENTA, used for the
     * track, range, marker and thumbs.
     */
    public final int trackColor;
    public final int rangeColor;
    public final int markerColor;
    public final int thumbColor;
    /**
     * In milliseconds; the default 300000 gives a width of 300000 * 0.1 + 100 = 30100 px.
     */
    public long audioDuration;
    public float currentMax;
    public float markerX;
    public float currentMin;
    public final float pixelScale;
    public final int stepSize;
    /**
     * Bound to the main looper; a grab posts an xy task here, and up or cancel removes every
     * pending callback and message from it.
     */
    public final Handler handler;
    public AnimationUpdateListener onAnimationUpdateListener;
    public ValueAnimator animator;
    public HorizontalScrollView scrollView;
    public static final int DEFAULT_STATE = 0;

    public ScrollableCustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thumbRadius = 30.0f;
        this.trackHeight = 170.0f;
        this.trackPadding = 50.0f;
        this.trackColor = -7829368;
        this.rangeColor = -16776961;
        this.markerColor = -16711936;
        this.thumbColor = -65281;
        this.minThumbGap = 100.0f;
        this.audioDuration = 300000;
        this.pixelScale = 0.1f;
        this.stepSize = 20;
        this.handler = new Handler(Looper.getMainLooper());
        this.leftThumbX = this.trackPadding;
        // getWidth() is still 0 while constructing, so this evaluates to -trackPadding, that is
        // -50.
        this.rightThumbX = getWidth() - this.trackPadding;
        this.currentMax = this.audioDuration;
        // A new float field is 0, so this test always passes here and the marker starts at
        // leftThumbX, 50.
        if (this.markerX == DEFAULT_STATE) {
            this.markerX = this.leftThumbX;
        }
    }

    public final long getAudioDurationMs() {
        return this.audioDuration;
    }

    /**
     * Unlike setAudioDuration, this leaves currentMax unchanged. Both setters request a new layout,
     * since the measured width depends on audioDuration.
     */
    public final void setAudioDurationMs(long value) {
        this.audioDuration = value;
        requestLayout();
    }

    public final float getCurrentMin() {
        return this.currentMin;
    }

    public final void setCurrentMin(float value) {
        this.currentMin = value;
    }

    public final float getCurrentMax() {
        return this.currentMax;
    }

    public final void setCurrentMax(float value) {
        this.currentMax = value;
    }

    /**
     * Also resets currentMax to the whole length: 60000 makes currentMax 60000 and the next
     * measured width 6100 px, while the thumb pixel positions stay where they were.
     */
    public final void setAudioDuration(long value) {
        this.audioDuration = value;
        this.currentMax = value;
        requestLayout();
    }

    public final AnimationUpdateListener getOnAnimationUpdateListener() {
        return this.onAnimationUpdateListener;
    }

    public final void setOnAnimationUpdateListener(AnimationUpdateListener value) {
        this.onAnimationUpdateListener = value;
    }

    public final ValueAnimator getAnimator() {
        return this.animator;
    }

    public final void setAnimator(ValueAnimator value) {
        this.animator = value;
    }

    // Animates across the given time range (ms), mapped to pixel positions on the track.
    public final void animateRange(long start, long end) {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
        // Times map to x = ms * 0.1 + 50: a span of 1000 to 3000 ms animates from 150 to 350 px
        // over 2000 ms, so the motion keeps real time.
        this.animator = ValueAnimator.ofFloat(
                (start * this.pixelScale) + this.trackPadding,
                (end * this.pixelScale) + this.trackPadding
        );
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            // A null interpolator makes ValueAnimator use linear timing, so x advances evenly with
            // time.
            valueAnimator2.setInterpolator(null);
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            // An end below start gives a negative duration, for which setDuration throws
            // IllegalArgumentException.
            valueAnimator3.setDuration(end - start);
        }
        ValueAnimator valueAnimator4 = this.animator;
        if (valueAnimator4 != null) {
            valueAnimator4.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));
        }
        ValueAnimator valueAnimator5 = this.animator;
        if (valueAnimator5 != null) {
            valueAnimator5.start();
        }
    }

    public final HorizontalScrollView getScrollView() {
        return this.scrollView;
    }

    public final void setScrollView(HorizontalScrollView value) {
        this.scrollView = value;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so parent constraints never shrink the view; the float
        // sizes are truncated to int.
        float totalWidth = (this.audioDuration * this.pixelScale) + (2 * this.trackPadding);
        setMeasuredDimension((int) totalWidth, (int) (this.trackHeight + (2 * this.thumbRadius)));
    }

    /**
     * Drawing order sets the stacking: the track first, then the range between the thumbs, the 5
     * px marker at markerX, and the thumbs on top. With a height of 230 the track spans y 30 to
     * 200.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        this.paint.setColor(this.trackColor);
        float trackTop = (getHeight() / 2.0f) - (this.trackHeight / 2.0f);
        float trackBottom = (getHeight() / 2.0f) + (this.trackHeight / 2.0f);
        canvas.drawRect(this.trackPadding, trackTop, getWidth() - this.trackPadding, trackBottom, this.paint);

        this.paint.setColor(this.rangeColor);
        canvas.drawRect(this.leftThumbX, trackTop, this.rightThumbX, trackBottom, this.paint);

        this.paint.setColor(this.markerColor);
        canvas.drawRect(this.markerX, trackTop, this.markerX + 5, trackBottom, this.paint);

        this.paint.setColor(this.thumbColor);
        canvas.drawCircle(this.leftThumbX, getHeight() / 2.0f, this.thumbRadius, this.paint);
        canvas.drawCircle(this.rightThumbX, getHeight() / 2.0f, this.thumbRadius, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            int action = event.getAction();

            // Action 0 is down, 1 is up, 2 is move and 3 is cancel, which ends a drag like up.
            // Any other action is consumed with no change.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    this.activeThumb = null;
                    this.handler.removeCallbacksAndMessages(null);
                    HorizontalScrollView horizontalScrollView = this.scrollView;
                    if (horizontalScrollView != null) {
                        horizontalScrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    return true;
                } else if (action != 2) {
                    return true;
                }

                // A move with no thumb grabbed on the last down is consumed without change.
                Bound bound = this.activeThumb;
                if (bound == null) {
                    return true;
                }

                // Drag the grabbed thumb, keeping the minimum gap, and convert its position to time.
                int ordinal = bound.ordinal();
                if (ordinal == 0) {
                    // The upper bound given to b_2.k is kept no lower than trackPadding: with
                    // rightThumbX at 120 it would be 20 and becomes 50.
                    float leftLimit = this.rightThumbX - this.minThumbGap;
                    leftLimit = leftLimit < this.trackPadding ? this.trackPadding : leftLimit;
                    this.leftThumbX = b_2.k(event.getX(), this.trackPadding, leftLimit);
                    // This reduces to (leftThumbX - trackPadding) / pixelScale, so x 150 gives
                    // 1000 ms; with audioDuration 0 the expression yields NaN.
                    this.currentMin = ((this.leftThumbX - this.trackPadding) / (this.pixelScale * this.audioDuration)) * this.audioDuration;
                } else if (ordinal == 1) {
                    // The bounds passed with the touch x are leftThumbX + 100 and the track's
                    // right end, getWidth() - 50; x 3050 then gives a currentMax of 30000 ms.
                    this.rightThumbX = b_2.k(event.getX(), this.leftThumbX + this.minThumbGap, getWidth() - this.trackPadding);
                    this.currentMax = ((this.rightThumbX - this.trackPadding) / (this.pixelScale * this.audioDuration)) * this.audioDuration;
                }
                invalidate();
                return true;
            }

            // The left thumb is tested first, so a touch inside both zones grabs the left one; a
            // down elsewhere lets the scroll view intercept again and keeps the current
            // activeThumb.
            float touchX = event.getX();
            float thumbRadius = this.thumbRadius;

            if (touchX >= this.leftThumbX - thumbRadius && touchX <= this.leftThumbX + thumbRadius) {
                this.activeThumb = Bound.MIN;
                // The event is posted with this view to the main handler; an up or cancel removes
                // it if it has not run yet.
                this.handler.post(new xy(this, 6, event));
                HorizontalScrollView horizontalScrollView = this.scrollView;
                if (horizontalScrollView != null) {
                    horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                }
            } else if (touchX >= this.rightThumbX - thumbRadius && touchX <= this.rightThumbX + thumbRadius) {
                this.activeThumb = Bound.MAX;
                this.handler.post(new xy(this, 6, event));
                HorizontalScrollView horizontalScrollView = this.scrollView;
                if (horizontalScrollView != null) {
                    horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                HorizontalScrollView horizontalScrollView = this.scrollView;
                if (horizontalScrollView != null) {
                    horizontalScrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception is printed, and the event is still reported as handled.
            e.printStackTrace();
            return true;
        }
    }
}
