package app.permissions;

/**
 * Base of the audio screen's recording states, kept in AudioFragment.recordingState:
 * ObjectPool16A (idle, stopped), ObjectPool16B (paused) and ObjectPool16C (recording).
 */
public abstract class PermissionChecker {
    public final int size;

    public PermissionChecker(int size) {
        this.size = size;
    }
}
