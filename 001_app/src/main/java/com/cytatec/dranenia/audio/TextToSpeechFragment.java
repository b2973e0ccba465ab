package com.cytatec.dranenia.audio;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import app.adapters.VoiceLocaleAdapter;
import app.audio.playback.AudioViewModel;
import app.audio.playback.TtsClickListener;
import app.audio.playback.TtsSeekBarListener;
import app.audio.playback.TtsSelectionListener;
import app.audio.playback.ViewModelSupplier;
import app.audio.playback.ViewModelValueSupplier;
import app.databinding.FragmentBinding;
import app.dranenia.handlers.DrawingViewModel;
import app.tts.TtsEngineWrapper;
import s1.a_2;
import sheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Text-to-speech sheet (scroll_music_fullscreen_fragment), opened from the audio timeline's
 * record action (AudioClickListener 3) with the timeline position and the voice track saved in
 * AudioViewModel. It speaks the text (TtsClickListener 0) or synthesizes it to a file in the
 * project's folder (TtsClickListener 1), which TtsSynthesisRunnable adds to that voice track at
 * that position before closing the sheet. Language, voice, pitch and rate are kept in the
 * preferences.
 */
public final class TextToSpeechFragment extends BottomSheetDialogFragment {
    /** Null between onDestroyView and the next view inflation. */
    public FragmentBinding binding;
    public TtsEngineWrapper ttsWrapper;
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Pitch and rate bars run from baseValue at progress 0 to rangeValue at maxProgress, 0.01 a
     * step, so progress 50 is the normal 1.0.
     */
    public final float baseValue = 0.5f;
    public final float rangeValue = 2.0f;
    public final int maxProgress = 150;
    /** The engine's languages, in the language list's order. */
    public final ArrayList<Locale> locales = new ArrayList<>();
    /** The voices of the chosen language, in the voice list's order. */
    public final ArrayList<Voice> voices = new ArrayList<>();
    /** DrawingViewModel: the open editor, whose folder receives the synthesized files. */
    public final a3.n_2 drawingViewModelLazy = a_2.l(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelSupplier(2, this), new ViewModelSupplier(3, this), new ViewModelSupplier(4, this));
    /** AudioViewModel, shared with AudioFragment through the scroll_nav graph. */
    public final a3.n_2 voiceStateLazy;

    public TextToSpeechFragment() {
        S4.g_2 ownerLazy = new S4.g_2(new ViewModelSupplier(5, this));
        this.voiceStateLazy = a_2.l(this, Reflection.getOrCreateKotlinClass(AudioViewModel.class), new ViewModelValueSupplier(ownerLazy, 6), new ViewModelValueSupplier(ownerLazy, 7), new ViewModelValueSupplier(ownerLazy, 8));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentBinding.inflate(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        this.preferences = requireContext().getSharedPreferences("dranenia_preference", 0);
        this.prefsEditor = this.preferences.edit();

        SeekBar pitchBar = (SeekBar) binding.pitchSeekBar;
        pitchBar.setMax(this.maxProgress);
        pitchBar.setProgress(toProgress(this.preferences.getFloat("speechPitch", 1.0f)));
        pitchBar.setOnSeekBarChangeListener(new TtsSeekBarListener(this, 0));
        SeekBar rateBar = (SeekBar) binding.rateSeekBar;
        rateBar.setMax(this.maxProgress);
        rateBar.setProgress(toProgress(this.preferences.getFloat("speechRate", 1.0f)));
        rateBar.setOnSeekBarChangeListener(new TtsSeekBarListener(this, 1));

        binding.speakButton.setOnClickListener(new TtsClickListener(this, 0));
        binding.saveButton.setOnClickListener(new TtsClickListener(this, 1));

        // The engine starts asynchronously; its lists are filled on the main thread once it is
        // ready (posted, so ttsWrapper is set by then).
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.ttsWrapper = new TtsEngineWrapper(requireContext(), () -> mainHandler.post(this::onEngineReady));
    }

    /** The bar position of a pitch or rate value: 1.0 is 50. */
    private int toProgress(float value) {
        return Math.round((value - this.baseValue) / (this.rangeValue - this.baseValue) * this.maxProgress);
    }

    /**
     * Applies the saved pitch and rate and fills the language list, selecting the saved language
     * (or the engine's); selecting it fills the voice list (TtsSelectionListener 1 → applyLocale).
     */
    private void onEngineReady() {
        FragmentBinding binding = this.binding;
        TtsEngineWrapper wrapper = this.ttsWrapper;
        if (binding == null || wrapper == null) {
            return;
        }
        TextToSpeech tts = wrapper.tts;
        tts.setPitch(this.preferences.getFloat("speechPitch", 1.0f));
        tts.setSpeechRate(this.preferences.getFloat("speechRate", 1.0f));

        this.locales.clear();
        Set<Locale> available = tts.getAvailableLanguages();
        if (available != null) {
            this.locales.addAll(available);
        }
        // An engine that lists no languages still has those of its voices.
        Set<Voice> allVoices = tts.getVoices();
        if (this.locales.isEmpty() && allVoices != null) {
            for (Voice voice : allVoices) {
                if (!this.locales.contains(voice.getLocale())) {
                    this.locales.add(voice.getLocale());
                }
            }
        }
        this.locales.sort((a, b) -> a.toString().compareTo(b.toString()));
        Voice current = tts.getVoice();
        String saved = this.preferences.getString("language", current != null ? current.getLocale().toString() : Locale.getDefault().toString());
        int selected = 0;
        for (int i = 0; i < this.locales.size(); i++) {
            if (this.locales.get(i).toString().equals(saved)) {
                selected = i;
                break;
            }
        }
        Spinner languageSpinner = (Spinner) binding.languageSpinner;
        languageSpinner.setAdapter(new VoiceLocaleAdapter(requireContext(), this.locales, 0));
        languageSpinner.setOnItemSelectedListener(new TtsSelectionListener(this, this.locales, 1));
        if (!this.locales.isEmpty()) {
            languageSpinner.setSelection(selected);
        }
    }

    /** Fills the voice list with the voices of locale, selecting the saved voice if it is one. */
    public final void applyLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        FragmentBinding binding = this.binding;
        TtsEngineWrapper wrapper = this.ttsWrapper;
        if (binding == null || wrapper == null) {
            return;
        }
        this.voices.clear();
        Set<Voice> all = wrapper.tts.getVoices();
        if (all != null) {
            for (Voice voice : all) {
                if (locale.equals(voice.getLocale())) {
                    this.voices.add(voice);
                }
            }
        }
        this.voices.sort((a, b) -> a.getName().compareTo(b.getName()));
        String saved = this.preferences.getString("voice", null);
        int selected = 0;
        for (int i = 0; i < this.voices.size(); i++) {
            if (this.voices.get(i).getName().equals(saved)) {
                selected = i;
                break;
            }
        }
        Spinner voiceSpinner = (Spinner) binding.voiceSpinner;
        voiceSpinner.setAdapter(new VoiceLocaleAdapter(requireContext(), this.voices, 1));
        voiceSpinner.setOnItemSelectedListener(new TtsSelectionListener(this, this.voices, 0));
        if (!this.voices.isEmpty()) {
            voiceSpinner.setSelection(selected);
        }
    }

    @Override
    public final void onDestroyView() {
        TtsEngineWrapper wrapper = this.ttsWrapper;
        if (wrapper != null) {
            wrapper.shutdown();
        }
        this.ttsWrapper = null;
        this.binding = null;
        super.onDestroyView();
    }
}
