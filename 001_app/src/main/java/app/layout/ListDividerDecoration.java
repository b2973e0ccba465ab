package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** Invented name for DividerItemDecoration between the rows of a vertical list. */
public class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
