/*
 * Focusable image view for a start or end marker that moves the activity's startPos and endPos in
 * response to D-pad keys and touch drags. Each handler casts the listener to
 * RingdroidEditActivity. It compares itself with startMarker and endMarker to pick which position
 * to move, then calls updateDisplay and the matching moved callback. Repeated key presses enlarge
 * the step until a key-up resets it. A drag saves its starting x and positions on ACTION_DOWN, and
 * each move offsets from those saved values.
 */
package com.cytatec.doodlify.Ringdroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView extends ImageView {

    // Members
    public MarkerListener listener;
    /**
     * Counts key-down events since the last key-up; it sets the step size in onKeyDown.
     */
    public int repeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        repeatCount = 0;
        listener = null;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only a gained focus is reported to the activity; a lost focus goes only to the
        // superclass.
        if (gainFocus && listener != null) {
            ((RingdroidEditActivity) listener).onMarkerFocused(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        repeatCount++;
        // the step grows with the number of repeated key presses
        int delta = (int) Math.sqrt(repeatCount / 2 + 1);
        // With no listener, every key, including the D-pad ones, falls through to the superclass.
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                // keyDown stays true until onKeyUp clears it.
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int oldOffset = activity.startPos;
                    activity.startPos = activity.clampPosition(activity.startPos - delta);
                    // The end moves by the distance the start actually moved after clamping, so
                    // the selection length is kept unless the end hits its own clamp. Example:
                    // start 20, end 50, step 2 gives start 18 and end 48 when neither clamp
                    // applies.
                    activity.endPos = activity.clampPosition(activity.endPos - (oldOffset - activity.startPos));
                    activity.onStartMarkerMoved();
                }
                if (this == activity.endMarker) {
                    // When the markers coincide, moving the end left pulls the start with it.
                    // Otherwise the end stops at startPos and never crosses the start.
                    if (activity.endPos == activity.startPos) {
                        activity.startPos = activity.clampPosition(activity.startPos - delta);
                        activity.endPos = activity.startPos;
                    } else {
                        activity.endPos = Math.max(activity.startPos, activity.clampPosition(activity.endPos - delta));
                    }
                    activity.onEndMarkerMoved();
                }
                activity.updateDisplay();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int oldOffset = activity.startPos;
                    // Right moves are capped at maxPos directly, and the end follows by the
                    // start's actual shift. Example: start 90, end 100, maxPos 100, step 3 gives
                    // start 93 and end 100, so near maxPos the selection shrinks.
                    activity.startPos += delta;
                    if (activity.startPos > activity.maxPos) {
                        activity.startPos = activity.maxPos;
                    }
                    activity.endPos += (activity.startPos - oldOffset);
                    if (activity.endPos > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.onStartMarkerMoved();
                }
                if (this == activity.endMarker) {
                    // Only the end moves here, and moving right cannot take it below startPos.
                    activity.endPos += delta;
                    if (activity.endPos > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.onEndMarkerMoved();
                }
                activity.updateDisplay();
                return true;
            }
            // Center is consumed with no effect, so it never reaches the superclass.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key-up brings the step back to its smallest size for the next press.
        repeatCount = 0;
        if (listener != null) {
            RingdroidEditActivity activity = (RingdroidEditActivity) listener;
            activity.keyDown = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A listener must be set before touch events arrive, since every case casts and uses it
        // directly.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                requestFocus();
                float rawX = event.getRawX();
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.touchDragging = true;
                activity.touchStartX = rawX;
                activity.touchInitialStartPos = activity.startPos;
                activity.touchInitialEndPos = activity.endPos;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float rawX = event.getRawX();
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                float dx = rawX - activity.touchStartX;
                if (this == activity.startMarker) {
                    // Positions are the values saved at ACTION_DOWN plus the total raw-x offset,
                    // not a sum of per-move offsets. Example: saved start 100 and end 150 with the
                    // finger moved 12.7 give 112 and 162 before clamping.
                    activity.startPos = activity.clampPosition((int) (activity.touchInitialStartPos + dx));
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + dx));
                } else {
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + dx));
                    // Dragging the end stops at the start marker.
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.updateDisplay();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like release: dragging ends, and the moved callback fires once per
            // gesture rather than on each move.
            case MotionEvent.ACTION_UP: {
                RingdroidEditActivity activity = (RingdroidEditActivity) listener;
                activity.touchDragging = false;
                if (this == activity.startMarker) {
                    activity.onStartMarkerMoved();
                } else {
                    activity.onEndMarkerMoved();
                }
                break;
            }
        }
        // Returning true for every action keeps the rest of the gesture's events coming to this
        // view.
        return true;
    }

    // Callbacks for activity
    public interface MarkerListener {
    }
}
