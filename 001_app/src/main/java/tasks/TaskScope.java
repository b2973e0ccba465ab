package tasks;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under an invented name. */
public interface TaskScope extends CoroutineScope {
}
