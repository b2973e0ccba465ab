/*
 * Keeps the audio tracks on a timeline container in two parallel lists: tracks holds view and
 * model, and audioElements holds the model only. Times map to pixels at 0.1 px per ms.
 * addAudioFile reads a file's duration, shortens the clip to fit before the next track or within
 * the container, and passes it to addTrackView, which inflates and places its card. The
 * container's TrackDragListener reads the scroll flags and autoScrollJob kept here, and
 * removeTrack removes a track while offering an undo.
 */
package app.audio.playback

import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.editor.TouchHandler
import app.settings.callbacks.ClickHandler
import com.cytatec.dranenia.R
import com.cytatec.dranenia.audio.AudioFragment
import com.cytatec.doodlify.model.AudioElement
import kotlinx.coroutines.Job
import java.io.File
import java.util.Locale
import kotlin.math.max

class AudioTrackController(
    val context: Context,
    @JvmField val container: ViewGroup,
    val fragment: AudioFragment,
) {
    /**
     * Kept parallel to audioElements. It is sorted by start time in addAudioFile and by view x on
     * drop, so its order is not insertion order.
     */
    @JvmField val tracks = arrayListOf<AudioTrack>()
    @JvmField var audioElements = mutableListOf<AudioElement>()
    /**
     * scrollingLeft keeps autoScrollRight looping and scrollingRight keeps autoScrollLeft looping;
     * TrackDragListener sets and clears both.
     */
    var scrollingLeft = false
    var scrollingRight = false
    /**
     * Null when no auto-scroll coroutine is running; TrackDragListener launches one only while
     * this is null.
     */
    var autoScrollJob: Job? = null
    /**
     * Pixels scrolled per 16 ms tick of the auto-scroll loops.
     */
    val scrollStep = 15
    @JvmField var listener: TrackListener? = null
    init {
        container.setOnDragListener(TrackDragListener(this))
    }

    fun addTrackView(model: AudioElement) {
        val track = AudioTrack(context, model)
        val trackView =
            LayoutInflater.from(context).inflate(R.layout.item_audio_track, null) as CardView
        // TrackDragListener reads the view's tag back as an AudioElement to write a new start time
        // into it.
        track.trackView = trackView
        // Store model in view tag
        track.getTrackView().tag = model

        track.getTrackView().findViewById<TextView>(R.id.trackName).text = model.getName()
        // Shows endTimeInVideo as minutes:seconds:hundredths, so 65432 ms becomes 1:05:43.
        track.getTrackView().findViewById<TextView>(R.id.trackDuration).text = String.format(
            Locale.getDefault(),
            "%01d:%02d:%02d",
            model.getEndTimeInVideo() / 1000 / 60,
            model.getEndTimeInVideo() / 1000 % 60,
            model.getEndTimeInVideo() % 1000 / 10
        )
        // Set width based on duration
        val finalWidth = (model.getEndTimeInVideo() * (100 / 1000f)).toInt()
        // 40 dp converted to pixels, rounded by adding 0.5 before truncation.
        val coverResource =
            (40 * context.resources.displayMetrics.density + 0.5f).toInt()

        val finalParams = FrameLayout.LayoutParams(finalWidth, coverResource)
        // Uses the same 0.1 px per ms scale as the width, so a clip starting at 2000 ms sits 200
        // px from the left.
        finalParams.leftMargin = (model.getStartTimeInVideo() * (100 / 1000f)).toInt()
        track.getTrackView().layoutParams = finalParams
        track.getTrackView().setOnLongClickListener(TrackDropListener(track))
        track.getTrackView().setOnTouchListener(TouchHandler(track, 3))
        track.getTrackView().setOnClickListener(ClickHandler(track, 8))
        container.addView(track.getTrackView())
        track.fragment = fragment
        tracks.add(track)
    }

    /**
     * Nothing is added if the duration metadata is missing, not numeric, or reading it throws. The
     * element's end time starts out equal to the duration.
     */
    fun addAudioFile(
        fileName: String,
        audioFile: File,
        startTimeInVideo: Long
    ) {
        var processedAudioElement: AudioElement? = null
        // Get audio duration
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(audioFile.absolutePath)
            val duration = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            if (duration != null) {
                // Create processed audio
                processedAudioElement = AudioElement().apply {
                    setName(fileName)
                    setAudioFile(audioFile.absolutePath)
                    setDuration(duration)
                    setStartTimeInVideo(startTimeInVideo)
                    setEndTimeInVideo(duration)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }

        processedAudioElement?.let {
            // Sorting by start time lets the loop below stop at the earliest track the new clip
            // runs into.
            if (tracks.size > 1) {
                tracks.sortWith { p0, p1 ->
                    (p0.model.getStartTimeInVideo()).compareTo(
                        (p1.model.getStartTimeInVideo())
                    )
                }
            }
            var truncated = false
            for (track in tracks) {
                // For example, a clip at 2000 ms lasting 5000 ms overlaps a track at 4000 ms, so
                // its end time becomes max(2000, 1000) = 2000. A gap under 1000 ms still yields
                // 1000.
                if (it.getStartTimeInVideo() < track.model.getStartTimeInVideo() && it.getStartTimeInVideo() + it.getEndTimeInVideo() > track.model.getStartTimeInVideo()) {
                    val newTime = (track.model.getStartTimeInVideo() -
                        it.getStartTimeInVideo())
                    val endTimeInVideo = max(newTime, 1000L)
                    // Truncate the audio to the start time of the next track
                    it.setEndTimeInVideo(endTimeInVideo)
                    truncated = true
                    break
                }
            }
            // Otherwise clamp the end time to the track container's width
            if (!truncated && it.getEndTimeInVideo() > (fragment.binding!!.trackContainer.width /
                    (100 / 1000f)).toLong()) {
                val endTimeInVideo = (fragment.binding!!.trackContainer.width / (100 / 1000f)).toLong()
                it.setEndTimeInVideo(endTimeInVideo)
            }
            addTrackView(it)
            audioElements.add(processedAudioElement)
        }
    }
    /**
     * Runs even for a null track, which still shows the message. The undo action re-adds the view
     * at the end of the container, appends the track and model to both lists, then sets
     * actionBatch.b.
     */
    fun removeTrack(track: AudioTrack?) {
        track?.let {
            container.removeView(it.getTrackView())
            tracks.remove(it)
        }
        track?.model?.let {
            audioElements.remove(it)
        }
        val actionBatch = e5.j_2()
        val snackbar = r4.l_2.f(container,
            "Audio track removed"
        ).g(
            View.OnClickListener { _: View? ->
            track?.let{
                container.addView(it.getTrackView())
                tracks.add(it)
            }
            track?.model?.let {
                audioElements.add(it) 
            }
            actionBatch.b = true })
        snackbar.s = arrayListOf<r4.k_2>(
                AudioFileDeleter(
                    actionBatch,
                    track)
            )
        snackbar.h()
    }

}
