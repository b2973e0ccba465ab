/*
 * Applies the voice picked in a spinner to the speech engine and saves its name under the "voice"
 * preference, committing at once; clearing the selection does nothing.
 */
package b.f.a.settings;

import android.speech.tts.Voice;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class VoiceSelectListener implements AdapterView.OnItemSelectedListener{

    public final TextToSpeechDialog owner;
    public final ArrayList voices;

    public VoiceSelectListener(TextToSpeechDialog owner, ArrayList voices){
        this.owner = owner;
        this.voices = voices;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Position i indexes voices directly, so the list must follow the spinner's item order.
        // Only the voice's name is stored, not the Voice object.
        owner.speechEngine.textToSpeech.setVoice((Voice)voices.get(i));
        owner.preferencesEditor.putString("voice", ((Voice)voices.get(i)).getName());
        owner.preferencesEditor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
