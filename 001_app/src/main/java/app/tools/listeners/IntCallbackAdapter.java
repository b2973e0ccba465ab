package app.tools.listeners;

import app.listeners.IntValueListener;

import d5.l_2;

/**
 * Boxes each int as an Integer and passes it to the wrapped callback.
 */
public final class IntCallbackAdapter implements IntValueListener {
    public final l_2 callback;

    public IntCallbackAdapter(l_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void onValueChanged(int i) {
        Integer valueOf = Integer.valueOf(i);
        l_2 function1 = this.callback;
        function1.f(valueOf);
    }
}
