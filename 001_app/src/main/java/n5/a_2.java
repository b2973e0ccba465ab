/*
 * Base coroutine with a Unit result whose L starts a block with a receiver, using the
 * CoroutineStart mode that matches the app's own start enum.
 */
package n5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;

/** kotlinx.coroutines.AbstractCoroutine under its obfuscated name: `L` is start(start, receiver, block). */
public abstract class a_2 extends AbstractCoroutine<kotlin.Unit> {
    public a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final void L(u_2 start, Object receiver, Function2 block) {
        // real() maps by constant name, so each u_2 value selects the CoroutineStart of the same
        // name.
        start(start.real(), receiver, block);
    }
}
