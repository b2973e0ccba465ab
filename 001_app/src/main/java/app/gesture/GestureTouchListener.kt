package app.gesture

import android.view.MotionEvent
import android.view.View

/**
 * Moves the touched view with the finger. When the finger lifts, callback gets the view (the
 * element then stores its new place).
 */
class GestureTouchListener(private val callback: ((View) -> Unit)? = null) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view.x += event.rawX - lastX
                view.y += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.invoke(view)
        }
        return true
    }
}
