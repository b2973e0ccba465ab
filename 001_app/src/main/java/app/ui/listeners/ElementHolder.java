package app.ui.listeners;

import app.drawing.adapter.FileAdapter;

/**
 * A FileAdapter listener that holds the screen (a Fragment) the adapter's rows belong to; a row's
 * share button shares its file from that screen.
 */
public class ElementHolder implements FileAdapter.Callback {
    public final Object element;

    public ElementHolder(Object element) {
        this.element = element;
    }
}
