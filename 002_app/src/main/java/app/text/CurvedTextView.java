/*
 * Draws text as a vector path that is revealed step by step and then shown from a cached bitmap.
 * setText stores the text, rebuilds paths through buildPaths and resets progress. layoutLines
 * turns the text into one Path of stacked, aligned lines and records textHeight, which onMeasure
 * uses for wrap-content sizing. onDraw either clips the filled text to the growing stroke path or,
 * once progress reaches one, paints a bitmap built on a background thread.
 */
package app.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.ViewGroup;

import b.l.b.c.g.f.vj;

import com.cytatec.doodlify.MainActivity;

public abstract class CurvedTextView extends BaseDrawView {
    public int viewWidth;
    public int viewHeight;
    public Context context;
    public String text;
    public TextPaint textPaint;
    public Path textPath = new Path();
    public float maxWidth = 0;
    public int maxLines;
    public float textHeight = 0;
    public boolean underlined = false;
    public boolean centered = false;
    public boolean outlined = false;
    public boolean fillColor=false;
    public Typeface typeface = null;
    public RectF textBounds = new RectF();
    public boolean wrapWidth = false;
    public boolean wrapHeight = false;
    public Bitmap handBitmap;
    public boolean showHand = false;
    /**
     * Volatile because the cache thread clears it while onDraw reads it on the UI thread; while
     * true, no second rebuild is started.
     */
    public volatile boolean cacheBuilding = false;
    public CurvedTextView(Context context) {
        super(context);
        this.context = context;
    }

    public enum Alignment {
        Left, Center, Right
    }

    public Alignment alignment = Alignment.Left;

