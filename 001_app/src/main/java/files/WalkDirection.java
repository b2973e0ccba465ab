package files;

import kotlin.io.FileWalkDirection;

/** kotlin.io.FileWalkDirection under an invented name (the enum is final, so each constant names the real one). */
public enum WalkDirection {
    TOP_DOWN, BOTTOM_UP;

    public FileWalkDirection real() {
        return FileWalkDirection.valueOf(name());
    }
}
