package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on a row of the font sheet (OptionAdapter variant 2): hands the row's font resource id to
 * the callback the sheet's owner put in the adapter's selectedValue (FontPickerListener).
 */
public final class FontClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int fontResource;

    public FontClickListener(OptionAdapter adapter, int fontResource) {
        this.adapter = adapter;
        this.fontResource = fontResource;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        Object callback = this.adapter.selectedValue;
        if (callback != null) {
            ((Function1<Integer, ?>) callback).invoke(this.fontResource);
        }
    }
}
