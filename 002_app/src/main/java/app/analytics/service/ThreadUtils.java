/*
 * Returns true only when the calling thread's looper is the main looper.
 */
package app.analytics.service;

import android.os.Looper;

public final class ThreadUtils {
  public static final boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
