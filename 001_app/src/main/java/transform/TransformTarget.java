package transform;

import gestures.PanDelta;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 2): zoomlayout's MatrixUpdate.Builder, the update a
 * pan is written into (panDelta the scaled pan, previous the absolute pan it replaces, consumed
 * the over-pan flag, updated the relative flag).
 */
public final class TransformTarget {
    public PanDelta panDelta;
    public Object previous;
    public boolean consumed;
    public boolean updated;
}
