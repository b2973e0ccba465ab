package gestures;

import com.otaliastudios.zoom.ScaledPoint;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 2, a zoomlayout update lambda): the scaled pan
 * delta it applies. The app itself runs zoomlayout's own lambdas.
 */
public final class PanDelta {
    public final ScaledPoint point;

    public PanDelta(ScaledPoint point) {
        this.point = point;
    }
}
