package t2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.RequestOptions;

/**
 * Invented name for Glide's BaseRequestOptions (holding the real options): r(option, value) = set,
 * n(width, height) = override.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 {
    public RequestOptions options = new RequestOptions();

    /** set(option, value) */
    public final a_2 r(Option option, Object value) {
        options = options.set(option, value);
        return this;
    }

    /** override(width, height) */
    public final a_2 n(int width, int height) {
        options = options.override(width, height);
        return this;
    }
}
