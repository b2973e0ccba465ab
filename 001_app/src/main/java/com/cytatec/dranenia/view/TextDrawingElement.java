/*
 * Wraps a TextPathView as an editor drawing element for a text string, keeping text, color, size,
 * typeface, alignment, elevation and animation timing in its own fields and, for most values, also
 * in a DrawingElement model. Each text setter writes the field, pushes the value to the view and
 * copies it into the model, so the model can be cloned and restored through setDrawingElement.
 * Both constructors configure the view first and only then build a fresh model from the fields
 * with initializeDrawingElement. getAnimator turns the timing fields into an Animator, either a
 * named style from AnimatorFactory or the view's own 0-to-1 progress animation, optionally
 * followed by a pause.
 */
package com.cytatec.dranenia.view;

import androidx.core.content.res.ResourcesCompat;

import animation.updates.AnimationStyles;

import app.editor.ElementClickCallback;
import app.editor.ElementClickListener;
import app.editor.ElementLayoutChangeListener;
import app.editor.AnimatorCallbacks;

import arrays.AnimatorArrays;

import app.ui.textpath.AnimatedElementBase;
import app.ui.textpath.TextPathView;
import app.ui.textpath.TextAlignment;
import app.ui.textpath.PainterAnimationListener;
import app.ui.textpath.UpdateAnimationListener;

import app.render.TaggedWrapper;

import animators.AnimatorFactory;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.cytatec.dranenia.MainActivity;
import com.cytatec.dranenia.R;
import com.cytatec.doodlify.model.DrawingElement;
import com.cytatec.doodlify.model.DrawingElement.ElementType;
import com.cytatec.doodlify.widgets.DrawingWidget;

import java.io.InputStream;

public final class TextDrawingElement implements IDrawingElement, DrawingWidget {
    /**
     * The view this element drives; getBounds, every setter and getAnimator read it, so it must be
     * set before any of them run.
     */
    public TextPathView mElement;
    private String mText;
    private int mTextColor;
    private int mTextSize;
    private int mTypeFaceResource;
    private long mAnimationDuration;
    private long mAnimationStartDelay;
    private long mPauseDuration;
    private String mAnimationType;
    /**
     * Defaults to 500; the bounds constructor and setElementSize overwrite it, but nothing here
     * updates it when the view is laid out again.
     */
    private int mElementSize;
    private int mElevation;
    private Context context;
    private Typeface mTextTypeFace;
    private ElementClickCallback onClickListener;
    private TextAlignment textAlignment;

    /**
     * The serializable model; initializeDrawingElement and setDrawingElement replace the instance
     * rather than editing it.
     */
    private DrawingElement drawingElement;

    /**
     * Builds a centered element with margins and the default Aleo font; the text, color and size
     * fields are filled before the view is configured so the view and model start from the same
     * values.
     */
    public TextDrawingElement(final String text, final Context context) {
        mText = "";
        mTextColor = Color.BLACK;
        mTextSize = 100;
        mAnimationDuration = 2000L;
        mAnimationType = "Default Animation";
        mElementSize = 500;
        textAlignment = TextAlignment.Left;
        drawingElement = new DrawingElement();
        TextPathView textPathView = new TextPathView(context);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // Gives the view a back-reference to this element.
        textPathView.drawingElement = this;
        layoutParams.gravity = 17;
        layoutParams.setMargins(50, 50, 50, 50);
        textPathView.setLayoutParams(layoutParams);
        textPathView.setTypeface(ResourcesCompat.getFont(context, R.font.aleo));
        mTextTypeFace = ResourcesCompat.getFont(context, R.font.aleo);
        mTypeFaceResource = R.font.aleo;
        textPathView.setText(text);
        textPathView.setShowHand(false);
        textPathView.setFillColor(true);
        textPathView.animated = true;
        // The view starts at size 0 (no outline to draw): it takes the element's default size,
        // after animated is on so the whole outline is laid out at rest.
        textPathView.setTextSize(mTextSize);
        textPathView.setTextStrokeColor(mTextColor);
        this.context = context;
        this.mText = text;
        // mElement has to be assigned before initializeDrawingElement, because it calls getBounds,
        // which reads the view's position and size.
        this.mElement = textPathView;
        textPathView.setOnClickListener(new ElementClickListener(this, 1));
        textPathView.addOnLayoutChangeListener(new ElementLayoutChangeListener(this, 1));
        initializeDrawingElement();
    }

