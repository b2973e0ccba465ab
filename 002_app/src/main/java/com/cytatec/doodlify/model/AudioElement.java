/*
 * A plain record for one audio track: a file or text for speech, a volume, a name and its timing.
 * Each field is tagged by b_2 with a snake_case label and kept by @Keep, and the accessors read
 * and write the fields with no checks.
 */
package com.cytatec.doodlify.model;

import androidx.annotation.Keep;

import b.l.f.c0.b_2;

@Keep
public class AudioElement {
    /**
     * Both audioFile and textToSpeechText can be set at once; nothing here chooses between them.
     */
    @b_2("audio_file")
    public String audioFile;
    @b_2("audio_text")
    public String textToSpeechText;
    /**
     * Starts at 100 for every new object; setVolume takes any int, negatives included, and stores
     * it unchanged.
     */
    @b_2("audio_volume")
    public int volume = 100;
    @b_2("audio_name")
    public String name;
    /// Length of the audio file in milliseconds
    @b_2("audio_duration")
    public long duration;
    /// Where in the audio file playback starts, in milliseconds
    @b_2("audio_start_time")
    public long startTime;
    /// Span of the video the track plays in, in milliseconds
    @b_2("start_in_video")
    public long startTimeInVideo;
    /**
     * No check ties endTimeInVideo to startTimeInVideo, so an end before the start is stored as
     * given.
     */
    @b_2("end_in_video")
    public long endTimeInVideo;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeInVideo() {
        return startTimeInVideo;
    }

    public void setStartTimeInVideo(long startTimeInVideo) {
        this.startTimeInVideo = startTimeInVideo;
    }

    public long getEndTimeInVideo() {
        return endTimeInVideo;
    }

    public void setEndTimeInVideo(long endTimeInVideo) {
        this.endTimeInVideo = endTimeInVideo;
    }
}
