package app.listeners;

import android.view.View;

import app.adapters.OptionAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Click on an option row of OptionAdapter (kind 2: a canvas-size row): hands the row's option to
 * the adapter's callback (CanvasSizeFragment: DialogHolder mode 7).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int kind;
    public final Object option;

    public OptionClickListener(OptionAdapter adapter, int kind, Object option) {
        this.adapter = adapter;
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        Object callback = this.adapter.extra;
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(this.option);
        }
    }
}
