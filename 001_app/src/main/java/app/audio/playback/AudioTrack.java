package app.audio.playback;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.cytatec.dranenia.audio.AudioFragment;
import com.cytatec.doodlify.model.AudioElement;

public final class AudioTrack {
    public final AudioElement model;
    public CardView trackView;
    public AudioFragment fragment;
    public float dragStartX;
    public float dragStartY;

    public AudioTrack(Context context, AudioElement audioElement) {
        e5.g_2.e("context", context);
        e5.g_2.e("audioTrackModel", audioElement);
        this.model = audioElement;
    }

    /**
     * Throws when trackView has not been assigned. This class never sets it, so it must be set
     * from outside first.
     */
    public final CardView getTrackView() {
        CardView cardView = this.trackView;
        if (cardView != null) {
            return cardView;
        }
        e5.g_2.i("audioTrackView");
        throw null;
    }
}
