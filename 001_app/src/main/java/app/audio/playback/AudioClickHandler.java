package app.audio.playback;

import android.view.View;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

/**
 * Action 0 refreshes the music buttons and any other value refreshes the record buttons. Both use
 * the current timeline scroll offset.
 */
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
        switch (this.action) {
            case 0:
                e5.g_2.e("view", view);
                AudioBinding audioBinding = audioFragment.binding;
                e5.g_2.b(audioBinding);
                audioFragment.updateMusicButtons(audioBinding.timelineScroll.getScrollX());
                return;
            default:
                e5.g_2.e("view", view);
                AudioBinding audioBinding2 = audioFragment.binding;
                e5.g_2.b(audioBinding2);
                audioFragment.updateRecordButtons(audioBinding2.timelineScroll.getScrollX());
                return;
        }
    }
}
