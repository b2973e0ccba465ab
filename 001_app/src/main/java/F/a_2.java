package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Invented name for ContextCompat (androidx.core): b = getDrawable. */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.getDrawable(context, id) */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
