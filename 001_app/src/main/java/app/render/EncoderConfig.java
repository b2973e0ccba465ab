package app.render;

/**
 * Encoder settings a RenderHolder hands on to its muxer before the encoders are prepared.
 */
public final class EncoderConfig {
    /** Frames per second the video encoder is configured for. */
    public int frameRate = defaults.RecorderDefaults.defaultValue;
    /** Video bits per pixel per frame; the bit rate is width x height x frameRate x this. */
    public float bitsPerPixel = 0.25f;
    /** Seconds between key frames. */
    public int keyFrameInterval = 1;
    /** Audio sample rate in Hz (mono AAC). */
    public int audioSampleRate = 44100;
    /** Audio bit rate in bits per second. */
    public int audioBitRate = 64000;
}
