package com.cytatec.doodlify.recorder.core.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.render.RenderHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A render output view that is the environment of a recorded layout: each frame the layout
 * draws into its surface is handed on to the view's RenderHolders, which encode it.
 */
public class GLEnvironmentImpl extends TextureView implements GLEnvironment {
    private final CopyOnWriteArrayList<RenderHolder> renderHolders = new CopyOnWriteArrayList<>();

    public GLEnvironmentImpl(Context context) {
        super(context);
    }

    public GLEnvironmentImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRenderHolder(RenderHolder holder) {
        if (!renderHolders.contains(holder)) {
            renderHolders.add(holder);
        }
    }

    public void removeRenderHolder(RenderHolder holder) {
        renderHolders.remove(holder);
    }

    @Override
    public void onFrameDrawn() {
        for (RenderHolder holder : renderHolders) {
            holder.onFrameDrawn();
        }
    }
}
