package navigation;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 4): androidx.navigation's NavDeepLink, its path
 * arguments, query arguments (by parameter) and fragment arguments. The app itself runs the
 * navigation library's own NavDeepLink.
 */
public final class DeepLinkPattern {
    public final ArrayList pathArgs;
    public final Lazy queryArgs;
    public final Lazy fragmentArgs;

    public DeepLinkPattern(ArrayList pathArgs, Lazy queryArgs, Lazy fragmentArgs) {
        this.pathArgs = pathArgs;
        this.queryArgs = queryArgs;
        this.fragmentArgs = fragmentArgs;
    }
}