    /**
     * Places the view at bounds.left and bounds.top with a width of bounds.right and wrap-content
     * height, matching the x, y, width, height layout that getBounds returns; copy relies on this.
     * Example: bounds of (120, 80, 400, 150) give a 400-wide view at (120, 80).
     */
    public TextDrawingElement(final String text, final Context context, final Rect bounds) {
        mText = "";
        mTextColor = Color.BLACK;
        mTextSize = 100;
        mAnimationDuration = 2000L;
        mAnimationType = "Default Animation";
        mElementSize = 500;
        textAlignment = TextAlignment.Left;
        drawingElement = new DrawingElement();
        TextPathView textPathView = new TextPathView(context);
        // bounds.right holds the element width
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bounds.right, -2);
        layoutParams.setMargins(0, 0, 30, 0);
        textPathView.setLayoutParams(layoutParams);
        textPathView.setTypeface(ResourcesCompat.getFont(context, R.font.aleo));
        textPathView.drawingElement = this;
        mTextTypeFace = ResourcesCompat.getFont(context, R.font.aleo);
        mTypeFaceResource = R.font.aleo;
        textPathView.setX(bounds.left);
        textPathView.setY(bounds.top);
        textPathView.setText(text);
        textPathView.setShowHand(false);
        textPathView.setFillColor(true);
        textPathView.setTextStrokeColor(mTextColor);
        // Unlike the other constructor, this one does not push mTextSize to the view; copy sets
        // the size afterwards with setTextSize.
        textPathView.animated = true;
        this.context = context;
        this.mElementSize = bounds.right;
        this.mText = text;
        this.mElement = textPathView;
        textPathView.setOnClickListener(new ElementClickListener(this, 0));
        textPathView.addOnLayoutChangeListener(new ElementLayoutChangeListener(this, 0));
        initializeDrawingElement();
    }

    /**
     * Ignores the view and coordinate arguments and re-reads the view's current bounds into the
     * model, so the stored size follows layout changes.
     */
    public static void onLayoutChange(final TextDrawingElement textDrawingElement, final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        textDrawingElement.drawingElement.setElementSize(textDrawingElement.getBounds());
    }

    /**
     * Same body as onLayoutChange: the model's element size is refreshed from getBounds.
     */
    public static void onLayoutChanged(final TextDrawingElement textDrawingElement, final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        textDrawingElement.drawingElement.setElementSize(textDrawingElement.getBounds());
    }

    /**
     * Forwards the click to the registered callback as a text selection; with no callback set
     * through setOnClickListener the click is dropped.
     */
    public static void onScreenClickListener(final TextDrawingElement textDrawingElement, final View view) {
        final ElementClickCallback onClickListener = textDrawingElement.onClickListener;
        if (onClickListener != null) {
            onClickListener.onTextElementSelected(textDrawingElement);
        }
    }

    /**
     * Same behavior as onScreenClickListener.
     */
    public static void onTextClickListener(final TextDrawingElement textDrawingElement, final View view) {
        final ElementClickCallback onClickListener = textDrawingElement.onClickListener;
        if (onClickListener != null) {
            onClickListener.onTextElementSelected(textDrawingElement);
        }
    }

    /**
     * Creates a new model and copies every current field into it, including the view's bounds, so
     * any earlier model instance is discarded.
     */
    private final void initializeDrawingElement() {
        drawingElement = new DrawingElement();
        drawingElement.setText(getText());
        drawingElement.setTextTypeface(getTypeFaceResource());
        drawingElement.setTextSize(getTextSize());
        drawingElement.setTextColor(getTextColor());
        drawingElement.setTextAlignment(getTextAlignment());
        drawingElement.setElementType(ElementType.TextDrawingElement);
        drawingElement.setAnimationType(getAnimationType());
        drawingElement.setElevation(getElevation());
        drawingElement.setAnimationStartDelay(getAnimationStartDelay());
        drawingElement.setAnimationDuration(getAnimationDuration());
        drawingElement.setElementSize(getBounds());
        drawingElement.setPauseDuration(getPauseDuration());
    }

    /**
     * Builds a new element at this element's position and width, installs a clone of the model
     * through setDrawingElement, then reapplies this element's own field values so the new view
     * and the cloned model both match this element. The text comes from mText, not from the model.
     */
    @Override
    public TextDrawingElement copy() {
        final String mText = this.mText;
        final Context context = this.context;
        final TextDrawingElement textDrawingElement = new TextDrawingElement(mText, context, this.getBounds());
        final DrawingElement clone = this.drawingElement.clone();
        textDrawingElement.setDrawingElement(clone);
        textDrawingElement.setTextTypeFace(this.getTypeFaceResource());
        textDrawingElement.setTxtColor(this.getTextColor());
        textDrawingElement.setTextSize(this.getTextSize());
        textDrawingElement.setTextAlignment(this.getTextAlignment());
        textDrawingElement.setAnimationDuration(this.getAnimationDuration());
        textDrawingElement.setAnimationStartDelay(this.getAnimationStartDelay());
        textDrawingElement.setAnimationType(this.getAnimationType());
        textDrawingElement.setPauseDuration(this.getPauseDuration());
        textDrawingElement.setElevation(this.getElevation());
        return textDrawingElement;
    }

    /**
     * No resources are released here.
     */
    @Override
    public void dispose() {
    }

    @Override
    public long getAnimationDuration() {
        return this.mAnimationDuration;
    }

    @Override
    public long getAnimationStartDelay() {
        return this.mAnimationStartDelay;
    }

    @Override
    public String getAnimationType() {
        return this.mAnimationType;
    }

    /**
     * Example: type "Default Animation", delay 0, duration 2000, pause 500 gives the view's
     * progress animator running 2000 ms, followed by a 1 ms alpha step that starts 500 ms later,
     * about the 2500 ms reported by getTotalAnimationDuration.
     */
    @Override
    public Animator getAnimator() {
        // Unknown animation names fall back to the default drawing animation
        if (!"Default Animation".equals(this.mAnimationType) && !AnimationStyles.ANIMATION_NAMES.contains(this.mAnimationType)) {
            // Only the field is reset; the model keeps the old name until setAnimationType is
            // called again.
            this.mAnimationType = "Default Animation";
        }
        Animator animator;
        if (!"Default Animation".equals(this.mAnimationType)) {
            animator = AnimatorFactory.createAnimator(this.mElement, this.mAnimationType, this.mAnimationDuration, this.mAnimationStartDelay, new AnimatorCallbacks(this, 0));
        } else {
            // The hand is shown only for the default drawing animation; setElementSize and
            // setTxtColor hide it again.
            this.mElement.setShowHand(true);
            final AnimatedElementBase mElement = this.mElement;
            // The animator is built only when both 0 and 1 are accepted as progress values.
            if (AnimatedElementBase.isValidProgress(0.0f) && AnimatedElementBase.isValidProgress(1.0f)) {
                final int repeatType = mElement.repeatType;
                (mElement.valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)).addUpdateListener(new UpdateAnimationListener(mElement, 0));
                // The painter listener is created once per view and reused on later calls.
                if (mElement.painterListener == null) {
                    final PainterAnimationListener painterListener = new PainterAnimationListener();
                    mElement.painterListener = painterListener;
                    painterListener.target = new TaggedWrapper(mElement, 6);
                    painterListener.painter = mElement;
                }
                mElement.valueAnimator.removeAllListeners();
                mElement.valueAnimator.addListener(mElement.painterListener);
                mElement.valueAnimator.setDuration(mElement.duration);
                mElement.valueAnimator.setInterpolator(new LinearInterpolator());
                if (repeatType == 1) {
                    mElement.valueAnimator.setRepeatMode(1);
                    mElement.valueAnimator.setRepeatCount(-1);
                }
                else if (repeatType == 2) {
                    mElement.valueAnimator.setRepeatMode(2);
                    mElement.valueAnimator.setRepeatCount(-1);
                }
                // Resets the tracked progress so a new run starts from the view's start value.
                mElement.lastValue = mElement.startValue;
                animator = mElement.valueAnimator;
            }
            else {
                animator = null;
            }
            // These override the view's own duration set above with this element's delay and
            // duration.
            animator.setStartDelay(this.mAnimationStartDelay);
            animator.setDuration(this.mAnimationDuration);
        }
        if (this.mPauseDuration > 0L) {
            // A no-op alpha animator that only holds the element for the pause duration
            final AnimatorSet set = new AnimatorSet();
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mElement, "alpha", new float[] { 1.0f });
            ofFloat.setStartDelay(this.mPauseDuration);
            ofFloat.setDuration(1L);
            // The pause step plays only after the main animator ends, so the element holds its
            // final state for mPauseDuration.
            set.playSequentially(AnimatorArrays.ofAll(new Animator[] { animator, ofFloat }));
            animator = set;
        }
        return animator;
    }

    @Override
    public Rect getBounds() {
        // The Rect holds x, y, width and height in its left, top, right and bottom fields, not
        // edge coordinates; the float position is truncated, so x 120.7 becomes 120.
        return new Rect((int) this.mElement.getX(), (int) this.mElement.getY(), this.mElement.getWidth(), this.mElement.getHeight());
    }

    @Override
    public DrawingElement getDrawingElement() {
        return this.drawingElement;
    }

    @Override
    public View getElement() {
        return this.mElement;
    }

    @Override
    public InputStream getElementFile() {
        // Always null.
        return null;
    }

    @Override
    public int getElementSize() {
        return this.mElementSize;
    }

    @Override
    public int getElevation() {
        return this.mElevation;
    }

    @Override
    public int getFlip() {
        // Always 0; setFlip ignores its argument.
        return 0;
    }

    @Override
    public Bitmap getImageResource() {
        // The element's context must be a MainActivity, or the cast throws ClassCastException; the
        // bitmap comes from the activity, not from this element.
        final Context context = this.context;
        return ((MainActivity)context).getPreviewBitmap();
    }

    @Override
    public long getPauseDuration() {
        return this.mPauseDuration;
    }

    @Override
    public Animator getPreviewAnimation() {
        // Uses a fixed 500 ms duration and 100 ms delay regardless of the element's timing fields,
        // and adds no pause.
        return AnimatorFactory.createAnimator(this.mElement, this.mAnimationType, 500L, 100L, new AnimatorCallbacks(this, 1));
    }

    public final String getText() {
        return this.mText;
    }

    public final TextAlignment getTextAlignment() {
        return this.textAlignment;
    }

    public final int getTextColor() {
        return this.mTextColor;
    }

    public final int getTextSize() {
        return this.mTextSize;
    }

    public final Typeface getTextTypeFace() {
        return this.mTextTypeFace;
    }

    @Override
    public long getTotalAnimationDuration() {
        // Example: delay 300, duration 2000 and pause 500 give 2800 ms.
        return this.mAnimationStartDelay + this.mAnimationDuration + this.mPauseDuration;
    }

    public final int getTypeFaceResource() {
        return this.mTypeFaceResource;
    }

    @Override
    public void setAnimationDuration(final long mAnimationDuration) {
        this.mAnimationDuration = mAnimationDuration;
        this.drawingElement.setAnimationDuration(mAnimationDuration);
    }

    @Override
    public void setAnimationStartDelay(final long mAnimationStartDelay) {
        this.mAnimationStartDelay = mAnimationStartDelay;
        this.drawingElement.setAnimationStartDelay(mAnimationStartDelay);
    }

    @Override
    public void setAnimationType(final String mAnimationType) {
        // A null type keeps the current one, which is still written to the model so the model
        // matches the field.
        if (mAnimationType != null) {
            this.mAnimationType = mAnimationType;
        }
        this.drawingElement.setAnimationType(this.mAnimationType);
    }

    @Override
    public void setBounds(final Rect elementSize) {
        // Updates only the model; the view, its position and mElementSize stay unchanged.
        this.drawingElement.setElementSize(elementSize);
    }

    /**
     * Installs the model first, then applies its values through the regular setters, which update
     * the view and write each value back into this same model. Text and element size are not taken
     * from the model.
     */
    public final void setDrawingElement(final DrawingElement drawingElement) {
        this.drawingElement = drawingElement;
        this.setElevation(drawingElement.getElevation());
        this.setAnimationDuration(drawingElement.getAnimationDuration());
        this.setAnimationStartDelay(drawingElement.getAnimationStartDelay());
        this.setAnimationType(drawingElement.getAnimationType());
        this.setPauseDuration(drawingElement.getPauseDuration());
        // A typeface id of 0 leaves the current font in place.
        if (drawingElement.getTextTypeface() != 0) {
            this.setTextTypeFace(drawingElement.getTextTypeface());
        }
        this.setTxtColor(drawingElement.getTextColor());
        this.setTextSize(drawingElement.getTextSize());
        final TextAlignment textAlignment = drawingElement.getTextAlignment();
        this.setTextAlignment(textAlignment);
    }

    @Override
    public void setElementSize(final int mElementSize) {
        this.mElementSize = mElementSize;
        this.mElement.setSize(mElementSize);
        this.mElement.setShowHand(false);
        // The model's bounds come from the view's current layout, which may not yet reflect the
        // new size.
        this.drawingElement.setElementSize(this.getBounds());
    }

    @Override
    public void setElevation(final int mElevation) {
        this.mElevation = mElevation;
        this.mElement.setElevation(mElevation);
        this.drawingElement.setElevation(mElevation);
    }

    @Override
    public void setFlip(final int n) {
    }

    public final void setOnClickListener(final ElementClickCallback onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setPauseDuration(final long mPauseDuration) {
        this.mPauseDuration = mPauseDuration;
        this.drawingElement.setPauseDuration(mPauseDuration);
    }

    public final void setText(final String mText) {
        this.mText = mText;
        this.mElement.setText(mText);
        this.drawingElement.setText(mText);
    }

    public final void setTextAlignment(final TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        this.mElement.setTextAlignment(textAlignment);
        this.drawingElement.setTextAlignment(textAlignment);
    }

    public final void setTextSize(final int mTextSize) {
        this.mTextSize = mTextSize;
        this.mElement.setTextSize(mTextSize);
        this.drawingElement.setTextSize(this.mTextSize);
    }

    public final void setTextTypeFace(final int mTypeFaceResource) {
        this.mTypeFaceResource = mTypeFaceResource;
        final Context context = this.context;
        // Resolves the font resource id to a Typeface before the view and model are updated, so
        // the view and model both refer to the same font.
        this.mTextTypeFace = ResourcesCompat.getFont(context, mTypeFaceResource);
        this.mElement.setTypeface(this.mTextTypeFace);
        this.drawingElement.setTextTypeface(this.mTypeFaceResource);
    }

    public final void setTxtColor(final int mTextColor) {
        this.mTextColor = mTextColor;
        this.mElement.setTextStrokeColor(mTextColor);
        this.mElement.setShowHand(false);
        // The view is redrawn right away so the new stroke color and hidden hand show without
        // waiting for another change.
        this.mElement.invalidate();
        this.drawingElement.setTextColor(this.mTextColor);
    }

    @Override
    public void startAnimation() {
    }
}
