/*
 * Holds a view and an integer touch point inside it, compared by value.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DragData {
    public final View view;
    public final int touchX;
    public final int touchY;

    public DragData(View view, int touchX, int touchY) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DragData)) {
            return false;
        }
        DragData dragData = (DragData) other;
        // Two instances are equal when their views are equal under Intrinsics.areEqual and both
        // coordinates match.
        return Intrinsics.areEqual(this.view, dragData.view) && this.touchX == dragData.touchX && this.touchY == dragData.touchY;
    }

    @Override
    public final int hashCode() {
        // The hash starts from view.hashCode() times 31, passes it with touchX to s5.m_2.b, and
        // adds touchY's hash. The view cannot be null here, since the constructor rejects it.
        return Integer.hashCode(this.touchY) + s5.m_2.b(this.touchX, this.view.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DragData(view=" + this.view + ", touchX=" + this.touchX + ", touchY=" + this.touchY + ")";
    }
}
