package defaults;

/**
 * Defaults of the recorder.
 */
public final class RecorderDefaults {
    /** Frames per second a recording is encoded at. */
    public static final int defaultValue = 30;

    private RecorderDefaults() {
    }
}
