/*
 * One item placed on a page, with its timing (start delay, an animation duration that starts at
 * 3000, a pause), elevation, animation type, content file, bounds, kind, colors, text settings and
 * flip. Fields are b_2-tagged and kept by @Keep, the accessors pass values through unchecked, and
 * clone, used by DrawingDocumentPage.clone, yields an independent copy.
 */
package com.cytatec.doodlify.model;

import android.graphics.Rect;

import androidx.annotation.Keep;

import app.ui.textpath.TextAlignment;
import b.l.f.c0.b_2;

@Keep
public class DrawingElement {
    /**
     * The three timing values are plain longs with no check, so a negative delay or pause set
     * through the setters is stored as is.
     */
    @b_2("element_start_delay")
    public long mAnimationStartDelay = 0L;
    /// Duration of animation in milliseconds
    @b_2("element_animation_duration")
    public long mAnimationDuration = 3000;
    @b_2("element_pause_duration")
    public long mPauseDuration = 0;
    /// Elevation of the drawing element
    @b_2("element_elevation")
    public int mElevation = 0;

    /// Name of the animation
    @b_2("animation_type")
    public String mAnimationType;
    /// File name of the content like SVG, image or Animated Drawable
    @b_2("content_path")
    public String mContentPath;
    /// Size and position of the element on canvas.
    @b_2("element_size")
    public Rect mElementSize;
    /**
     * Null until set or loaded; nothing here checks that the text fields go with
     * TextDrawingElement or that mContentPath goes with the other kinds.
     */
    @b_2("element_type")
    public ElementType m_ElementType;
    /// Drawned path's fill color
    @b_2("svg_color")
    public int mPathColor;
    @b_2("text")
    public String mText;
    @b_2("text_color")
    public int mTextColor;
    @b_2("text_alignment")
    public TextAlignment mtextAlignment;
    @b_2("text_size")
    public int mTextSize;
    /**
     * Stored as a plain int; its accessors are named getTextTypeface and setTextTypeface rather
     * than after the field.
     */
    @b_2("text_typeface")
    public int mTypeFace;
    /**
     * flip starts at 0 and is copied by clone like the other ints; its values are not interpreted
     * in this class.
     */
    @b_2("element_flip")
    public int flip;

    public enum ElementType {
        SvgDrawingElement,
        TextDrawingElement,
        ImageDrawingElement,
        AnimationDrawingElement,
    }

    public DrawingElement() {

    }

    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    public long getAnimationStartDelay() {
        return mAnimationStartDelay;
    }

    public String getAnimationType() {
        return mAnimationType;
    }

    public String getContentPath() {
        return mContentPath;
    }

    public Rect getElementSize() {
        return mElementSize;
    }

    public ElementType getElementType() {
        return m_ElementType;
    }

    public int getElevation() {
        return mElevation;
    }

    public int getFlip() {
        return flip;
    }

    public int getPathColor() {
        return mPathColor;
    }

    public long getPauseDuration() {
        return mPauseDuration;
    }

    public String getText() {
        return mText;
    }

    public TextAlignment getTextAlignment() {
        return mtextAlignment;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getTextTypeface() {
        return mTypeFace;
    }

    /**
     * Takes any long, zero and negatives included; the 3000 default holds only until this is
     * called.
     */
    public void setAnimationDuration(long animationDuration) {
        this.mAnimationDuration = animationDuration;
    }

    public void setAnimationStartDelay(long animationStartDelay) {
        this.mAnimationStartDelay = animationStartDelay;
    }

    public void setAnimationType(String animationType) {
        this.mAnimationType = animationType;
    }

    public void setContentPath(String contentPath) {
        this.mContentPath = contentPath;
    }

    /**
     * Keeps the caller's Rect itself, so moving that Rect later moves this element too; only clone
     * makes a separate one.
     */
    public void setElementSize(Rect elementSize) {
        this.mElementSize = elementSize;
    }

    public void setElementType(ElementType elementType) {
        this.m_ElementType = elementType;
    }

    public void setElevation(int elevation) {
        this.mElevation = elevation;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public void setPathColor(int pathColor) {
        this.mPathColor = pathColor;
    }

    public void setPauseDuration(long pauseDuration) {
        this.mPauseDuration = pauseDuration;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTextAlignment(TextAlignment alignment) {
        this.mtextAlignment = alignment;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
    }

    public void setTextTypeface(int textTypeface) {
        this.mTypeFace = textTypeface;
    }

    /**
     * A copy with every field; the element size is a new Rect, so moving one element leaves the
     * other where it was.
     */
    @Override
    public DrawingElement clone() {
        // Fills a fresh object field by field, all fifteen fields, instead of calling super.clone;
        // a field added to the class must also be added here, or copies will keep its default.
        DrawingElement copy = new DrawingElement();
        copy.mAnimationStartDelay = mAnimationStartDelay;
        copy.mAnimationDuration = mAnimationDuration;
        copy.mPauseDuration = mPauseDuration;
        copy.mElevation = mElevation;
        copy.mAnimationType = mAnimationType;
        copy.mContentPath = mContentPath;
        // A null size stays null; the Strings, the enum and the alignment are copied as shared
        // references.
        copy.mElementSize = mElementSize == null ? null : new Rect(mElementSize);
        copy.m_ElementType = m_ElementType;
        copy.mPathColor = mPathColor;
        copy.mText = mText;
        copy.mTextColor = mTextColor;
        copy.mtextAlignment = mtextAlignment;
        copy.mTextSize = mTextSize;
        copy.mTypeFace = mTypeFace;
        copy.flip = flip;
        return copy;
    }


}
