/*
 * Contract shared by elements placed on the drawing canvas. Each element exposes its view, size,
 * elevation, flip and timing, a DrawingElement describing it, and Animators for preview and
 * playback.
 */
package com.cytatec.dranenia.view;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;

import com.cytatec.doodlify.model.DrawingElement;

import java.io.InputStream;

public interface IDrawingElement {
    IDrawingElement copy();

    Rect getBounds();

    void setBounds(Rect rect);

    View getElement();

    int getElementSize();

    void setElementSize(int i);

    int getElevation();

    void setElevation(int i);

    int getFlip();

    void setFlip(int i);

    long getAnimationStartDelay();

    void setAnimationStartDelay(long j);

    long getAnimationDuration();

    void setAnimationDuration(long j);

    long getPauseDuration();

    void setPauseDuration(long j);

    /**
     * The whole time slot of an element; AnimationElement returns start delay plus duration plus
     * pause.
     */
    long getTotalAnimationDuration();

    String getAnimationType();

    void setAnimationType(String str);

    DrawingElement getDrawingElement();

    Animator getPreviewAnimation();

    InputStream getElementFile();

    Animator getAnimator();

    void startAnimation();

    void dispose();
}
