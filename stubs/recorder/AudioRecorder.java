package recorder;

import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the wave recorder library's recorder (com.github.squti:Android-Wave-Recorder,
 * WaveRecorder), which no registry here serves. AudioFragment builds and starts it itself (the
 * library's startRecording is inlined there) and RecordingLoop writes the microphone's PCM data to
 * path; AudioFragment.stopRecording rewrites the 44-byte WAV header. Called members only.
 */
public final class AudioRecorder {
    /** The WAV file being written. */
    public String path;
    public WaveConfig waveConfig;
    public RecorderTiming timing;
    public AudioRecord audioRecorder;
    public NoiseSuppressor noiseSuppressor;
    public boolean noiseSuppression;
    /** android.os.Process thread priority of the writing loop. */
    public int threadPriority;
    /** Set while RecordingLoop runs. */
    public AtomicBoolean isRecording = new AtomicBoolean(false);
    public AtomicBoolean isStopped = new AtomicBoolean(false);
    /** While set, RecordingLoop keeps reading the microphone but writes nothing. */
    public AtomicBoolean paused = new AtomicBoolean(false);
}
