/*
 * Wraps a TextElementView that shows a string as an animatable element of a drawing. Text, color,
 * size, typeface, alignment and timing are kept in public fields that the setters mirror onto the
 * view, and clicks are forwarded to an optional OnTextClickListener. getAnimator returns an
 * animator without starting it, either a named one from AnimationAdapter or the view's own
 * animator, followed by a trailing pause when one is set. clone rebuilds the element from its text
 * and current bounds, then reapplies each setting through the setters. setFlip and startAnimation
 * do nothing.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import app.drawing.adapter.AnimationAdapter;
import app.doodle.ui.animation.AnimatorHolder;
import app.text.CurvedTextView;
import app.doodle.ui.text.TextElementView;

import com.cytatec.doodlify.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import n.i.e.b.h;

@Keep
public class TextDrawingElement implements IDrawingElement {

    public TextElementView mElement;
    public String mText;
    public int mTextColor= Color.BLACK;
    /**
     * Stored for getTextSize and clone. The constructors do not push it to the view; only
     * setTextSize does.
     */
    public int mTextSize=100;
    public Typeface mTextTypeFace;
    public long mAnimationStartDelay=0;
    public long mPauseDuration = 0;
    public long mAnimationDuration=2000;
    public int mElevation=0;
    public OnTextClickListener onClickListener =null;
    public Context context;
    /**
     * Resource id behind mTextTypeFace. clone rebuilds the typeface from this id instead of
     * copying the object.
     */
    public int mTypeFaceResource=0;
    public String mAnimationType="Default Animation";
    /**
     * Stays 500 until the Rect constructor stores the rect's width or setElementSize changes it.
     */
    public int mElementSize=500;



    /**
     * Held here and copied by clone; a change reaches the view only through setTextAlignment.
     */
    public CurvedTextView.Alignment textAlignment = CurvedTextView.Alignment.Left;


    public TextDrawingElement(String text, Context context) {
        mElement = new TextElementView(context);
        // The view wraps its content and is centered with a 50 px margin on every side.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(50, 50, 50, 50);
        mElement.setLayoutParams(layoutParams);
        // The view and mTextTypeFace each get the result of a separate h.c call with the same id,
        // and the id itself is kept for clone.
        mElement.setTypeface(h.c(context, R.font.nunito_regular));
        mTextTypeFace = h.c(context,R.font.nunito_regular);
        mTypeFaceResource = R.font.nunito_regular;
        mElement.setText(text);
        mElement.setShowHand(false);
        mElement.setFillColor(true);
        // Text starts outlined, with mTextColor (black by default) as its stroke color.
        mElement.isOutlined = true;
        mElement.setTextStrokeColor(mTextColor);

        this.context = context;
        this.mText = text;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(TextDrawingElement.this);
                }
            }
        });
    }

    public TextDrawingElement(String text, Context context, Rect rect) {
        mElement = new TextElementView(context);
        // Only rect.right is used for size, as the width. The height wraps content, so rect.bottom
        // has no effect, while left and top become x and y.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.right, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 30, 0);
        mElement.setLayoutParams(layoutParams);
        mElement.setTypeface(h.c(context, R.font.nunito_regular));
        mTextTypeFace = h.c(context,R.font.nunito_regular);
        mTypeFaceResource = R.font.nunito_regular;
        mElement.setX(rect.left);
        mElement.setY(rect.top);
        mElement.setText(text);
        mElement.setShowHand(false);
        mElement.setFillColor(true);
        mElement.setTextStrokeColor(mTextColor);
        mElement.isOutlined = true;
        this.context = context;
        this.mElementSize = rect.right;
        this.mText = text;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(TextDrawingElement.this);
                }
            }
        });
    }

    public void setOnClickListener(OnTextClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    @Override
    public long getAnimationStartDelay() {
        return mAnimationStartDelay;
    }

    @Override
    public String getAnimationType() {
        return mAnimationType;
    }

    @Override
    public Rect getBounds() {
        // Uses the same layout as the SVG element, with width and height in right and bottom,
        // which is what the Rect constructor expects back in clone.
        return new Rect((int) mElement.getX(),(int)mElement.getY(),mElement.getWidth(),mElement.getHeight());
    }

    @Override
    public View getElement() {
        return mElement;
    }

    @Override
    public InputStream getElementFile() {
        // Text elements have no backing file, so this always returns null.
        return null;
    }

    @Override
    public int getElementSize() {
        return mElementSize;
    }

    @Override
    public int getElevation() {
        return mElevation;
    }

    @Override
    public int getFlip() {
        // Always 0, because setFlip ignores its argument.
        return 0;
    }

    @Override
    public long getPauseDuration() {
        return mPauseDuration;
    }

    public String getText()
    {
        return mText;
    }

    public CurvedTextView.Alignment getTextAlignment() {
        return textAlignment;
    }

    public int getTextColor()
    {
        return mTextColor;
    }

    public int getTextSize()
    {
        return mTextSize;
    }

    public Typeface getTextTypeFace()
    {
        return mTextTypeFace;
    }

    @Override
    public long getTotalAnimationDuration() {
        // Example: a delay of 0, a duration of 2000 and a pause of 500 give 2500 ms.
        return mAnimationStartDelay+mAnimationDuration+mPauseDuration;
    }

    public int getTypeFaceResource()
    {
        return mTypeFaceResource;
    }


    @Override
    public void setAnimationDuration(long animationDuration) {
        this.mAnimationDuration=animationDuration;
    }

    @Override
    public void setAnimationStartDelay(long startDelay) {
        this.mAnimationStartDelay=startDelay;
    }

    @Override
    public void setAnimationType(String animationType) {

        if(animationType!=null)
        this.mAnimationType=animationType;
    }

    @Override
    public void setElementSize(int scale) {
        mElementSize = scale;
        mElement.setSize(scale);
        mElement.setShowHand(false);
    }



    @Override
    public void setElevation(int value) {
        mElevation = value;
        mElement.setElevation(value);
    }

    @Override
    public void setFlip(int value) {

    }

    @Override
    public void setPauseDuration(long duration) {
        this.mPauseDuration=duration;
    }

    public void setText(String text)
    {
        mText = text;
        mElement.setText(text);
    }

    public void setTextAlignment(CurvedTextView.Alignment textAlignment) {
        this.textAlignment = textAlignment;
        mElement.setTextAlignment(this.textAlignment);
    }

    public void setTextSize(int scale)
    {
        mTextSize=scale;
        mElement.setTextSize(scale);
    }

    public void setTextTypeFace(int resId)
    {
        mTypeFaceResource=resId;
        // Keeps the resource id and its typeface in step, so a later clone gets the same font.
        mTextTypeFace = h.c(context,resId);
        mElement.setTypeface(mTextTypeFace);
    }

    /**
     * Only the stroke color changes; the fill set by the constructor is left as it is.
     */
    public void setTxtColor(int Color)
    {
        mTextColor = Color;
        mElement.setTextStrokeColor(mTextColor);
        mElement.setShowHand(false);
        mElement.invalidate();
    }

    /**
     * Text animates only through the animator returned by getAnimator.
     */
    @Override
    public void startAnimation() {
    }

    @Override
    public Animator getAnimator() {
        Animator animator = null;
        if(mAnimationType!=null&&!mAnimationType.equals("Default Animation")) {
            AnimatorHolder holder = AnimationAdapter.findAnimator(mAnimationType);
            // The holder is attached and configured only when findAnimator returns one.
            if (holder!= null) {
                holder.attach(mElement);
                holder.animator.setStartDelay(mAnimationStartDelay);
                holder.animator.setDuration(mAnimationDuration);
                animator =  holder.animator;
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mElement.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }else{
            mElement.setShowHand(true);
            // Prepares the view's animation from 0 to 1 only when the view reports that both ends
            // can be reached. The base animator is made active before mElement.animator is read.
            if(mElement.canAnimateTo(0)&&mElement.canAnimateTo(1)) {
                mElement.prepareAnimation(0, 1, mElement.interpolator, -1);
                mElement.activeAnimator = mElement.baseAnimator;
                animator = mElement.animator;
            }
            animator.setStartDelay(mAnimationStartDelay);
            animator.setDuration(mAnimationDuration);
        }
        // Uses the same pause wrapper as the SVG element: a 1 ms alpha animator delayed by
        // mPauseDuration after the main one lengthens the sequence by the pause.
        if(mPauseDuration>0) {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(animator);
            ObjectAnimator hiddenAnimator = ObjectAnimator.ofFloat(mElement, "alpha", 1);
            hiddenAnimator.setStartDelay(mPauseDuration);
            hiddenAnimator.setDuration(1);
            animatorList.add(hiddenAnimator);
            animatorSet.playSequentially(animatorList);
            return animatorSet;
        }else{
            return animator;
        }

    }

    @Override
    public TextDrawingElement clone() {

        // The copy starts at this view's current position with the same width. Every style and
        // timing value is then reapplied through its setter so the view picks it up; the click
        // listener is not copied.
        TextDrawingElement newTextClip = new TextDrawingElement(mText,context,getBounds());
        newTextClip.setTextTypeFace(getTypeFaceResource());
        newTextClip.setTxtColor(getTextColor());
        newTextClip.setTextSize(getTextSize());
        newTextClip.setTextAlignment(getTextAlignment());
        newTextClip.setAnimationDuration(getAnimationDuration());
        newTextClip.setAnimationStartDelay(getAnimationStartDelay());
        newTextClip.setAnimationType(getAnimationType());
        newTextClip.setPauseDuration(getPauseDuration());
        newTextClip.setElevation(getElevation());
        return newTextClip;
    }

    /**
     * Handlers receive the element itself, so they can edit its text and style.
     */
    public interface OnTextClickListener{
        void onElementClick(TextDrawingElement element);
    }
}
