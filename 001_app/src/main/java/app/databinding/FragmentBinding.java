package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatec.dranenia.R;

/**
 * View binding of fragment_text_to_speech, the text-to-speech sheet (TextToSpeechFragment): the
 * text, language and voice lists, pitch and rate bars, speak and save buttons, and the progress
 * bar shown while a file is synthesized.
 */
public final class FragmentBinding {
    public final View root;
    /** EditText: the text to speak. */
    public final View textInput;
    /** ProgressBar: visible while the text is synthesized to a file. */
    public final View progressBar;
    /** Spinners: languages (Locale rows) and the voices of the chosen language (Voice rows). */
    public final View languageSpinner;
    public final View voiceSpinner;
    /** SeekBars: pitch and speech rate. */
    public final View pitchSeekBar;
    public final View rateSeekBar;
    /** Buttons: speak the text; synthesize it to a file that becomes a voice track. */
    public final View speakButton;
    public final View saveButton;

    public FragmentBinding(View root, View textInput, View progressBar, View languageSpinner, View voiceSpinner,
            View pitchSeekBar, View rateSeekBar, View speakButton, View saveButton) {
        this.root = root;
        this.textInput = textInput;
        this.progressBar = progressBar;
        this.languageSpinner = languageSpinner;
        this.voiceSpinner = voiceSpinner;
        this.pitchSeekBar = pitchSeekBar;
        this.rateSeekBar = rateSeekBar;
        this.speakButton = speakButton;
        this.saveButton = saveButton;
    }

    public View getRoot() {
        return this.root;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_text_to_speech, container, false);
        return new FragmentBinding(root,
                find(root, R.id.tts_text),
                find(root, R.id.tts_progress),
                find(root, R.id.tts_language),
                find(root, R.id.tts_voice),
                find(root, R.id.tts_pitch),
                find(root, R.id.tts_rate),
                find(root, R.id.tts_speak),
                find(root, R.id.tts_save));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
