/*
 * Finishes a text-to-speech file synthesis in two steps. Kind 0 only posts a kind-1 copy of itself
 * to the activity's UI thread. Kind 1 hides the progress bar, adds the synthesized file as an
 * audio element to the current track and then calls the fragment's T(false, false).
 * TtsClickListener creates the kind-0 instance and stores it in the wrapper's pendingCallbacks
 * before synthesis starts.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ProgressBar;

import com.cytatec.dranenia.audio.TextToSpeechFragment;

import app.databinding.FragmentBinding;

import java.io.File;

public final class TtsSynthesisRunnable implements Runnable {
    public final int kind;
    public final TextToSpeechFragment fragment;
    public final File soundDir;

    public TtsSynthesisRunnable(TextToSpeechFragment fragment, File soundDir, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.soundDir = soundDir;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextToSpeechFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                File soundDir = this.soundDir;
                Intrinsics.checkNotNullParameter(soundDir, "$soundDir");

                try {
                    // Any exception while posting is dropped; kind 1 then never runs, so the
                    // progress bar stays visible and no element is added.
                    this$0.M().runOnUiThread(new TtsSynthesisRunnable(this$0, soundDir, 1));
                } catch (Exception e) {
                    // Ignore exceptions
                }
                return;
            default:
                TextToSpeechFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                File soundDir2 = this.soundDir;
                Intrinsics.checkNotNullParameter(soundDir2, "$soundDir");

                FragmentBinding binding = this$02.binding;
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);

                a3.n_2 voiceStateLazy = this$02.voiceStateLazy;
                AudioViewModel ttsVoiceState = (AudioViewModel) voiceStateLazy.getValue();
                AudioTrackController callback = ttsVoiceState.currentTrack;
                // With no current track the file is not added anywhere, but the bar is still
                // hidden and T still runs.
                if (callback != null) {
                    // The file name doubles as the element name; the start is the timeline
                    // position saved when the screen was opened.
                    String name = soundDir2.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    callback.addAudioFile(name, soundDir2, ((AudioViewModel) voiceStateLazy.getValue()).position);
                }

                this$02.T(false, false);
                return;
        }
    }
}
