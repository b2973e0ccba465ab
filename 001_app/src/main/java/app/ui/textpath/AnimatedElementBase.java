package app.ui.textpath;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

/**
 * Base view of a path drawn by progress (after the yanzhikai TextPathView library's PathView):
 * the part of the path between range.start and range.end is the progress path, and a painter
 * (the hand) follows its end while the drawing animates. Progress values run from 0 to 1.
 */
public abstract class AnimatedElementBase extends View {
    public int mode;
    public Paint paint;
    public Paint painterPaint;
    public Path progressPath;
    public Path painterPath;
    public PathMeasure pathMeasure;
    public float startFraction;
    public float endFraction;
    public float startLength;
    public float endLength;
    public boolean active;
    public boolean showPainter;
    public float[] painterPosition;
    public int duration;
    public int strokeWidth;
    public int painterStrokeWidth;
    public int strokeColor;
    public int painterColor;
    public StartEndFloats range;
    /** 1 repeats from the start, 2 reverses; anything else plays once. */
    public int repeatType;
    public ValueAnimator valueAnimator;
    public PainterAnimationListener painterListener;
    public float startValue;
    public float lastValue;

    public AnimatedElementBase(Context context) {
        super(context);
    }

    /**
     * Lays out the progress path for progress f.
     */
    public abstract void layoutPath(float f);

    /**
     * Rebuilds the whole path from the view's content.
     */
    public abstract void buildPath();

    /**
     * Progress is kept within 0..1.
     */
    public static float interpolate(float f) {
        if (f < 0.0f) {
            return 0.0f;
        }
        return Math.min(f, 1.0f);
    }

    public static boolean isValidProgress(float f) {
        return f >= 0.0f && f <= 1.0f;
    }

    /**
     * Whether the painter path is drawn now; it is turned off when the drawing animation ends.
     */
    public void setShowPainterActually(boolean show) {
        this.showPainter = show;
        postInvalidate();
    }

    public void setTextStrokeColor(int color) {
        this.strokeColor = color;
        if (this.paint != null) {
            this.paint.setColor(color);
        }
        postInvalidate();
    }
}
