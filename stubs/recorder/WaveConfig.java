package recorder;

/**
 * Stand-in for the wave recorder library's WaveConfig (com.github.squti:Android-Wave-Recorder):
 * the AudioRecord sample rate, channel config and encoding of the recording. Called members only.
 */
public final class WaveConfig {
    public int sampleRate = 16000;
    /** AudioFormat.CHANNEL_IN_MONO (16) or CHANNEL_IN_STEREO (12). */
    public int channelConfig = 16;
    /** AudioFormat.ENCODING_PCM_16BIT (2), ENCODING_PCM_8BIT (3) or ENCODING_PCM_FLOAT (4). */
    public int audioFormat = 2;

    /** The library's bitPerSample: bits per sample of an AudioFormat encoding. */
    public static int bitPerSample(int audioEncoding) {
        switch (audioEncoding) {
            case 3:
                return 8;
            case 4:
                return 32;
            default:
                return 16;
        }
    }
}
