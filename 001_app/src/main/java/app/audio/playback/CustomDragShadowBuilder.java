/*
 * Builds a drag shadow from a view, with the touch point placed at a given offset.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

public final class CustomDragShadowBuilder extends View.DragShadowBuilder {
    public final float dragOffsetX;
    public final float dragOffsetY;

    public CustomDragShadowBuilder(View view, float dragOffsetX, float dragOffsetY) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Draws the whole view and logs each call under the CustomDragShadowBuilder tag.
        getView().draw(canvas);
        Log.d("CustomDragShadowBuilder", "Drawing shadow");
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        Intrinsics.checkNotNullParameter(point, "outShadowSize");
        Intrinsics.checkNotNullParameter(point2, "outShadowTouchPoint");
        // The shadow is 1 by 1 pixel, so at most one pixel of the drawn view shows. The offsets
        // are truncated to whole pixels, so 12.7 becomes 12.
        point.set(1, 1);
        point2.set((int) this.dragOffsetX, (int) this.dragOffsetY);
    }
}
