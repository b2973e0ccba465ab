/*
 * Holds one shared coroutine dispatcher for blocking file and stream work, never instantiated.
 */
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers.IO under an invented name. */
public final class IoScope {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private IoScope() {
    }
}
