/*
 * Exposes one shared PermissionChecker subtype instance, created once at class load with a size of
 * 16.
 */
package app.audio.playback;

import app.permissions.PermissionChecker;

public final class ObjectPool16C extends PermissionChecker
{
    public static final ObjectPool16C pool = new ObjectPool16C(16);
    public ObjectPool16C(int size)
    {
        super(size);
    }
}
