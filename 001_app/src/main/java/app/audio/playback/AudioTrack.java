/*
 * Pairs an AudioElement model with its on-screen card. The card is assigned after construction,
 * and fragment and the drag start coordinates are not set here.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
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

    /**
     * The context is only null-checked and is not stored.
     */
    public AudioTrack(Context context, AudioElement audioElement) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioElement, "audioTrackModel");
        this.model = audioElement;
    }

    /**
     * Reading the card before trackView is assigned throws UninitializedPropertyAccessException
     * naming audioTrackView.
     */
    public final CardView getTrackView() {
        CardView cardView = this.trackView;
        if (cardView != null) {
            return cardView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioTrackView");
        throw null;
    }
}
