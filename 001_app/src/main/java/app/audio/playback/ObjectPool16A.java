package app.audio.playback;

import app.permissions.PermissionChecker;

public final class ObjectPool16A extends PermissionChecker
{
    /** Recording state before the first recording (idle). */
    public static final ObjectPool16A primaryPool;
    /** Recording state after a recording was stopped. */
    public static final ObjectPool16A secondaryPool;

    /**
     * Both instances are created once, at class initialization, each with size 16.
     */
    static
    {
        primaryPool = new ObjectPool16A(16);
        secondaryPool = new ObjectPool16A(16);
    }

    public ObjectPool16A(int size)
    {
        super(size);
    }
}
