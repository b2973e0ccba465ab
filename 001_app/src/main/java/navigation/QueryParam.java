package navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 4): androidx.navigation's NavDeepLink.ParamQuery,
 * the argument names of one query parameter.
 */
public final class QueryParam {
    public final List arguments = new ArrayList();
}
