/*
 * Keeps the two players of an AudioPlaybackController in step with the drawing timeline. Kind 0
 * receives the current timeline position in milliseconds. It starts each audio element covering
 * that position on the primary player and each record element on the secondary player. Any other
 * kind receives a PlaybackState and pauses both players when playback stops or pauses. Both kinds
 * read the players from the shared owner at call time, and a null player is skipped.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.media.MediaPlayer;

import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.PlaybackState;
import app.editor.DrawingEditor;
import audio.AudioPlaybackController;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.doodlify.model.AudioElement;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackSyncFunction extends e5.h implements d5.l_2 {
    public final int kind;
    public final AudioPlaybackController owner;

    public PlaybackSyncFunction(AudioPlaybackController owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                Long l = (Long) obj;
                AudioPlaybackController audioPlaybackController = this.owner;
                DraneniaFragment draneniaFragment = (DraneniaFragment) audioPlaybackController.fragment;
                // Positions are only acted on while the state is PLAYING and the mode is PLAYBACK
                // or PAGEPLAYING; in any other case this kind does nothing and still returns Unit.
                if (draneniaFragment.getPlaybackViewModel().stateData.d() == PlaybackState.PLAYING && (draneniaFragment.getPlaybackViewModel().modeData.d() == BoardMode.PLAYBACK || draneniaFragment.getPlaybackViewModel().modeData.d() == BoardMode.PAGEPLAYING)) {
                    Intrinsics.checkNotNull(l);
                    long longValue = l.longValue();
                    // any failure stops the sync for this position, including the record elements
                    try {
                        DrawingEditor drawingEditor = (DrawingEditor) draneniaFragment.getDrawingViewModel().editor.d();
                        // Without an editor both lists stay null and neither loop runs.
                        Iterable list = drawingEditor != null ? drawingEditor.getDrawingDocument().getAudioElements() : null;
                        Iterable list2 = drawingEditor != null ? drawingEditor.getDrawingDocument().getRecordElements() : null;
                        if (list != null) {
                            // elements whose time span covers the current position
                            ArrayList active = new ArrayList();
                            for (Object next : list) {
                                AudioElement audioElement = (AudioElement) next;
                                // getEndTimeInVideo is added to the start, so it acts as a length
                                // here. For example, a start of 2000 and an end value of 3000 make
                                // the element active from 2000 to 5000 inclusive.
                                if (audioElement.getStartTimeInVideo() <= longValue && audioElement.getStartTimeInVideo() + audioElement.getEndTimeInVideo() >= longValue) {
                                    active.add(next);
                                }
                            }
                            Iterator it = active.iterator();
                            while (it.hasNext()) {
                                AudioElement audioElement = (AudioElement) it.next();
                                MediaPlayer mediaPlayer = (MediaPlayer) audioPlaybackController.primaryPlayer;
                                // All active audio elements share the primary player, and the
                                // isPlaying check keeps this repeated call from restarting a
                                // player that is already sounding.
                                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                    // The offset is the position minus the element's start:
                                    // position 4500 for an element starting at 2000 gives 2500 ms
                                    // into the element. indexTwo is a no-op callback.
                                    AudioPlaybackController.playElement(mediaPlayer, audioElement, longValue - audioElement.getStartTimeInVideo(), EmptyResultSupplier.indexTwo);
                                }
                            }
                        }
                        if (list2 != null) {
                            // Record elements use the same coverage rule as audio elements, but
                            // they play on the secondary player with indexThree.
                            ArrayList active2 = new ArrayList();
                            for (Object next2 : list2) {
                                AudioElement audioElement2 = (AudioElement) next2;
                                if (audioElement2.getStartTimeInVideo() <= longValue && audioElement2.getStartTimeInVideo() + audioElement2.getEndTimeInVideo() >= longValue) {
                                    active2.add(next2);
                                }
                            }
                            Iterator it2 = active2.iterator();
                            while (it2.hasNext()) {
                                AudioElement audioElement2 = (AudioElement) it2.next();
                                MediaPlayer mediaPlayer2 = (MediaPlayer) audioPlaybackController.secondaryPlayer;
                                if (mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
                                    AudioPlaybackController.playElement(mediaPlayer2, audioElement2, longValue - audioElement2.getStartTimeInVideo(), EmptyResultSupplier.indexThree);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                // This kind is driven by PlaybackState changes; only STOPPED and PAUSED act, and
                // any other state leaves the players alone.
                PlaybackState playbackState = (PlaybackState) obj;
                PlaybackState playbackState2 = PlaybackState.STOPPED;
                AudioPlaybackController audioPlaybackController2 = this.owner;
                // STOPPED only pauses and does not seek, so it leaves both players exactly as
                // PAUSED does.
                if (playbackState == playbackState2) {
                    MediaPlayer mediaPlayer3 = (MediaPlayer) audioPlaybackController2.primaryPlayer;
                    if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                        MediaPlayer mediaPlayer4 = (MediaPlayer) audioPlaybackController2.primaryPlayer;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.pause();
                        }
                    }
                    MediaPlayer mediaPlayer5 = (MediaPlayer) audioPlaybackController2.secondaryPlayer;
                    if (mediaPlayer5 != null && mediaPlayer5.isPlaying() && mediaPlayer5 != null) {
                        mediaPlayer5.pause();
                    }
                }
                if (playbackState == PlaybackState.PAUSED) {
                    MediaPlayer mediaPlayer6 = (MediaPlayer) audioPlaybackController2.primaryPlayer;
                    if (mediaPlayer6 != null && mediaPlayer6.isPlaying()) {
                        MediaPlayer mediaPlayer7 = (MediaPlayer) audioPlaybackController2.primaryPlayer;
                        if (mediaPlayer7 != null) {
                            mediaPlayer7.pause();
                        }
                    }
                    MediaPlayer mediaPlayer8 = (MediaPlayer) audioPlaybackController2.secondaryPlayer;
                    if (mediaPlayer8 != null && mediaPlayer8.isPlaying() && mediaPlayer8 != null) {
                        mediaPlayer8.pause();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
