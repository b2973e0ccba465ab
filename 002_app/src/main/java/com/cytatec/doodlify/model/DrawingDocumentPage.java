/*
 * One page of a DrawingDocument: background, color, animation type, size, a single audio track and
 * an ordered list of DrawingElement objects. addElement creates the list on first use, and clone
 * builds a copy whose elements can be changed without touching the original's.
 */
package com.cytatec.doodlify.model;

import android.graphics.RectF;

import androidx.annotation.Keep;

import b.l.f.c0.b_2;

import java.util.ArrayList;

@Keep
public class DrawingDocumentPage {

    @b_2("background_image")
    public String mBackgroundImage;

    @b_2("page_color")
    public int mPageColor;

    @b_2("animation_type")
    public String mAnimationType;

    @b_2("page_size")
    public RectF m_pageSize;

    @b_2("audio_element")
    public AudioElement audioElement;

    /**
     * Null until addElement or a load fills it; getElements returns this same list rather than a
     * copy.
     */
    @b_2("page_elements")
    public ArrayList<DrawingElement> m_drawingElements;

    public DrawingDocumentPage() {
    }

    public void addElement(DrawingElement element) {
        if(this.m_drawingElements == null)
        {
            this.m_drawingElements = new ArrayList<DrawingElement>();
        }
        this.m_drawingElements.add(element);
    }

    public String getAnimationType() {
        return mAnimationType;
    }

    public AudioElement getAudioElement() {
        return audioElement;
    }

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public ArrayList<DrawingElement> getElements() {
        return m_drawingElements;
    }

    public int getPageColor() {
        return mPageColor;
    }

    public void setAnimationType(String animationType) {
        this.mAnimationType = animationType;
    }

    public void setAudioElement(AudioElement audioElement) {
        this.audioElement = audioElement;
    }

    public void setBackgroundImage(String backgroundImage) {
        mBackgroundImage = backgroundImage;
    }

    public void setPageColor(int pageColor) {
        this.mPageColor = pageColor;
    }

    public void setPageSize(RectF pageSize) {
        this.m_pageSize = pageSize;
    }

    /**
     * A copy of the page with a copy of each element (the element files are not copied here).
     */
    @Override
    public DrawingDocumentPage clone() {
        // Built with the no-arg constructor rather than super.clone, so the class needs no
        // Cloneable.
        DrawingDocumentPage copy = new DrawingDocumentPage();
        copy.mBackgroundImage = mBackgroundImage;
        copy.mPageColor = mPageColor;
        copy.mAnimationType = mAnimationType;
        copy.m_pageSize = m_pageSize == null ? null : new RectF(m_pageSize);
        // The AudioElement is shared, not copied: changing its volume through the copy changes the
        // original page too.
        copy.audioElement = audioElement;
        // A null element list stays null in the copy, while an empty one becomes a new empty list.
        if (m_drawingElements != null) {
            copy.m_drawingElements = new ArrayList<DrawingElement>();
            for (DrawingElement element : m_drawingElements) {
                copy.m_drawingElements.add(element.clone());
            }
        }
        return copy;
    }
}
