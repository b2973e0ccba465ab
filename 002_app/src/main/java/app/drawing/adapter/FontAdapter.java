/*
 * Lists fonts by resource name and renders each row's label in its own typeface with its display
 * text. At bind time onBindViewHolder resolves the name to a font resource and to a string
 * resource of the same name, then gives both ids to a TypefaceClickListener on the row.
 */
package app.drawing.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.doodlify.R;

import n.i.e.b.h;

public class FontAdapter extends RecyclerView.Adapter {

    /**
     * Each entry must name both a font resource and a string resource in the app package.
     */
    public String[] fontNames;
    public Context context;

    public class FontViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            label = itemView.findViewById(R.id.font_name);
        }

    }

    public interface ClickListener {
        void onItemClicked(int position, int typeface);
    }

    public ClickListener listener = null;

    public FontAdapter(Context context, String[] fontNames) {
        this.fontNames = fontNames;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_list_item, parent, false);
        return new FontViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        String fontName = fontNames[position];
        // getIdentifier returns 0 when no font has this name; that 0 is then passed on to h.c and
        // to the click listener.
        int fontResId = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        Typeface typeface = h.c(context, fontResId);
        viewHolder.label.setTypeface(typeface);

        // The display name is a string resource with the same name as the font
        int resId = context.getResources().getIdentifier(fontName, "string", context.getPackageName());
        // If no string has this name, resId is 0 and getString throws Resources.NotFoundException,
        // so the bind fails.
        String text = context.getResources().getString(resId);
        viewHolder.label.setText(text);

        viewHolder.rootView.setOnClickListener(new TypefaceClickListener(this, fontResId, resId));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }
}
