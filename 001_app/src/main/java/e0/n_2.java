package e0;

import androidx.activity.result.ActivityResultLauncher;

/** Invented name for ActivityResultLauncher: a(input) = launch(input). */
public final class n_2 {
    public final ActivityResultLauncher<Object> launcher;

    public n_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    /** launch(input) */
    public final void a(Object input) {
        launcher.launch(input);
    }
}
