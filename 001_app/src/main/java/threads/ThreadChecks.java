package threads;

import com.bumptech.glide.util.Util;

/** Invented name for Glide's Util: assertMainThread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
