/*
 * Draws an SVG's paths, scaled by SvgUtils into the view's padded content area, each only as far
 * as its own drawn fraction. The path list is rebuilt when a stream is loaded or the size changes,
 * and svgLock is held while setters, rebuilds and onDraw touch it. setPercentage gives every path
 * the same fraction at once. SequentialPathAnimator instead animates each path's length in turn
 * and records the path in progress, so onDraw can put the hand bitmap at its end. Fill and the
 * final SVG render appear only once every path is complete.
 */
package com.cytatec.doodlify.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.editor.ActionListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws an SVG's paths stroke by stroke (after the android-pathview library's PathView): the
 * percentage (0..1) is how much of every path is drawn; the sequential animator draws the paths
 * one after another, with the hand bitmap of resourceProvider at the pen's point while showHand
 * is on. fill paints the paths with fillColor; fillAfter shows the SVG itself, in the path colour,
 * once it is fully drawn.
 */
public class PathView extends View {
    /** Supplies the hand bitmap drawn at the end of the stroke being drawn. */
    public DrawingWidget resourceProvider;

    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SvgUtils copies pathPaint into each new path's paint and adds its stroke width to the SVG's
     * size when fitting, so the width also changes the scale at the next rebuild.
     */
    private final SvgUtils svgUtils = new SvgUtils(pathPaint);
    private List<SvgUtils.SvgPath> paths = new ArrayList<>();
    /**
     * Held while the path list is replaced or its paths are changed or drawn, so onDraw never sees
     * a half-updated list.
     */
    private final Object svgLock = new Object();

    /**
     * Starts at 1, so a newly loaded SVG shows complete until setPercentage or an animator lowers
     * it.
     */
    private float percentage = 1.0f;
    private boolean fill;
    private boolean fillAfter;
    private boolean showHand;
    private int fillColor = Color.BLACK;
    /**
     * The path the sequential animator updated last; it is null before the first animation frame
     * and again after the animation ends.
     */
    private SvgUtils.SvgPath currentPath;

