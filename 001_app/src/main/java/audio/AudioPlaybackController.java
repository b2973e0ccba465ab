package audio;

import android.media.MediaPlayer;

import app.audio.playback.PlaybackStopper;
import app.audio.playback.PlaybackSyncFunction;
import app.dranenia.handlers.LiveDataObserver;
import app.dranenia.handlers.PlaybackViewModel;

import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Plays the document's music clips (primaryPlayer) and voice clips (secondaryPlayer) with the
 * editor's board: PlaybackSyncFunction 0 follows the playback position, 1 the playback state.
 */
public final class AudioPlaybackController {
    public final DraneniaFragment fragment;
    public MediaPlayer primaryPlayer;
    public MediaPlayer secondaryPlayer;
    /** Each player's pending stop at its clip's end in the video. */
    static final Map<MediaPlayer, Job> clipEnds = new WeakHashMap<>();

    public AudioPlaybackController(DraneniaFragment fragment) {
        this.fragment = fragment;
        this.primaryPlayer = new MediaPlayer();
        this.secondaryPlayer = new MediaPlayer();
        PlaybackViewModel playbackViewModel = fragment.getPlaybackViewModel();
        playbackViewModel.positionDataAlias.e(fragment.getViewLifecycleOwner(), new LiveDataObserver(0, new PlaybackSyncFunction(this, 0)));
        playbackViewModel.stateDataAlias.e(fragment.getViewLifecycleOwner(), new LiveDataObserver(0, new PlaybackSyncFunction(this, 1)));
    }

    /**
     * Plays the element's file on the player from offset ms into the clip (after the clip's own
     * trimmed-off head, startTime), at the element's volume, up to its end in the video
     * (endTimeInVideo is the clip's length): PlaybackStopper then pauses and rewinds the player, as
     * it ends the clip editor's preview. onCompletion runs when the file or the clip ends.
     */
    public static void playElement(MediaPlayer player, AudioElement element, long offset, d5.a_2 onCompletion) throws IOException {
        player.reset();
        player.setDataSource(element.getAudioFile());
        player.prepare();
        float volume = element.getVolume() / 100f;
        player.setVolume(volume, volume);
        player.seekTo((int) (element.getStartTime() + offset));
        player.setOnCompletionListener(new app.audio.playback.CompletionNotifier(onCompletion));
        player.start();
        Job previous = clipEnds.put(player, n5.v_2.l(n5.v_2.a(Dispatchers.getMain()), null, new PlaybackStopper(element.getEndTimeInVideo() - offset, player, onCompletion, null), 1));
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
