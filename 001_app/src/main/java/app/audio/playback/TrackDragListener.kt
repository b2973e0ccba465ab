/*
 * Handles drags over the track container. The dragged card is dimmed and moved only onto spots no
 * other track view covers and inside a band set by the window width, and its AudioElement tag gets
 * the new start time. Near either screen edge it sets the controller's scroll flag and starts a
 * single auto-scroll job; elsewhere, and when the drag ends, it stops scrolling. A drop re-sorts
 * the controller's tracks by x and notifies its listener, and the end of the drag restores full
 * opacity.
 */
package app.audio.playback

import android.view.DragEvent
import android.view.View
import com.cytatec.doodlify.model.AudioElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackDragListener(
    val controller: AudioTrackController,
    ) : View.OnDragListener {
        override fun onDrag(view: View, event: DragEvent): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Every branch casts localState to DragData, so a drag started without one
                    // throws here.
                    val dragData = event.localState as DragData
                    val draggedView = dragData.view
                    draggedView.alpha = 0.5f
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    val context = controller.context
                    val tracks = controller.tracks
                    val fragment = controller.fragment
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    val scrollX = fragment.binding!!.timelineScroll.scrollX
                    val scrollMargin = screenWidth * 0.1 // 10% margin for scrolling

                    // event.x is in container coordinates; subtracting the scroll offset gives the
                    // on-screen position, which is compared with the edge margins below.
                    val eventX = (event.x - scrollX).toDouble()
                    val dragData = event.localState as DragData
                    val draggedView = dragData.view
                    // touchX keeps the finger's offset inside the card, so dragX is where the
                    // card's left edge would go.
                    val dragX = event.x - dragData.touchX
                    val dragEndX = dragX + draggedView.width

                    // True only if no other track's view overlaps the span from dragX to dragEndX.
                    // For example, a card spanning 300 to 500 is blocked by a view starting at
                    // 450.
                    val canPlaceView = tracks.none { track ->
                        if (track.getTrackView() == draggedView) return@none false
                        val viewX = track.getTrackView().x
                        dragX < (viewX + track.getTrackView().width) && dragEndX > viewX
                    }

                    // Returning early also leaves any auto-scroll state unchanged.
                    if (!canPlaceView) {
                        return true
                    }

                    val windowWidth = context.resources.displayMetrics.widthPixels
                    val containerWidth = fragment.binding!!.trackContainer.width
                    val trailingWidth = containerWidth - windowWidth

                    // The move is accepted only when 0 <= place < containerWidth - windowWidth.
                    // With a 1080 px window and a dragX of 1000, place is 460 and the start time
                    // becomes 4600 ms.
                    val place = dragX - windowWidth / 2

                    if (place >= 0 && place < trailingWidth) {
                        draggedView.x = dragX

                        val track = draggedView.tag as AudioElement
                        val endTimeInVideo =
                            (place / (100 / 1000f)).toLong()
                        track.setStartTimeInVideo(endTimeInVideo)
                    }
                    // Check if we should start scrolling
                    if (eventX >= screenWidth.toDouble() - scrollMargin) {
                        // Scroll right
                        controller.scrollingLeft = true
                        // A job already running, in either direction, is kept, and no second one
                        // starts.
                        if (controller.autoScrollJob == null) {
                            controller.autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
                                autoScrollRight(controller)
                            }
                        }
                    } else if (eventX <= scrollMargin) {
                        // Scroll left
                        controller.scrollingRight = true
                        if (controller.autoScrollJob == null) {
                            controller.autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
                                autoScrollLeft(controller)
                            }
                        }
                    } else {
                        // Stop scrolling
                        controller.scrollingLeft = false
                        controller.scrollingRight = false
                        // Clearing both flags ends the loops, and cancel stops the job at its next
                        // delay.
                        controller.autoScrollJob?.cancel()
                        controller.autoScrollJob = null
                    }
                }
                DragEvent.ACTION_DROP -> {
                    val dragData = event.localState as DragData
                    val draggedView = dragData.view
                    val dropX = event.x.toInt()

                    // Sorting by view x keeps tracks in on-screen order after the move.
                    if (controller.tracks.size > 1) {
                        controller.tracks.sortWith { p0, p1 ->
                            (p0.getTrackView().x).compareTo((p1.getTrackView().x))
                        }
                    }
                    // Notify listener of the dropped view

                    controller.listener?.onTrackDropped(draggedView)
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    val dragData = event.localState as DragData
                    val draggedView = dragData.view
                    draggedView.alpha = 1.0f
                    // Stop auto-scrolling
                    controller.scrollingLeft = false
                    controller.scrollingRight = false
                    controller.autoScrollJob?.cancel()
                    controller.autoScrollJob = null
                }

            }
            // Returning true for every action keeps this listener receiving the drag's later
            // events.
            return true
        }
    }
