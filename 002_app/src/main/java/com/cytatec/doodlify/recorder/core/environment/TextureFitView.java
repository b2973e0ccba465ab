package com.cytatec.doodlify.recorder.core.environment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The editor's render output view (recordView): the environment that the recorded layout's
 * frames go through on their way to the encoder. It keeps the aspect ratio of the frames it is
 * given with setFitSize, fitting inside its measured size.
 */
public class TextureFitView extends GLEnvironmentImpl {
    private int fitWidth;
    private int fitHeight;
    private int renderMode;

    public TextureFitView(Context context) {
        super(context);
    }

    public TextureFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitSize(int width, int height) {
        this.fitWidth = width;
        this.fitHeight = height;
        requestLayout();
    }

    /** 0 draws on demand, 1 continuously, as the recorded layout does. */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (fitWidth <= 0 || fitHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        if ((long) width * fitHeight > (long) height * fitWidth) {
            width = (int) ((long) height * fitWidth / fitHeight);
        } else {
            height = (int) ((long) width * fitHeight / fitWidth);
        }
        setMeasuredDimension(width, height);
    }
}
