/*
 * Rewinds a finished MediaPlayer to its start and then reports completion through the stored
 * callback. It acts on the player given at construction, not the one passed to onCompletion.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

public final class PlayerResetListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final d5.a_2 onFinished;

    public PlayerResetListener(MediaPlayer player, d5.a_2 onFinished) {
        this.player = player;
        this.onFinished = onFinished;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        d5.a_2 this$0 = this.onFinished;
        Intrinsics.checkNotNullParameter(this$0, "$onCompletion");
        MediaPlayer player = this.player;
        // The player is paused and seeked to 0 before a() runs, so the callback sees a rewound
        // player that can be started again.
        player.pause();
        player.seekTo(0);
        this$0.a();
    }
}
