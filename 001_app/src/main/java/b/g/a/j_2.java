package b.g.a;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Obfuscated name of Glide's {@link RequestManager} used by the doodlify-era code; calls the real
 * one.
 */
public final class j_2 {
    public final RequestManager manager;

    public j_2(RequestManager manager) {
        this.manager = manager;
    }

    /** load(File). */
    public i p(File file) {
        return new i(manager.load(file));
    }

    /** load(Integer): a drawable resource id. */
    public i q(Integer resourceId) {
        return new i(manager.load(resourceId));
    }
}
