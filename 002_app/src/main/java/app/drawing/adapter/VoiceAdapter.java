/*
 * Adapts a list of text-to-speech voices for an adapter view, one text row per voice.
 */
package app.drawing.adapter;

import android.content.Context;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatec.doodlify.R;

import java.util.ArrayList;

public class VoiceAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<Voice> voices;

    public VoiceAdapter(Context context, ArrayList<Voice> voices) {
        this.voices = voices;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return voices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = inflater.inflate(R.layout.voice_list_item, null);
        Voice voice = voices.get(position);
        if (voice != null) {
            TextView textView = vi.findViewById(R.id.voiceTextView);
            // The row text is the voice name in brackets followed by its locale's language, named
            // in the default locale; on an English device a voice v1 with locale en_US shows "[v1]
            // English". A null entry leaves the layout's default text.
            textView.setText("[" + voice.getName() + "] " + voice.getLocale().getDisplayLanguage());
        }
        return vi;
    }
}
