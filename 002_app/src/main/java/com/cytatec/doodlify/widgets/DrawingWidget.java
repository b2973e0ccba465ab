package com.cytatec.doodlify.widgets;

import android.graphics.Bitmap;

/**
 * An element whose view draws the hand: it supplies the hand bitmap (null draws no hand).
 */
public interface DrawingWidget {
    Bitmap getImageResource();
}
