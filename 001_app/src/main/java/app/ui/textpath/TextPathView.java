/*
 * Turns a string into glyph outlines and reveals them step by step along their length. buildPath
 * lays the text out as one Path, placed by alignment and text direction, and adds the length of
 * every contour into totalLength. layoutPath then copies a stretch of that length into
 * progressPath and sets painterPosition for the hand the base class draws. initPaints recreates
 * the paints and rebuilds the path, and every setter here goes through it before redrawing;
 * buildPath must run before layoutPath, which scales totalLength.
 */
package app.ui.textpath;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.text.Bidi;

import app.ui.painter.PathPainter;

public final class TextPathView extends TextPathViewBase {
    public float totalLength = 0.0f;

    public TextPathView(Context context) {
        super(context);
        this.mode = 0;
        this.progressPath = new Path();
        this.painterPath = new Path();
        this.startFraction = 0.0f;
        this.endFraction = 0.0f;
        this.endLength = 0.0f;
        this.startLength = 0.0f;
        this.active = true;
        this.showPainter = false;
        this.painterPosition = new float[2];
        this.duration = 1000;
        this.pathMeasure = new PathMeasure();
        this.strokeWidth = 2;
        this.painterStrokeWidth = 3;
        // -16777216 is opaque black as an ARGB int, so both the stroke and the painter start
        // black.
        this.strokeColor = -16777216;
        this.painterColor = -16777216;
        StartEndFloats range = new StartEndPair();
        range.start = 0.0f;
        range.end = 0.0f;
        this.range = range;
        this.textPath = new Path();
        this.textWidth = 0.0f;
        this.textHeight = 0.0f;
        this.animated = false;
        this.fillEnabled = false;
        this.typeface = null;
        this.bounds = new RectF();
        this.showHand = false;
        this.alignment = app.ui.textpath.TextAlignment.Left;
        this.totalLength = 0.0f;
        new RectF();
        // initPaints must come last because it reads the colors, widths and typeface set above.
        initPaints();
    }

