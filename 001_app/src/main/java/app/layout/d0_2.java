package app.layout;

import android.view.View;

/**
 * Invented name for RecyclerView.ViewHolder with obfuscated members: a = itemView,
 * b() = getAdapterPosition(), f = the item view type (set by D_2 when it creates the holder).
 */
public abstract class d0_2 extends ItemHolder {
    /** itemView */
    public final View a;
    /** getItemViewType() */
    public int f;

    public d0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition() */
    @SuppressWarnings("deprecation")
    public final int b() {
        return getAdapterPosition();
    }
}