    /**
     * Builds textPath line by line, placing each line at an x chosen by alignment and a y of
     * lineHeight times its index; any exception is printed and leaves what was built so far.
     */
    public void layoutLines(float maxWidth) {
        try {
            int len = text.length();
            float[] widths = new float[len];
            textPaint.getTextWidths(text, widths);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float ascent = -textPaint.getFontMetrics().ascent;
            float descent = fm.descent;
            float lineHeight = ascent + descent;
            String substring = null;
            float w = 0;
            textPath.reset();
            // Adds glyph widths until the total passes maxWidth, then hands the text and that
            // index to vj.L2; widths of 10 with maxWidth 35 stop at index 3.
            for (int i = 0; i < len; i++) {
                w += widths[i];
                if (w > maxWidth) {
                    substring = vj.L2(text, i);
                    break;
                }
            }
            String[] split = substring.split("\\r?\\n");
            int i = 0;
            for (String s : split) {
                Path path = new Path();
                textPaint.getTextPath(s, 0, s.length(), 0, ascent, path);
                float x = 0;
                if (alignment == Alignment.Center) {
                    // Center puts half the leftover width on the left: maxWidth 200 and a 120-wide
                    // line give x 40.
                    x = (maxWidth - textPaint.measureText(s)) / 2;
                }
                if (alignment == Alignment.Right) {
                    x = maxWidth - textPaint.measureText(s);
                }
                textPath.addPath(path, x, lineHeight * i);
                i++;
            }
            // The extra increment makes textHeight one line more than the lines added: two lines
            // of height 20 give 60.
            i++;
            textHeight = lineHeight * i;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int ww, int hh) {
        viewWidth = MeasureSpec.getSize(ww);
        viewHeight = MeasureSpec.getSize(hh);
        if (maxWidth > viewWidth) {
            layoutLines(viewWidth);
            maxWidth = viewWidth;
        }
        if (this.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (maxWidth <= viewWidth) {
                // Wrapped width is the text width truncated plus one pixel, so maxWidth 200.4
                // gives 201.
                viewWidth = (int) maxWidth + 1;
            } else {
                layoutLines(viewWidth);
                maxWidth = viewWidth;
            }
            wrapWidth = true;
        } else {
            wrapWidth = false;
        }
        if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Uses the textHeight from the last layoutLines run; with none yet it is 0 and the
            // height becomes 1.
            viewHeight = (int) textHeight + 1;
            wrapHeight = true;
        } else {
            wrapHeight = false;
        }
        this.setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textPath.computeBounds(textBounds, true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Only axes that are not wrap-content are shifted, since a wrapped axis already fits the
        // text; width 300 with bounds 200 shifts right by 50.
        if (centered) {
            if (!wrapWidth) {
                canvas.translate((getWidth() - textBounds.width()) / 2, 0);
            }
            if (!wrapHeight) {
                canvas.translate(0, (getHeight() - textBounds.height()) / 2);
            }
        }
        if (drawGuide) {
            canvas.drawPath(guidePath, guidePaint);
        }
        if (drawProgress - progressStart >= 1) {
            // Finished: draw the cached bitmap, rebuilding it in the background when missing or resized
            if(cacheBitmap==null||cacheBitmap.isRecycled()) {
                if(fillColor) {
                    pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                }
                canvas.drawPath(textPath, pathPaint);
                // The bitmap is rebuilt off the UI thread when missing or sized differently from
                // the view; the path is drawn directly in the meantime. One rebuild runs at a time,
                // and the bitmap is shown only once it is drawn.
                if ((cacheBitmap == null || cacheBitmap.getWidth() != viewWidth || cacheBitmap.getHeight() != viewHeight) && !cacheBuilding) {
                    cacheBuilding = true;
                    // The copy lets the thread switch to fill style without touching pathPaint,
                    // which the UI thread keeps using.
                    Paint cachePaint = new Paint(pathPaint);
                    new Thread(() -> {
                        // The old bitmap is recycled first, so onDraw draws the path directly
                        // until the new bitmap is assigned.
                        if (cacheBitmap != null) {
                            cacheBitmap.recycle();
                            cacheBitmap = null;
                        }
                        // A zero size skips the bitmap, but cacheBuilding is still cleared below
                        // so a later draw can retry.
                        if (viewWidth > 0 && viewHeight > 0) {
                            try {
                                // ARGB_4444 takes two bytes per pixel, so a 500 by 200 view needs
                                // 200,000 bytes.
                                Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
                                cachePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                                Canvas canvas1 = new Canvas(bitmap);
                                canvas1.drawPath(textPath, cachePaint);
                                cacheBitmap = bitmap;
                                postInvalidate();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                        cacheBuilding = false;
                    }).start();
                }
            }
            else {
                canvas.drawBitmap(cacheBitmap, 0, 0, null);
            }
        } else {
            // Draws the stroke so far as an outline, then fills the text clipped to it, so text
            // shows only where the stroke has reached.
            pathPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(strokePath, pathPaint);
            // save and restore limit the clip to this fill, so the hand bitmap drawn afterwards is
            // not clipped.
            canvas.save();
            pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.clipPath(strokePath);

            canvas.drawPath(textPath, pathPaint);
            canvas.restore();

            if(showHand)
            {
                // The context must be a MainActivity or this cast throws; the hand's top-left
                // corner goes at the point pathDistance along pathMeasure's path.
                handBitmap = ((MainActivity) context).getHandBitmap();
                if (handBitmap != null) {
                    pathMeasure.getPosTan(pathDistance, handPosition, null);
                    canvas.drawBitmap(handBitmap, handPosition[0], handPosition[1], null);
                }
            }
        }
    }

    /**
     * Affects only the finished draw without a cache; the cached bitmap is always filled.
     */
    public void setFillColor(boolean fillColor) {
        this.fillColor = fillColor;
    }

    public void setShowHand(boolean showHand) {
        this.showHand = showHand;
    }
    /**
     * Resets drawProgress and clears strokePath and guidePath so the reveal starts over;
     * requestLayout re-measures for the new text.
     */
    public void setText(String text) {
        this.text = text;
        try {
            buildPaths();
        } catch (Exception e) {
            e.printStackTrace();
        }
        drawProgress = 0;
        if (strokePath != null) {
            strokePath.reset();
        }
        if (guidePath != null) {
            guidePath.reset();
        }
        postInvalidate();
        requestLayout();
    }
}
