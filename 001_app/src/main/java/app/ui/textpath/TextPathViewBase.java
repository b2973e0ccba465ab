/*
 * Base view that holds text, its glyph path and layout sizes, and draws a partial reveal of that
 * path. onMeasure sizes the view to the text and calls wrapText when the text is wider than the
 * space offered, which rebuilds textPath as aligned lines. onDraw shows either the whole text or,
 * while the reveal is incomplete, the outline of progressPath plus the text filled inside it, with
 * an optional hand bitmap. setText rebuilds the path through buildPath and restarts the reveal.
 */
package app.ui.textpath;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import app.util.FileCopier;

import com.cytatec.dranenia.view.TextDrawingElement;
import com.cytatec.doodlify.widgets.DrawingWidget;

public abstract class TextPathViewBase extends AnimatedElementBase {
    public String text;

    public Path textPath;
    public TextPaint textPaint;
    public int textSize;

    public Typeface typeface;
    public int measuredWidth;
    public float textWidth;
    public int measuredHeight;
    public float textHeight;

    public app.ui.textpath.TextAlignment alignment;

    public boolean animated;
    public boolean fillEnabled;
    public boolean showHand;
    public RectF bounds;
    public TextDrawingElement drawingElement;

    public TextPathViewBase(Context context) {
        super(context);
    }


    /**
     * f is the width to wrap to. Glyph widths are summed until they pass f, the text is handed to
     * FileCopier.breakLineAt at that index, and then each resulting line is outlined and stacked.
     */
    public final void wrapText(float f) {
        try {
            int length = this.text.length();
            float[] widths = new float[length];
            textPaint.getTextWidths(this.text, widths);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float baseline = -textPaint.getFontMetrics().ascent;
            float descent = fontMetrics.descent;
            // Line height is descent minus ascent: ascent -20 and descent 5 give 25, so the third
            // line starts at y 50.
            float lineHeight = descent + baseline;
            this.textPath.reset();
            int i = 0;
            String str = this.text;
            float width = 0.0f;
            while (true) {
                if (i >= length) {
                    break;
                }
                width += widths[i];
                if (width > f) {
                    str = FileCopier.breakLineAt(i, this.text);
                    break;
                }
                i++;
            }
            // Text that never overflows is still split on its own line breaks.
            String[] split = str.split("\\r?\\n");

            int lineCount = split.length;
            float f6 = 0.0f;
            int line = 0;
            int i3 = 0;
            while (i3 < lineCount) {
                String str3 = split[i3];
                Path linePath = new Path();
                this.textPaint.getTextPath(str3, 0, str3.length(), 0.0f, baseline, linePath);
                // Center shifts a line by (f - lineWidth) / 2 and Right shifts it by f -
                // lineWidth; other alignments start at x 0.
                this.textPath.addPath(linePath, this.alignment == app.ui.textpath.TextAlignment.Center ? (float) ((float) (f - this.textPaint.measureText(str3)) / 2.0f) : this.alignment == app.ui.textpath.TextAlignment.Right ? f - this.textPaint.measureText(str3) : f6, ((float) line) * lineHeight);
                i3++;
                line++;
                f6 = 0.0f;
            }
            // The height allows one line more than is drawn, so two lines of 25 give 75.
            this.textHeight = lineHeight * ((float) (line + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The painter path is drawn first, so the text lands on top of it.
        if (this.showPainter) {
            canvas.drawPath(this.painterPath, this.painterPaint);
        }
        // A difference of at least 1 counts as finished, and the whole text path is drawn.
        if (this.endFraction - this.startFraction >= 1.0f) {
            if (this.fillEnabled) {
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
            canvas.drawPath(this.textPath, this.paint);
        } else {
            // For a partial reveal the revealed segments are stroked, then the full text is filled
            // only inside them; save and restore keep the clip out of later drawing.
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.progressPath, this.paint);
            canvas.save();
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.clipPath(this.progressPath);
            canvas.drawPath(this.textPath, this.paint);
            canvas.restore();
            if (this.showHand) {
                DrawingWidget widget = this.drawingElement;
                if (widget != null) {
                    Bitmap imageResource = widget.getImageResource();
                    if (imageResource != null) {
                        float[] position = this.painterPosition;
                        // The bitmap's top-left corner goes at painterPosition.
                        canvas.drawBitmap(imageResource, (float) position[0], (float) position[1], null);
                    }
                }
            }
        }
    }


    @Override
    public void onMeasure(int i, int i2) {
        // The sizes are taken whatever the measure spec's mode is.
        this.measuredWidth = View.MeasureSpec.getSize(i);
        this.measuredHeight = View.MeasureSpec.getSize(i2);
        if (this.textWidth > this.measuredWidth) {
            wrapText((float) this.measuredWidth);
            this.textWidth = this.measuredWidth;
        }
        // -2 is WRAP_CONTENT, and getLayoutParams must not be null here; the width shrinks to
        // textWidth + 1, so 120.6 becomes 121.
        if (getLayoutParams().width == -2) {
            if (this.textWidth <= this.measuredWidth) {
                this.measuredWidth = ((int) this.textWidth) + 1;
            } else {
                wrapText((float) this.measuredWidth);
                this.textWidth = this.measuredWidth;
            }
        }
        if (getLayoutParams().height == -2) {
            // The height wraps the same way, to textHeight + 1.
            this.measuredHeight = ((int) this.textHeight) + 1;
        }
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // bounds follows the path as it was last built.
        this.textPath.computeBounds(this.bounds, true);
    }

    public void setFillColor(boolean z) {
        this.fillEnabled = z;
    }

    public void setShowHand(boolean z) {
        this.showHand = z;
    }


    public void setText(String str) {
        this.text = str;
        try {
            buildPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting again at 0 with cleared paths makes the new text begin undrawn.
        this.endFraction = 0.0f;
        if (this.progressPath != null) {
            this.progressPath.reset();
        }
        if (this.painterPath != null) {
            this.painterPath.reset();
        }
        postInvalidate();
        requestLayout();
    }
}
