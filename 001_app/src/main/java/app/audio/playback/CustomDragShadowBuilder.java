package app.audio.playback;

import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

public final class CustomDragShadowBuilder extends View.DragShadowBuilder {
    public final float dragOffsetX;
    public final float dragOffsetY;

    public CustomDragShadowBuilder(View view, float dragOffsetX, float dragOffsetY) {
        super(view);
        e5.g_2.e("view", view);
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        e5.g_2.e("canvas", canvas);
        getView().draw(canvas);
        Log.d("CustomDragShadowBuilder", "Drawing shadow");
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        e5.g_2.e("outShadowSize", point);
        e5.g_2.e("outShadowTouchPoint", point2);
        // The shadow is only 1×1 px, so almost none of the view drawn in onDrawShadow shows.
        // Casting the offsets to int drops their fractional part.
        point.set(1, 1);
        point2.set((int) this.dragOffsetX, (int) this.dragOffsetY);
    }
}
