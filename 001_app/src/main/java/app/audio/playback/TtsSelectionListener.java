/*
 * Applies a spinner choice to the text-to-speech engine and saves it. Kind 0 treats items as Voice
 * objects and any other kind treats them as Locale objects. The selected position indexes straight
 * into the list given at construction, so that list must follow the adapter's order. After the
 * engine is set, the choice is committed to preferences, and the Locale kind also passes the
 * locale to the fragment's applyLocale.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.AdapterView;

import com.cytatec.dranenia.audio.TextToSpeechFragment;

import app.tts.TtsEngineWrapper;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final TextToSpeechFragment fragment;
    public final ArrayList items;

    public TtsSelectionListener(TextToSpeechFragment fragment, ArrayList list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = list;
    }

    private final void onSelectionIgnored(AdapterView<?> adapterView) {
    }

    private final void onDeselectIgnored(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                TextToSpeechFragment current = this.fragment;
                TtsEngineWrapper ttsEngineWrapper = current.ttsWrapper;
                ArrayList items = this.items;

                if (ttsEngineWrapper != null) {
                    TextToSpeech textToSpeech = ttsEngineWrapper.tts;
                    // A position beyond the list, or an entry of the wrong type, makes get or the
                    // cast throw here.
                    if (textToSpeech != null) textToSpeech.setVoice((Voice) items.get(position));
                }
                SharedPreferences.Editor editor = current.prefsEditor;
                // The voice is saved by its name under the key voice, not as an object.
                if (editor != null) editor.putString("voice", ((Voice) items.get(position)).getName());

                SharedPreferences.Editor editor1 = current.prefsEditor;
                if (editor1 != null) editor1.commit();

                return;
            default:
                TextToSpeechFragment current2 = this.fragment;
                TtsEngineWrapper ttsEngineWrapper2 = current2.ttsWrapper;
                ArrayList items2 = this.items;

                if (ttsEngineWrapper2 != null) {
                    TextToSpeech textToSpeech = ttsEngineWrapper2.tts;
                    if (textToSpeech != null) textToSpeech.setLanguage((Locale) items2.get(position));
                }
                SharedPreferences.Editor editor2 = current2.prefsEditor;
                // The locale is saved via toString, such as en_US, under the key language.
                if (editor2 != null) editor2.putString("language", ((Locale) items2.get(position)).toString());

                SharedPreferences.Editor editor3 = current2.prefsEditor;
                if (editor3 != null) editor3.commit();

                Object obj = items2.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // applyLocale runs after the preference is committed, and it runs even when no
                // wrapper or engine exists.
                current2.applyLocale((Locale) obj);

                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Clearing the selection changes nothing for either kind.
        switch (this.kind) {
        }
    }
}
