/*
 * Adapts a Kotlin Function1 to IntValueListener by boxing each changed int and passing it to the
 * function, whose return value is discarded.
 */
package app.tools.listeners;

import app.listeners.IntValueListener;

import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter implements IntValueListener {
    public final Function1 callback;

    public IntCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onValueChanged(int i) {
        Integer valueOf = Integer.valueOf(i);
        Function1 function1 = this.callback;
        function1.invoke(valueOf);
    }
}
