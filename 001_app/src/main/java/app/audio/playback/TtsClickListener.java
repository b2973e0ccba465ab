/*
 * Handles the text-to-speech screen's clicks: kind 0 speaks the typed text, and any other kind
 * synthesizes it into a new file in the editor's storage directory. Both kinds read the text and
 * drop it if it contains any of the wrapper's keywords. They normalize it with prepareText and act
 * at once only when the wrapper reports ready; otherwise the text is parked in pendingText. For
 * synthesis, a TtsSynthesisRunnable is stored in pendingCallbacks under the same utterance id
 * passed to synthesizeToFile.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.cytatec.dranenia.audio.TextToSpeechFragment;

import app.databinding.FragmentBinding;
import app.tts.TtsEngineWrapper;
import app.dranenia.handlers.DrawingViewModel;
import app.editor.DrawingEditor;

import java.io.File;
import java.util.Iterator;
import java.util.UUID;

public final class TtsClickListener implements View.OnClickListener {
    public final int kind;
    public final TextToSpeechFragment fragment;

    public TtsClickListener(TextToSpeechFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                    TextToSpeechFragment this$0 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    TtsEngineWrapper ttsEngineWrapper = this$0.ttsWrapper;

                    // Without a wrapper the click does nothing.
                    if (ttsEngineWrapper != null) {
                        FragmentBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        String textToSpeak = ((EditText) binding.textInput).getText().toString();

                        Iterator<String> iterator = ttsEngineWrapper.keywords.iterator();
                        while (iterator.hasNext()) {
                            // Matching is plain, case-sensitive substring containment, so a
                            // keyword inside a longer word also blocks the text.
                            if (textToSpeak.contains(iterator.next()))
                                return;// text containing a listed keyword is not spoken
                        }

                        String normalized = ttsEngineWrapper.prepareText(textToSpeak);

                        if (ttsEngineWrapper.ready) {
                            // The utterance id is the current thread's CPU time in milliseconds,
                            // turned into a string.
                            String utteranceId = String.valueOf(SystemClock.currentThreadTimeMillis());
                            ttsEngineWrapper.speakText(normalized, utteranceId);
                        } else {
                            // The text is only stored here and nothing is spoken; a later click
                            // overwrites it.
                            ttsEngineWrapper.pendingText = normalized;
                        }
                    }

                    return;
                default:
                    TextToSpeechFragment this$02 = this.fragment;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    DrawingViewModel dvm = (DrawingViewModel) this$02.drawingViewModelLazy.getValue();
                    DrawingEditor cachedDrawingState = (DrawingEditor) dvm.editor.d();

                    File cacheDir = cachedDrawingState != null ? cachedDrawingState.storageDir : null;

                    // A random UUID plus .mp3 gives each synthesis its own file name.
                    String tempFileName = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(tempFileName, "toString(...)");
                    String newId = tempFileName.concat(".mp3");
                    String absFilePath = cacheDir != null ? cacheDir.getAbsolutePath() : null;

                    File outputFile = new File(absFilePath + '/' + newId);

                    // The runnable is built before the text is checked, so it exists even when
                    // nothing is synthesized; it only takes effect if it reaches pendingCallbacks.
                    TtsSynthesisRunnable ttsSynthesisRunnable = new TtsSynthesisRunnable(this$02, outputFile, 0);

                    // The progress bar shown here is hidden again by the second kind of
                    // TtsSynthesisRunnable, or below when nothing is synthesized.
                    FragmentBinding binding2 = this$02.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ProgressBar) binding2.progressBar).setVisibility(View.VISIBLE);

                    TtsEngineWrapper ttsEngineWrapper2 = this$02.ttsWrapper;
                    if (ttsEngineWrapper2 != null) {
                        FragmentBinding binding3 = this$02.binding;
                        Intrinsics.checkNotNull(binding3);
                        String textToSpeak = ((EditText) binding3.textInput).getText().toString();

                        Iterator<String> iterator = ttsEngineWrapper2.keywords.iterator();
                        while (iterator.hasNext()) {
                            if (textToSpeak.contains(iterator.next())) {
                                ((ProgressBar) binding2.progressBar).setVisibility(View.GONE);
                                return;// text containing a listed keyword is not synthesized
                            }
                        }

                        String normalized = ttsEngineWrapper2.prepareText(textToSpeak);
                        if (ttsEngineWrapper2.ready) {
                            // This utterance id is a second, separate UUID, not the file name; it
                            // is the key the runnable is stored under.
                            String utteranceId = UUID.randomUUID().toString();
                            ttsEngineWrapper2.pendingCallbacks.put(utteranceId, ttsSynthesisRunnable);

                            // Returning here skips the hide at the end, so the bar stays up while
                            // synthesis runs.
                            ttsEngineWrapper2.tts.synthesizeToFile(normalized, null, outputFile, utteranceId);
                            return;
                        } else {
                            // When the engine is not ready, the text is parked and the bar is
                            // hidden below, so this click produces no file.
                            ttsEngineWrapper2.pendingText = normalized;
                        }
                    }
                    ((ProgressBar) binding2.progressBar).setVisibility(View.GONE);
                    return;
        }
    }
}
