/*
 * Exposes one shared PermissionChecker subtype instance, created once at class load with a size of
 * 16.
 */
package app.audio.playback;

import app.permissions.PermissionChecker;

public final class ObjectPool16B extends PermissionChecker
{
    public static final ObjectPool16B pool = new ObjectPool16B(16);
    public ObjectPool16B(int size)
    {
        super(size);
    }
}
