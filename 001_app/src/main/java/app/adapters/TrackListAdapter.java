/*
 * Shows one row per editor page. Each row's width is proportional to the page's duration in
 * milliseconds, and the row is labeled with that duration as minutes, seconds and hundredths plus
 * the page's one-based number. The page list is read from the editor on each call, so the count
 * and rows follow its current contents.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.editor.DrawingEditor;
import app.editor.PageElementManager;


import java.util.Arrays;
import java.util.Locale;

import app.layout.d0_2;

public final class TrackListAdapter extends app.layout.D_2 {

    public final DrawingEditor editor;

    /**
     * Row width in pixels for one second of page duration.
     */
    public final int widthPerSecond;

    public TrackListAdapter(DrawingEditor editor, int widthPerSecond) {
        this.editor = editor;
        this.widthPerSecond = widthPerSecond;
    }

    @Override // app.layout.D_2
    public final int a() {
        return this.editor.pages.size();
    }

    @Override // app.layout.D_2
    public final void f(d0_2 holder, int i) {
        TrackViewHolder trackViewHolder = (TrackViewHolder)holder;
        Object[] args = new Object[3];
        Object item = this.editor.pages.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        PageElementManager pageElementManager = (PageElementManager)item;
        View view = trackViewHolder.a;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        long duration = pageElementManager.duration;
        // widthPerSecond / 1000 gives the width per millisecond. For example, 200 per second and
        // 2500 ms give 500. The cast truncates any fraction.
        layoutParams.width = (int)(this.widthPerSecond / 1000.0F * duration);
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // For 65432 ms: 65 seconds give 1 minute and 5 remaining seconds, and the 432 leftover
        // milliseconds give 43 hundredths. The row therefore shows 1:05:43.
        long centiseconds = duration % 1000 / 10;
        args[0] = minutes;
        args[1] = remainingSeconds;
        args[2] = centiseconds;
        String time = String.format(Locale.getDefault(), "%01d:%02d:%02d", Arrays.copyOf(args, 3));
        trackViewHolder.timeText.setText(time);
        trackViewHolder.numberText.setText(String.valueOf(i + 1));
        // The changed params are set back on the view so the new width is applied.
        view.setLayoutParams(layoutParams);
    }

    @Override // app.layout.D_2
    public final d0_2 g(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_page_track, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new TrackViewHolder(view);
    }
}
