package app.listeners;

import android.view.View;

import java.util.List;

import app.adapters.ClickListener;
import app.adapters.MediaAdapter;

import app.layout.d0_2;

/**
 * A tap on a movie row: mode 1 the files tab, mode 3 the videos tab. It does what a tap on the
 * row's play button does (ClickListener of the same mode): toggle the row while a selection
 * exists, otherwise play the movie.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int mode;
    public final d0_2 holder;

    public ItemClickListener(MediaAdapter adapter, int mode, d0_2 holder) {
        this.adapter = adapter;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.b();
        if (position == -1) {
            return;
        }
        Object item = ((List) adapter.source).get(position);
        new ClickListener(adapter, holder, item, mode == 1 ? 2 : 3).onClick(view);
    }
}
