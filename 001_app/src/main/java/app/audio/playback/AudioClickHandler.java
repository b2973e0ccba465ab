/*
 * Refreshes one set of AudioFragment's timeline buttons when a track is dropped, using the
 * timeline's current horizontal scroll offset. The action code given at construction fixes which
 * set.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

public final class AudioClickHandler implements TrackListener {

    public final int action;
    public final AudioFragment fragment;

    public AudioClickHandler(AudioFragment audioFragment, int action) {
        this.action = action;
        this.fragment = audioFragment;
    }

    @Override
    public final void onTrackDropped(View view) {
        AudioFragment audioFragment = this.fragment;
        // Action 0 calls updateMusicButtons and every other value calls updateRecordButtons. The
        // view is only null-checked, and a null binding makes checkNotNull throw before any button
        // changes.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                AudioBinding audioBinding = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding);
                audioFragment.updateMusicButtons(audioBinding.timelineScroll.getScrollX());
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                AudioBinding audioBinding2 = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding2);
                audioFragment.updateRecordButtons(audioBinding2.timelineScroll.getScrollX());
                return;
        }
    }
}
