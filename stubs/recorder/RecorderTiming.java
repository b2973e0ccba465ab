package recorder;

/**
 * Stand-in for the wave recorder library's silence-detection settings
 * (com.github.squti:Android-Wave-Recorder, SilenceDetectionConfig). AudioFragment sets them; the
 * library applies them only with silence detection on, which the app never turns on, so
 * RecordingLoop does not read them. Called members only.
 */
public final class RecorderTiming {
    public long pauseThresholdMs;
    public long startDelayMs;
    public long stopDelayMs;
}
