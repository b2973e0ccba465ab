/*
 * Maps a seek bar's position to a text-to-speech setting: kind 0 drives pitch and any other kind
 * drives speech rate. While the thumb moves, the value is applied straight to the engine. When the
 * touch ends, the value is recomputed from the bar's final progress and committed to preferences
 * under speechPitch or speechRate. Both kinds read the fragment's baseValue, rangeValue and
 * maxProgress, so pitch and rate share one mapping.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;

import com.cytatec.dranenia.audio.TextToSpeechFragment;
import com.google.android.gms.internal.ads.t6;

import app.tts.TtsEngineWrapper;

public final class TtsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final TextToSpeechFragment fragment;

    public TtsSeekBarListener(TextToSpeechFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                TextToSpeechFragment current = this.fragment;
                float f0 = current.baseValue;
                // The fraction is progress over maxProgress in float arithmetic, so 50 of 100
                // gives 0.5. It is passed to t6.f with rangeValue, baseValue, the fraction and
                // baseValue again, in that order.
                float normalizedStep = (float) progress / current.maxProgress;
                float pitch = t6.f(current.rangeValue, current.baseValue, normalizedStep, f0);
                TtsEngineWrapper ttsEngineWrapper = current.ttsWrapper;

                // The engine changes only when both the wrapper and its engine exist, but the
                // value is still saved on release if prefsEditor exists.
                if (ttsEngineWrapper != null) {
                    TextToSpeech textToSpeech = ttsEngineWrapper.tts;
                    if (textToSpeech != null) textToSpeech.setPitch(pitch);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                TextToSpeechFragment current2 = this.fragment;
                float f01 = current2.baseValue;
                float normalizedStep2 = (float) progress / current2.maxProgress;
                float rate = t6.f(current2.rangeValue, current2.baseValue, normalizedStep2, f01);
                TtsEngineWrapper ttsEngineWrapper2 = current2.ttsWrapper;

                if (ttsEngineWrapper2 != null) {
                    TextToSpeech textToSpeech = ttsEngineWrapper2.tts;
                    if (textToSpeech != null) textToSpeech.setSpeechRate(rate);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                TextToSpeechFragment current = this.fragment;
                float f0 = current.baseValue;
                // The value is recomputed from getProgress, so what is saved matches the bar's
                // position at release.
                float normalizedStep = (float) seekBar.getProgress() / current.maxProgress;
                float pitch = t6.f(current.rangeValue, current.baseValue, normalizedStep, f0);
                SharedPreferences.Editor editor = current.prefsEditor;

                if (editor != null) editor.putFloat("speechPitch", pitch);

                SharedPreferences.Editor editor1 = current.prefsEditor;
                // commit writes the preference synchronously before the touch handler returns.
                if (editor1 != null) editor1.commit();

                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                TextToSpeechFragment current2 = this.fragment;
                float f01 = current2.baseValue;
                float normalizedStep2 = (float) seekBar.getProgress() / current2.maxProgress;
                float rate = t6.f(current2.rangeValue, current2.baseValue, normalizedStep2, f01);
                SharedPreferences.Editor editor2 = current2.prefsEditor;

                if (editor2 != null) editor2.putFloat("speechRate", rate);

                SharedPreferences.Editor editor3 = current2.prefsEditor;
                if (editor3 != null) editor3.commit();

                return;
        }
    }
}
