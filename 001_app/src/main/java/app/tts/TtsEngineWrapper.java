package app.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The text-to-speech screen's engine: Android's TextToSpeech, whether it is ready, the text asked
 * for before it was, and the runnables to run when an utterance (a spoken text or a synthesized
 * file) is done, by utterance id.
 */
public final class TtsEngineWrapper implements TextToSpeech.OnInitListener {
    public final TextToSpeech tts;
    /** True once the engine reported a successful start. */
    public boolean ready;
    /** Text asked for before the engine was ready; spoken once it is. */
    public String pendingText;
    /** A text that contains any of these is neither spoken nor synthesized. */
    public final List<String> keywords = new ArrayList<>();
    /** Run (and removed) when the utterance with their id is done. */
    public final Map<String, Runnable> pendingCallbacks = new ConcurrentHashMap<>();
    /** Run on the main thread once the engine is ready. */
    private final Runnable onReady;

    public TtsEngineWrapper(Context context, Runnable onReady) {
        this.onReady = onReady;
        this.tts = new TextToSpeech(context, this);
        this.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                Runnable callback = pendingCallbacks.remove(utteranceId);
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onError(String utteranceId) {
                // A failed utterance has nothing to hand on.
                pendingCallbacks.remove(utteranceId);
            }
        });
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        this.ready = true;
        this.onReady.run();
        String text = this.pendingText;
        if (text != null) {
            this.pendingText = null;
            speakText(text, String.valueOf(System.currentTimeMillis()));
        }
    }

    /** The text as the engine gets it: without leading and trailing blanks. */
    public String prepareText(String text) {
        return text.trim();
    }

    /** Speaks text now, in place of anything still being spoken. */
    public void speakText(String text, String utteranceId) {
        this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void shutdown() {
        this.tts.stop();
        this.tts.shutdown();
    }
}
