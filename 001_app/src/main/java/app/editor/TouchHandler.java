package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.audio.AudioEditFragment;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;
import com.cytatec.doodlify.model.AudioElement;
import com.google.android.gms.internal.ads.t6;

import app.audio.databinding.FragmentBinding;
import app.audio.playback.AudioTrack;
import app.audio.playback.AudioTrackController;
import app.audio.playback.EmptyResultSupplier;
import databinding.BenimeBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Touch listener for three call sites, with the type deciding the target class: 0 the editor's
 * board, 2 the audio clip editor, any other an audio track. Every branch returns false, so the
 * view still gets the event. (Type 1 was Material's dropdown end-icon listener, which the Material
 * library now supplies itself.)
 */
public final class TouchHandler implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch and, with it, the class that target is cast to; a mismatched
     * pair throws ClassCastException on the first touch.
     */
    public final int type;
    public final Object target;

    public TouchHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                DrawingEditor editor = (DrawingEditor) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // Both times come from the same uptime clock, so this is the press length in
                // milliseconds; for example, down at 1000 and up at 1150 gives 150.
                long timeSpent = event.getEventTime() - event.getDownTime();
                // Action 1 is MotionEvent.ACTION_UP, so only the release counts. A 150 ms press
                // enters the branch only if defaultLimit exceeds 150; longer presses leave zoom
                // and selection as they are.
                if (event.getAction() == 1 && timeSpent < editor.defaultLimit) {
                    DraneniaFragment draneniaFragment = editor.fragment;
                    BenimeBinding draneniaBinding = draneniaFragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding);
                    // Each binding read is checked on its own and throws if the binding is null; a
                    // short tap turns zoom, both pan directions and clickable children back on
                    // before clearSelection runs.
                    draneniaBinding.zoomLayout.setZoomEnabled(true);
                    BenimeBinding draneniaBinding2 = draneniaFragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding2);
                    draneniaBinding2.zoomLayout.setVerticalPanEnabled(true);
                    BenimeBinding draneniaBinding3 = draneniaFragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding3);
                    draneniaBinding3.zoomLayout.setHorizontalPanEnabled(true);
                    BenimeBinding draneniaBinding4 = draneniaFragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding4);
                    draneniaBinding4.zoomLayout.setHasClickableChildren(true);
                    editor.clearSelection();
                }
                return false;
            }
            case 2: {
                // This branch runs for every touch action, not only on release, so the three
                // labels follow the thumbs while they move.
                AudioEditFragment fragment = (AudioEditFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentBinding fragmentBinding = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding);
                long currentMin = (long) ((ScrollableCustomRangeSeekBar) fragmentBinding.seekBar).getCurrentMin();
                FragmentBinding fragmentBinding2 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                long currentMax = (long) ((ScrollableCustomRangeSeekBar) fragmentBinding2.seekBar).getCurrentMax();
                // The span between the thumbs; for example, min 2000 and max 7500 give 5500, which
                // is shown after "Total: ".
                long duration = currentMax - currentMin;
                FragmentBinding fragmentBinding3 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding3);
                TextView textView = (TextView) fragmentBinding3.totalText;
                String durationText = DraneniaFragment.formatTime(null, duration);
                textView.setText("Total: ".concat(durationText));
                FragmentBinding fragmentBinding4 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding4);
                TextView textView2 = (TextView) fragmentBinding4.startText;
                String startText = DraneniaFragment.formatTime(null, currentMin);
                textView2.setText(startText);
                FragmentBinding fragmentBinding5 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding5);
                TextView textView3 = (TextView) fragmentBinding5.endText;
                String endText = DraneniaFragment.formatTime(null, currentMax);
                textView3.setText(endText);
                // The model update, the overlap test and the marker replay run only on ACTION_UP,
                // and only when a primary track is present.
                if (event.getAction() == 1) {
                    AudioTrack track = (AudioTrack) fragment.getViewModel().primaryTracks.d();
                    if (track != null) {
                        AudioElement model = track.model;
                        // getEndTimeInVideo is compared with the span, so it holds the clip's
                        // length, not an end point. If both values are unchanged, the update is
                        // skipped and control goes straight to the marker handling.
                        if (model.getStartTime() != currentMin || model.getEndTimeInVideo() != duration) {
                            // Without secondary tracks the model is not changed here, yet the seek
                            // bar animation and updateAudioElement below still run.
                            if (fragment.getViewModel().secondaryTracks.d() != null) {
                                AudioTrackController audioTrackController = (AudioTrackController) fragment.getViewModel().secondaryTracks.d();
                                List list;
                                if (audioTrackController == null || (list = audioTrackController.audioElements) == null) {
                                    // When the controller or its list is null, the loop walks
                                    // T4.q_2.b instead.
                                    list = T4.q_2.b;
                                }
                                long startTimeInVideo = model.getStartTimeInVideo();
                                // The new span starts at the clip's unchanged position in the
                                // video and ends duration later.
                                long endInVideo = model.getStartTimeInVideo() + duration;
                                boolean overlaps = false;
                                for (Object o : list) {
                                    AudioElement other = (AudioElement) o;
                                    // The clip itself is skipped by equality, so it never counts
                                    // as overlapping its own old span.
                                    if (!Intrinsics.areEqual(other, model)) {
                                        // the clip keeps its old range when it would overlap another clip
                                        if (startTimeInVideo < other.getStartTimeInVideo() + other.getEndTimeInVideo() - 10 && endInVideo > other.getStartTimeInVideo()) {
                                            // The other clip's end counts 10 ms early: a clip at 0
                                            // with length 1005 ends at 995 here, so a clip
                                            // starting at 1000 passes although the two really
                                            // overlap by 5 ms.
                                            overlaps = true;
                                            break;
                                        }
                                    }
                                }
                                if (!overlaps) {
                                    model.setStartTime(currentMin);
                                    model.setEndTimeInVideo(duration);
                                    TextView timeView = (TextView) track.getTrackView().findViewById(R.id.trackDuration);
                                    // 100 pixels per second of length: 5500 ms gives a width of
                                    // 550.
                                    float width = model.getEndTimeInVideo() * (100 / 1000.0f);
                                    Object[] objArr = new Object[3];
                                    // Example for 5500 ms: 5 whole seconds give 0 minutes and 5
                                    // seconds, and the 500 ms remainder gives 50 hundredths,
                                    // printed as 0:05:50.
                                    long totalSeconds = model.getEndTimeInVideo() / 1000;
                                    long secondsPerMinute = 60;
                                    long minutes = totalSeconds / secondsPerMinute;
                                    long seconds = totalSeconds % secondsPerMinute;
                                    long centiseconds = (model.getEndTimeInVideo() % 1000) / 10;
                                    objArr[0] = Long.valueOf(minutes);
                                    objArr[1] = Long.valueOf(seconds);
                                    objArr[2] = Long.valueOf(centiseconds);
                                    String str = String.format(Locale.getDefault(), "%01d:%02d:%02d", Arrays.copyOf(objArr, 3));
                                    timeView.setText(str);
                                    track.getTrackView().getLayoutParams().width = (int) width;
                                }
                            }
                            // This animation and updateAudioElement run whenever the range
                            // changed, even when an overlap kept the model's old values.
                            FragmentBinding fragmentBinding6 = fragment.binding;
                            Intrinsics.checkNotNull(fragmentBinding6);
                            ((ScrollableCustomRangeSeekBar) fragmentBinding6.seekBar).animateRange(currentMin, currentMax);
                            EmptyResultSupplier rangeChanged = EmptyResultSupplier.indexZero;
                            // The third value is the clip's length, not currentMax, matching how
                            // the model stores it.
                            fragment.updateAudioElement(track.model, currentMin, duration, rangeChanged);
                        }
                        // Marker handling runs on every release that has a track, whether or not
                        // the range changed.
                        FragmentBinding fragmentBinding7 = fragment.binding;
                        Intrinsics.checkNotNull(fragmentBinding7);
                        float touchX = event.getX();
                        ScrollableCustomRangeSeekBar seekThumb = (ScrollableCustomRangeSeekBar) fragmentBinding7.seekBar;
                        float clampedX = y5.b_2.k(touchX, seekThumb.leftThumbX, seekThumb.rightThumbX);
                        float leftX = seekThumb.leftThumbX;
                        // Position between the thumbs as a fraction: thumbs at 100 and 500 with
                        // clampedX at 200 give 0.25.
                        float fraction = (clampedX - leftX) / (seekThumb.rightThumbX - leftX);
                        float rangeMin = seekThumb.currentMin;
                        float markerValue = t6.f(seekThumb.currentMax, rangeMin, fraction, rangeMin);
                        // markerX keeps the raw touch position, not clampedX, and invalidate makes
                        // the seek bar redraw.
                        seekThumb.markerX = touchX;
                        seekThumb.invalidate();
                        // Only a marker strictly inside the range replays the preview from it.
                        // With range 2000..7500 and the marker at 3000, it plays from 3000 for
                        // 4500 ms; the clip's range stays as it is.
                        if (markerValue > currentMin) {
                            float maxValue = currentMax;
                            if (markerValue < maxValue) {
                                AudioTrack audioTrack = (AudioTrack) fragment.getViewModel().primaryTracks.d();
                                if (audioTrack != null) {
                                    // The cast drops the fraction: a marker at 3000.7 starts at
                                    // 3000, while the length is computed from the float, 7500 -
                                    // 3000.7 = 4499.3, which becomes 4499.
                                    long markerStart = (long) markerValue;
                                    EmptyResultSupplier emptyResultSupplier = EmptyResultSupplier.indexOne;
                                    // The replay passes indexOne where the range update above
                                    // passed indexZero, and it reads the track again from
                                    // primaryTracks instead of reusing track.
                                    fragment.updateAudioElement(audioTrack.model, markerStart, (long) (maxValue - markerValue), emptyResultSupplier);
                                    FragmentBinding fragmentBinding8 = fragment.binding;
                                    Intrinsics.checkNotNull(fragmentBinding8);
                                    ((ScrollableCustomRangeSeekBar) fragmentBinding8.seekBar).animateRange(markerStart, currentMax);
                                }
                            }
                        }
                    }
                }
                return false;
            }
            default: {
                AudioTrack track = (AudioTrack) obj;
                Intrinsics.checkNotNullParameter(track, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN; only the press point is recorded, and moves
                // and releases leave dragStartX and dragStartY alone.
                if (event.getAction() == 0) {
                    track.dragStartX = event.getX();
                    track.dragStartY = event.getY();
                }
                return false;
            }
        }
    }
}
