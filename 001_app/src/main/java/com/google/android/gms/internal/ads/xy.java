package com.google.android.gms.internal.ads;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

import animation.updates.Bound;
import app.billing.BillingResponseListener;
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;

/**
 * Merged Runnable (R8 joins many lambdas into one class); kind picks the lambda and target/arg
 * are what it captured. Kind 24: the billing client's product-details timeout, which answers the
 * listener with a timeout and no details. Kind 6: the range seek bar's edge scroll while a thumb is held.
 */
public final class xy implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public xy(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // Posted when a thumb of the clip edit screen's range bar is grabbed (arg is that
                // down event), it runs every 16 ms until the finger lifts, which removes it. While
                // the held thumb is within two thumb radii of an edge of the visible part, the scroll
                // view scrolls stepSize px that way and the thumb follows through the bar's own
                // drag handling, so a range can be drawn past the screen's width.
                ScrollableCustomRangeSeekBar bar = (ScrollableCustomRangeSeekBar) target;
                HorizontalScrollView scrollView = bar.scrollView;
                Bound thumb = bar.activeThumb;
                if (scrollView == null || thumb == null || !bar.isAttachedToWindow()) {
                    return;
                }
                float thumbX = thumb == Bound.MIN ? bar.leftThumbX : bar.rightThumbX;
                float visibleX = thumbX - scrollView.getScrollX();
                float edge = 2 * bar.thumbRadius;
                int step = 0;
                if (visibleX > scrollView.getWidth() - edge) {
                    step = bar.stepSize;
                } else if (visibleX < edge) {
                    step = -bar.stepSize;
                }
                if (step != 0) {
                    int before = scrollView.getScrollX();
                    scrollView.scrollBy(step, 0);
                    int moved = scrollView.getScrollX() - before;
                    if (moved != 0) {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, thumbX + moved, bar.getHeight() / 2f, 0);
                        bar.onTouchEvent(move);
                        move.recycle();
                    }
                }
                bar.handler.postDelayed(this, 16);
                return;
            }
            case 24:
                ((BillingResponseListener) arg).onProductDetailsResponse(com.android.billingclient.api.r_2.timeout, new ArrayList());
                return;
            default:
                throw new IllegalStateException("no lambda of kind " + kind);
        }
    }
}
