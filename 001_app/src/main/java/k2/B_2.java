package k2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/** Invented name for Glide's VideoDecoder: d = TARGET_FRAME (the frame time in microseconds). */
public final class B_2 {
    public static final Option<Long> d = VideoDecoder.TARGET_FRAME;

    private B_2() {
    }
}
