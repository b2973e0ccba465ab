/*
 * Holds the track controller and millisecond position that AudioClickListener stores for action 3,
 * plus two track holders.
 */
package app.audio.playback;

import androidx.lifecycle.X_2;

public final class AudioViewModel extends X_2 {
    public AudioTrackController currentTrack;
    public long position;

    public final androidx.lifecycle.C_2 primaryTracks = new androidx.lifecycle.C_2();

    public final androidx.lifecycle.C_2 secondaryTracks = new androidx.lifecycle.C_2();
}