    public PathView(Context context) {
        super(context);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setColor(Color.BLACK);
        pathPaint.setStrokeWidth(2f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    public void setSvgInputStream(InputStream stream) {
        svgUtils.load(stream);
        // Before layout the padded size is 0 or less, so getPathsForViewport returns an empty
        // list; onSizeChanged fills it once the view has a size.
        rebuildPaths(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPaths(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
    }

    private void rebuildPaths(int width, int height) {
        synchronized (svgLock) {
            // The list is replaced, not edited. Each new path gets pathPaint's current colour and
            // width and the current percentage, so settings made earlier carry over.
            paths = svgUtils.getPathsForViewport(width, height);
            for (SvgUtils.SvgPath path : paths) {
                path.paint.set(pathPaint);
                path.setLength(percentage);
            }
        }
    }

    /**
     * Resizes the view to size x size and lays the paths out again.
     */
    public void setSize(int size) {
        // Without layout params (the view has no parent yet), only a layout and a redraw are
        // requested. The paths are rebuilt through onSizeChanged if the size actually changes.
        if (getLayoutParams() != null) {
            getLayoutParams().width = size;
            getLayoutParams().height = size;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Draws percentage (0..1) of every path; an ObjectAnimator drives it as "percentage".
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        // Every path gets the same fraction: 0.5 draws the first half of each path's total contour
        // length, all at the same time.
        synchronized (svgLock) {
            for (SvgUtils.SvgPath path : paths) {
                path.setLength(percentage);
            }
        }
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPathColor(int color) {
        // No invalidate here: the new colour shows at the next redraw, and rebuilt paths take it
        // from pathPaint.
        pathPaint.setColor(color);
        synchronized (svgLock) {
            for (SvgUtils.SvgPath path : paths) {
                path.paint.setColor(color);
            }
        }
    }

    public float getPathWidth() {
        return pathPaint.getStrokeWidth();
    }

    public void setPathWidth(float width) {
        // Changes the stroke of the current paths now; their scale changes only when the paths are
        // next rebuilt.
        pathPaint.setStrokeWidth(width);
        synchronized (svgLock) {
            for (SvgUtils.SvgPath path : paths) {
                path.paint.setStrokeWidth(width);
            }
        }
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillPaint.setColor(color);
    }

    public void setFill(boolean fill) {
        this.fill = fill;
        invalidate();
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
    }

    public void setShowHand(boolean showHand) {
        this.showHand = showHand;
        invalidate();
    }

    /**
     * An empty path list counts as fully drawn; onDraw calls this while holding svgLock.
     */
    private boolean isFullyDrawn() {
        for (SvgUtils.SvgPath path : paths) {
            if (path.fraction < 1.0f) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (svgLock) {
            canvas.save();
            // The paths were scaled into the padded content area, so drawing is shifted by the
            // padding.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            boolean fullyDrawn = isFullyDrawn();
            // The tinted SVG replaces the strokes only when every path is complete and the hand is
            // off; otherwise the drawn part of each path is stroked.
            if (fillAfter && fullyDrawn && !showHand) {
                svgUtils.drawSvgAfter(canvas, getWidth() - getPaddingLeft() - getPaddingRight(),
                        getHeight() - getPaddingTop() - getPaddingBottom(), pathPaint.getColor());
            } else {
                for (SvgUtils.SvgPath path : paths) {
                    canvas.drawPath(path.drawn, path.paint);
                }
            }
            // The fill covers whole paths and is drawn over the strokes.
            if (fill && fullyDrawn) {
                for (SvgUtils.SvgPath path : paths) {
                    canvas.drawPath(path.path, fillPaint);
                }
            }
            // The hand is hidden once all paths are complete, and before any animator frame has
            // set currentPath.
            if (showHand && resourceProvider != null && currentPath != null && !fullyDrawn) {
                Bitmap hand = resourceProvider.getImageResource();
                if (hand != null) {
                    // The hand's top-left corner sits at the pen's point.
                    canvas.drawBitmap(hand, currentPath.end[0], currentPath.end[1], null);
                }
            }
            canvas.restore();
        }
    }

    public SequentialPathAnimator getSequentialPathAnimator() {
        // The animator gets a copy of the list, so a later rebuild does not change which path
        // objects it animates.
        return new SequentialPathAnimator(new ArrayList<>(paths));
    }

    /**
     * Draws the paths one after another, each over duration ms, after startDelay.
     */
    public final class SequentialPathAnimator {
        public final List<SvgUtils.SvgPath> paths;
        private long duration = 350L;
        private long startDelay;
        private Interpolator interpolator = new LinearInterpolator();
        private ActionListener onStartHook;
        private ActionListener onEndHook;

        SequentialPathAnimator(List<SvgUtils.SvgPath> paths) {
            this.paths = paths;
        }

        public List<SvgUtils.SvgPath> getPaths() {
            return paths;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public Interpolator getInterpolator() {
            return interpolator;
        }

        public void setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        public void setOnStartHook(ActionListener onStartHook) {
            this.onStartHook = onStartHook;
        }

        public void setOnEndHook(ActionListener onEndHook) {
            this.onEndHook = onEndHook;
        }

        public ActionListener getOnStartHook() {
            return onStartHook;
        }

        public ActionListener getOnEndHook() {
            return onEndHook;
        }

        /**
         * One animator per path, played in sequence; not started.
         */
        public AnimatorSet getAnimatorSet() {
            List<Animator> animators = new ArrayList<>();
            for (final SvgUtils.SvgPath path : paths) {
                // The "length" property drives SvgPath.setLength from 0 to 1, and getLength reads
                // fraction back.
                ObjectAnimator animator = ObjectAnimator.ofFloat(path, "length", 0.0f, 1.0f);
                animator.setDuration(duration);
                animator.setInterpolator(interpolator);
                // SvgPath does not redraw the view itself, so each frame marks this path as
                // current and invalidates.
                animator.addUpdateListener(animation -> {
                    currentPath = path;
                    invalidate();
                });
                animators.add(animator);
            }
            AnimatorSet set = new AnimatorSet();
            // The whole run takes the path count times duration, plus startDelay. With 4 paths at
            // the default 350 ms, the drawing lasts 1400 ms, and the interpolator shapes each path
            // separately.
            set.playSequentially(animators);
            set.setStartDelay(startDelay);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Every path is reset to empty at the start, so paths later in the sequence
                    // don't show complete while earlier ones are being drawn.
                    synchronized (svgLock) {
                        for (SvgUtils.SvgPath p : paths) {
                            p.setLength(0.0f);
                        }
                    }
                    invalidate();
                    if (onStartHook != null) {
                        onStartHook.onAction();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing currentPath hides the hand even when paths were left incomplete, as
                    // happens when the set is cancelled, since a cancelled set also ends.
                    currentPath = null;
                    invalidate();
                    if (onEndHook != null) {
                        onEndHook.onAction();
                    }
                }
            });
            return set;
        }
    }
}
