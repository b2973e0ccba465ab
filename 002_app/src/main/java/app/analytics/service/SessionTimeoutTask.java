/*
 * Saves the given duration as the session timeout preference, then logs it at debug level.
 */
package app.analytics.service;

public final class SessionTimeoutTask implements Runnable {
  public final SessionHandler owner;

  public final long durationMs;

  public SessionTimeoutTask(SessionHandler owner, long durationMs) {
      this.owner = owner;
    this.durationMs = durationMs;
  }

  @Override
  public final void run() {
      owner.measurement.prefs().sessionTimeout.set(durationMs);
      owner.measurement.logs().debug.logValue("Session timeout duration set", durationMs);
  }
}
