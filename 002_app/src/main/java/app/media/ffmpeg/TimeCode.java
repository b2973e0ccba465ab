/*
 * Stores a non-negative duration as minutes, seconds and milliseconds, capped at 5999999 ms.
 * setTime splits a total into parts, getTotalMillis joins them back, and addMillis goes through
 * both so the parts stay normalized.
 */
package app.media.ffmpeg;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeCode implements Serializable {

    public long millis, seconds, minutes;
    public void setTime(long timeInMillis) {
        minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
        // Example: 75250 ms gives minutes 1, seconds 75 − 60 = 15 and millis 75250 − 15000 − 60000
        // = 250.
        seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(minutes);
        millis = timeInMillis - TimeUnit.SECONDS.toMillis(seconds) - TimeUnit.MINUTES.toMillis(minutes);
    }

    public long getTotalMillis() {
        return TimeUnit.MINUTES.toMillis(minutes) + // m to ms
                TimeUnit.SECONDS.toMillis(seconds) + // s to ms
                millis; // ms to ms
    }

    @Override
    public String toString() {
        String out = String.format(Locale.getDefault(),"%02d.%03d", TimeUnit.MINUTES.toSeconds(minutes) + seconds, millis);
        // Seconds here include all the minutes, and dropping the last two characters keeps only
        // tenths: 75250 ms formats as "75.250" and returns "75.2".
        return out.substring(0, out.length() - 2);
    }

    public TimeCode(long timeInMillis) {
        if (timeInMillis < 0) {
            throw new IllegalArgumentException("Negative timestamp");
        }
        this.setTime(Math.min(timeInMillis, 5999999)); // max 99 min
    }

    public void addMillis(long delta) {
        final long max = 5999999; // max 99 min
        // A total that would go below zero clamps to 0 instead of throwing as the constructor
        // does.
        delta = Math.min(Math.max(getTotalMillis() + delta, 0), max);
        this.setTime(delta);
    }
}
