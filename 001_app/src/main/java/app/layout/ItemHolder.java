package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Invented name for RecyclerView.ViewHolder (the holder a drag starts from); see d0_2. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
