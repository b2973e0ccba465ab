package n5;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under its obfuscated name. */
public interface t_2 extends CoroutineScope {
}
