/*
 * Shared click listener that ignores every click; the private constructor leaves instance as the
 * only object.
 */
package app.doodle.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        // Do nothing
    }
}
