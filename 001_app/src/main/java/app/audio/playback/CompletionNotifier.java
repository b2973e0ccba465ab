/*
 * Turns a MediaPlayer completion event into a call of the stored callback's a() method. The
 * finished player passed in is not used, so one notifier can serve any player.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

public final class CompletionNotifier implements MediaPlayer.OnCompletionListener
{
    public final d5.a_2 callback;
    public CompletionNotifier(d5.a_2 callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        d5.a_2 this$0 = this.callback;
        // A null callback makes this check throw before a() is reached.
        Intrinsics.checkNotNullParameter(this$0, "$onCompletion");
        this$0.a();
    }
}
