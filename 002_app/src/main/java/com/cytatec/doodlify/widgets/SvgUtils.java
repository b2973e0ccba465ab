package com.cytatec.doodlify.widgets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an SVG (com.caverock:androidsvg) and takes out its paths, scaled into a viewport, as the
 * android-pathview library's SvgUtils does: the SVG is rendered onto a canvas that keeps every
 * drawn path instead of painting it.
 */
public final class SvgUtils {
    private final Paint sourcePaint;
    private SVG svg;

    public SvgUtils(Paint sourcePaint) {
        this.sourcePaint = sourcePaint;
    }

    /**
     * Parses the SVG; a stream that is no SVG leaves nothing loaded.
     */
    public void load(InputStream stream) {
        try {
            svg = SVG.getFromInputStream(stream);
            svg.setDocumentPreserveAspectRatio(com.caverock.androidsvg.PreserveAspectRatio.UNSCALED);
        } catch (Exception e) {
            svg = null;
            e.printStackTrace();
        }
    }

    public boolean isLoaded() {
        return svg != null;
    }

    /**
     * The SVG's paths scaled to fit width x height, centred.
     */
    public List<SvgPath> getPathsForViewport(final int width, final int height) {
        final List<SvgPath> paths = new ArrayList<>();
        if (svg == null || width <= 0 || height <= 0) {
            return paths;
        }
        final float strokeWidth = sourcePaint.getStrokeWidth();
        Canvas canvas = new Canvas() {
            private final Matrix matrix = new Matrix();

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                Path dst = new Path();
                getMatrix(matrix);
                path.transform(matrix, dst);
                paths.add(new SvgPath(dst, new Paint(sourcePaint)));
            }
        };
        rescaleCanvas(width, height, strokeWidth, canvas);
        return paths;
    }

    /**
     * Draws the SVG itself in the given colour, scaled to fit width x height, centred.
     */
    public void drawSvgAfter(Canvas canvas, int width, int height, int color) {
        if (svg == null) {
            return;
        }
        Paint tint = new Paint();
        tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.saveLayer(null, tint);
        rescaleCanvas(width, height, sourcePaint.getStrokeWidth(), canvas);
        canvas.restore();
    }

    private void rescaleCanvas(int width, int height, float strokeWidth, Canvas canvas) {
        RectF viewBox = svg.getDocumentViewBox();
        if (viewBox == null) {
            float documentWidth = svg.getDocumentWidth() > 0 ? svg.getDocumentWidth() : width;
            float documentHeight = svg.getDocumentHeight() > 0 ? svg.getDocumentHeight() : height;
            viewBox = new RectF(0, 0, documentWidth, documentHeight);
            svg.setDocumentViewBox(0, 0, documentWidth, documentHeight);
        }
        float scale = Math.min(width / (viewBox.width() + strokeWidth), height / (viewBox.height() + strokeWidth));
        canvas.translate((width - viewBox.width() * scale) / 2.0f, (height - viewBox.height() * scale) / 2.0f);
        canvas.scale(scale, scale);
        svg.renderToCanvas(canvas);
    }

    /**
     * One path of the SVG and the part of it drawn so far.
     */
    public static final class SvgPath {
        /** The whole path. */
        public final Path path;
        /** The part drawn so far (from the start, length fraction of the whole). */
        public final Path drawn = new Path();
        public final Paint paint;
        public final PathMeasure measure;
        /** Total length of all the path's contours. */
        public final float length;
        /** The drawn fraction, 0..1. */
        public float fraction = 1.0f;
        /** The end of the drawn part, where the hand is drawn. */
        public final float[] end = new float[2];

        SvgPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
            this.measure = new PathMeasure(path, false);
            float total = 0f;
            do {
                total += measure.getLength();
            } while (measure.nextContour());
            this.length = total;
            setLength(1.0f);
        }

        /**
         * Draws fraction (0..1) of the path from its start; an ObjectAnimator drives it as "length".
         */
        public void setLength(float fraction) {
            this.fraction = fraction;
            drawn.reset();
            float remaining = length * fraction;
            PathMeasure pathMeasure = new PathMeasure(path, false);
            do {
                float contour = pathMeasure.getLength();
                if (remaining <= contour) {
                    pathMeasure.getSegment(0f, remaining, drawn, true);
                    pathMeasure.getPosTan(remaining, end, null);
                    break;
                }
                pathMeasure.getSegment(0f, contour, drawn, true);
                pathMeasure.getPosTan(contour, end, null);
                remaining -= contour;
            } while (pathMeasure.nextContour());
            // A zero-length segment still draws on some devices without this.
            drawn.rLineTo(0f, 0f);
        }

        public float getLength() {
            return fraction;
        }
    }
}