    @Override
    public void layoutPath(float f) {
        this.startFraction = AnimatedElementBase.interpolate(0.0f);
        this.endFraction = AnimatedElementBase.interpolate(f);
        // Bidi flag -2 defaults to left-to-right, and a base level of 1 means the paragraph runs
        // right-to-left.
        boolean rtl = new Bidi(this.text, -2).getBaseLevel() == 1;
        float total = this.totalLength;
        float startFraction = this.startFraction;
        this.startLength = total * startFraction;
        this.endLength = total * this.endFraction;
        // Right-to-left text is revealed from the end: with totalLength 1000 and endLength 300,
        // the drawn span becomes 700 to 1000.
        if ((rtl)) {
            this.startLength = this.totalLength - this.endLength;
            this.endLength = this.totalLength;
        }
        if (this.endFraction - this.startFraction != 1.0f && this.fillEnabled) {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        PathMeasure pathMeasure = this.pathMeasure;
        pathMeasure.setPath(this.textPath, false);
        Path path = this.progressPath;
        path.reset();
        this.painterPath.reset();
        float length = pathMeasure.getLength();
        boolean started = false;
        // Walk the contours until the end length falls inside the current one
        while (true) {
            float end = this.endLength;
            if (end <= length) {
                if (started) {
                    pathMeasure.getSegment(0.0f, end, path, true);
                } else {
                    pathMeasure.getSegment(this.startLength, end, path, true);
                }
                break;
            }
            // Both lengths are shifted into the next contour's coordinates; with contours of 400
            // and 600 and a span of 0 to 700, the first contour is copied whole, endLength drops
            // to 300, and 0 to 300 of the second is copied.
            this.endLength = end - length;
            if (!started) {
                float start = this.startLength;
                // A start beyond this contour skips the contour entirely, and no segment is added
                // until the start falls inside one.
                if (start > length) {
                    this.startLength = start - length;
                } else {
                    pathMeasure.getSegment(start, length, path, true);
                    started = true;
                }
            } else {
                pathMeasure.getSegment(0.0f, length, path, true);
            }
            // When the contours run out, the walk ends with whatever segments it has collected.
            if (!pathMeasure.nextContour()) {
                break;
            }
            length = pathMeasure.getLength();
        }
        float[] position = this.painterPosition;
        // For right-to-left text the hand sits a tenth of the way along the revealed path;
        // otherwise it sits at the drawing front on the current contour.
        if ((rtl)) {
            new PathMeasure(path, false).getPosTan(new PathMeasure(path, false).getLength() / 10.0f, position, null);
        } else {
            pathMeasure.getPosTan(this.endLength, position, null);
        }
        // While the painter is shown, the position is taken at the drawing front whatever the
        // direction.
        if (this.showPainter) {
            pathMeasure.getPosTan(this.endLength, position, null);
            float x = position[0];
            float y = position[1];
        }
        postInvalidate();
    }

    public void setPathPainter(final PathPainter pathPainter) {

    }

    @Override
    public final void buildPath() {
        // Empty or null text only clears both paths, and textWidth and totalLength keep their
        // previous values.
        boolean rtl = true;
        this.progressPath.reset();
        this.textPath.reset();
        if (!TextUtils.isEmpty(this.text)) {
            if (new Bidi(this.text, -2).getBaseLevel() != 1) {
                rtl = false;
            }
            this.textWidth = Layout.getDesiredWidth(this.text, this.textPaint);
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            this.textHeight = fontMetrics.bottom - fontMetrics.top;
            // Before the first measure pass, an explicit layout width stands in for the measured
            // one.
            if (this.measuredWidth == 0 && getLayoutParams() != null && getLayoutParams().width > 0) {
                this.measuredWidth = getLayoutParams().width;
            }
            float f = 0.0f;
            int i = this.measuredWidth;
            // Center gives an x offset of (width - textWidth) / 2, Right or right-to-left text
            // gives width - textWidth, and anything else gives 0; width 300 and textWidth 200 give
            // 50 and 100, and Center wins over direction.
            if (i != 0) {
                if (this.alignment == app.ui.textpath.TextAlignment.Center) {
                    f = ((float) (((float) i) - this.textWidth)) / 2.0f;
                } else if (this.alignment == app.ui.textpath.TextAlignment.Right || (rtl)) {
                    f = ((float) i) - this.textWidth;
                }
            }
            Paint paint = this.textPaint;
            String str = this.text;
            // Drawing at y = -ascent puts the tops of the tallest glyphs at y 0.
            paint.getTextPath(str, 0, str.length(), f, -fontMetrics.ascent, this.textPath);
            PathMeasure pathMeasure = this.pathMeasure;
            pathMeasure.setPath(this.textPath, false);
            this.totalLength = pathMeasure.getLength();
            // getLength measures one contour at a time, so each further glyph contour is added in
            // turn.
            while (pathMeasure.nextContour()) {
                this.totalLength = pathMeasure.getLength() + this.totalLength;
            }

        }
    }

    /**
     * Paint(1) sets the anti-alias flag. New paint objects drop any style set while drawing,
     * textSize stays 0 until setTextSize runs, and animated views are laid out fully drawn.
     */
    public final void initPaints() {
        this.paint = new Paint(1);
        this.paint.setAntiAlias(true);
        this.paint.setColor(strokeColor);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.painterPaint = new Paint(1);
        this.painterPaint.setAntiAlias(true);
        this.painterPaint.setColor(painterColor);
        this.painterPaint.setStrokeWidth((float) painterStrokeWidth);
        this.painterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.painterPaint.setStrokeJoin(Paint.Join.ROUND);
        this.painterPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize((float) this.textSize);
        if (this.typeface != null) {
            this.textPaint.setTypeface(this.typeface);
        }
        buildPath();
        if (this.animated) {
            layoutPath(1.0f);
        }
    }

    public void setSize(int i) {
        // The view must already have layout params.
        getLayoutParams().width = i;
        initPaints();
        invalidate();
        requestLayout();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        initPaints();
        invalidate();
        requestLayout();
    }

    public void setTextAlignment(app.ui.textpath.TextAlignment textAlignment) {
        this.alignment = textAlignment;
        initPaints();
        invalidate();
        requestLayout();
    }

    public void setTextSize(int i) {
        if (this.textSize != i) {
            this.textSize = i;
            initPaints();
            invalidate();
            requestLayout();
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        initPaints();
        invalidate();
        requestLayout();
    }
}
