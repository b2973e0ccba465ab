/*
 * Reveals the image from its top-left corner along a moving diagonal edge, and draws a cover
 * bitmap at a random point on that edge. setDuration and setStartDelay store timing that
 * getAnimator reads when it builds a 0-to-1 ValueAnimator. The animator's updates write alpha, and
 * its start and end listeners toggle mIsAnimating. While that flag is set, onDraw clips the image
 * to the triangle behind the edge, draws the cover, and invalidates itself so it redraws every
 * frame.
 */
package com.cytatec.doodlify.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.cytatec.doodlify.MainActivity;

import java.util.ArrayList;
import java.util.Random;

@Keep
public class CoveredImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Animation progress from 0 to 1, written by getAnimator's update listener. It is a separate
     * field from View's own alpha property.
     */
    public float alpha;
    public boolean mIsAnimating;
    public long startDelay;
    public long durationMs;
    public Bitmap b = null;
    public ValueAnimator mAnimator;
    public Context context;

    public Random random;
    public int i; //holds the index value of arraylist listPoint
    public int j;
    public int temp, temp2; //revealed height and width
    public ArrayList<PointF> listPoint; //holds the listpoints


    public CoveredImageView(Context context) {
        super(context);
        this.mIsAnimating = false;
        this.random = new Random();
        this.i = 0;        //holds the index value of arraylist listPoint
        this.j = 0;
        this.temp = 0;
        this.temp2 = 0;
        this.listPoint = null;      //holds the listpoints
        this.context = context;
    }

    public CoveredImageView(Context context, AttributeSet attrs) {
        // Fields not set here keep Java defaults, so the flag starts false and listPoint starts
        // null, as in the one-argument constructor.
        super(context, attrs);
        this.random = new Random();
        this.context = context;
    }

    public CoveredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.random = new Random();
        this.context = context;
    }


    /**
     * Clip path for reveal animation
     */
    private Path getClipPath(final RectF rect) {
        final Path path = new Path();
        // Doubling makes the two legs reach the full height and width at alpha 0.5. Past that the
        // triangle overshoots the image, but its long side still crosses the image along the same
        // edge that onDraw computes.
        final int top = Math.round((rect.height() * alpha)) * 2;
        final int left = Math.round((rect.width() * alpha)) * 2;
        // clipPath closes these three points into a right triangle at the top-left corner, and
        // only drawing inside it survives.
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.left, rect.top + top);
        path.lineTo(rect.left + left, rect.top);
        return path;
    }

    /**
     * Returns 30 evenly spaced points between start and end, both excluded
     *
     * @param init  start
     * @param end   end
     * @return      list of points
     */
    private ArrayList<PointF> getMorePoints(PointF init, PointF end) {

        float count = 30;
        float diffX = end.x - init.x;
        float diffY = end.y - init.y;

        // Dividing by count + 1 gives 31 equal steps, so neither endpoint is produced. For
        // example, init x 0 and end x 31 give x = 1 through 30.
        float xPro = diffX / (count + 1);
        float yPro = diffY / (count + 1);

        final ArrayList<PointF> list = new ArrayList<>();

        for (int i = 1; i <= count; i++) {
            list.add(new PointF(xPro * i + init.x, yPro * i + init.y));
        }
        return list;
    }

    public Animator getAnimator() {
        // Duration and start delay are read now, so setDuration and setStartDelay must be called
        // before this method to take effect.
        mAnimator = ValueAnimator.ofFloat(0, 1.0f).setDuration(durationMs);

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (float) animation.getAnimatedValue();
            }
        });

        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                // The view is shown only when the animation actually begins, which is after the
                // start delay.
                CoveredImageView.this.setVisibility(VISIBLE);
                mIsAnimating = true;
                // Starts the redraw loop; onDraw keeps invalidating while mIsAnimating is true.
                invalidate();
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Clearing the flag stops onDraw's clipping and its self-invalidation, so later
                // draws show the whole image.
                mIsAnimating = false;
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }
        });
        mAnimator.setStartDelay(startDelay);
        return mAnimator;
    }

    public RectF getImageBounds() {
        final RectF imageBounds = new RectF();
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // Maps the drawable's bounds through the image matrix into view coordinates. With no
            // drawable the rect stays empty.
            getImageMatrix().mapRect(imageBounds, new RectF(drawable.getBounds()));
        }
        return imageBounds;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (mIsAnimating) {
            final RectF imageBounds = getImageBounds();
            temp = Math.round(imageBounds.height() * alpha) * 2;
            temp2 = Math.round(imageBounds.width() * alpha) * 2;
            // The context must be a MainActivity or this cast throws. A null cover bitmap skips
            // only the cover, not the clip.
            b = ((MainActivity) context).getCoverBitmap();

            if (b != null) {
                PointF init, end;

                // endpoints of the diagonal reveal edge
                if (temp2 <= imageBounds.width()) {
                    init = new PointF(imageBounds.left + temp2, imageBounds.top);
                    end = new PointF(imageBounds.left, imageBounds.top + temp);
                } else {
                    init = new PointF(imageBounds.right, imageBounds.top + (temp - imageBounds.height()));
                    end = new PointF(imageBounds.left + (temp2 - imageBounds.width()), imageBounds.bottom);
                }

                listPoint = getMorePoints(init, end);

                // listPoint always holds 30 points, so the index falls in 0 to 29.
                i = random.nextInt(listPoint.size());

                //draw cover bitmap at a random point on the reveal edge
                canvas.drawBitmap(b, listPoint.get(i).x - 5, listPoint.get(i).y - 5, null);
            }

            // Clipping comes after the cover is drawn, so the cover is not clipped but the image
            // drawn by super.onDraw is.
            canvas.clipPath(getClipPath(imageBounds));
        }
        super.onDraw(canvas);


        if (mIsAnimating) {
            invalidate();
        }
    }

    public void setDuration(final long duration) {
        this.durationMs = duration;
    }

    public void setStartDelay(final long delay) {
        this.startDelay = delay;

    }
}
