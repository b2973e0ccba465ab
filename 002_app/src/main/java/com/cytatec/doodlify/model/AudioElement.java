package com.cytatec.doodlify.model;

import androidx.annotation.Keep;

import b.l.f.c0.b_2;

/**
 * Audio settings of one page: an audio file, text to be spoken, and a volume.
 */
@Keep
public class AudioElement {
    @b_2("audio_file")
    public String audioFile;
    @b_2("audio_text")
    public String textToSpeechText;
    @b_2("audio_volume")
    public int volume = 100;

    public String getAudioFile() {
        return audioFile;
    }

    public String getTextToSpeechText() {
        return textToSpeechText;
    }

    public int getVolume() {
        return volume;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public void setTextToSpeechText(String textToSpeechText) {
        this.textToSpeechText = textToSpeechText;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
