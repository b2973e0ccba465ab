/*
 * Deletes the audio file of a track from storage when a is called, unless field b of cancelState
 * is true.
 */
package app.audio.playback;

import com.cytatec.doodlify.model.AudioElement;

import r4.k_2;

import java.io.File;

public final class AudioFileDeleter extends k_2 {
    public final e5.j_2 cancelState;
    public final AudioTrack track;

    public AudioFileDeleter(e5.j_2 cancelState, AudioTrack audioTrack) {
        this.cancelState = cancelState;
        this.track = audioTrack;
    }

    @Override
    public final void a(Object obj) {
        r4.l_2 snackbar = (r4.l_2) obj;
        if (!this.cancelState.b) {
            AudioTrack audioTrack = this.track;
            AudioElement model;
            String audioFile;
            // Nothing is deleted when the track, its model or the model's file path is null, or
            // when the file does not exist. The result of delete() is not checked.
            if (audioTrack != null && (model = audioTrack.model) != null) {
                audioFile = model.getAudioFile();
            } else {
                audioFile = null;
            }
            if (audioFile != null) {
                File file = new File(audioFile);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
