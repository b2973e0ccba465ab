/*
 * Completion callback for the temp track that hands playback-end handling to the owning
 * VoiceOverController.
 */
package app.doodle.ui;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceOverController owner;

    public PlaybackCompletionListener(VoiceOverController owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Passes the owner's current tempPlayer rather than the finished mediaPlayer argument,
        // which resets tempPlaying and tempPlaybackState.
        this.owner.pauseTempPlayer(this.owner.tempPlayer);
    }
}
