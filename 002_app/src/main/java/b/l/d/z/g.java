/*
 * Decides, for each heartbeat type, whether a heartbeat is due, using the last time saved in the
 * "FirebaseAppHeartBeat" preferences. The synchronized factory a hands out one shared g. Method b
 * formats the stored time and the current time with c and compares the two strings. It saves the
 * new time and returns true when they differ or when nothing is stored yet.
 */
package b.l.d.z;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class g {

    public static final SimpleDateFormat c = new SimpleDateFormat("dd/MM/yyyy z");

    public static g b;

    public final SharedPreferences a;

    public synchronized boolean b(String heartbeatType, long currentTimeMillis) {
        if (a.contains(heartbeatType)) {
            // The -1 default is never returned here, because contains was checked first.
            long lastHeartBeatTime = a.getLong(heartbeatType, -1);

            Date lastHeartBeatDate = new Date(lastHeartBeatTime);
            Date currenttHeartbeatDate = new Date(currentTimeMillis);

            // Example: 23:50 on one date and 00:10 the next day give different strings, so the new
            // time is saved and true is returned. Two calls an hour apart on the same date return
            // false.
            String lastBeatDateString = c.format(lastHeartBeatDate);
            String currentBeatDateString = c.format(currenttHeartbeatDate);

            // If a heartbeat hasn't been recorded for this day yet, add one for the current day.
            if (!lastBeatDateString.equals(currentBeatDateString)) {
                a.edit().putLong(heartbeatType, currentTimeMillis).apply();
                return true;
            } else {
                return false;
            }
        } else {
            // Haven't recorded this type of heartbeat before, so record it!
            a.edit().putLong(heartbeatType, currentTimeMillis).apply();
            return true;
        }
    }

    public g(Context context) {
        a = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    public static synchronized g a(Context context) {
        if (b == null) {
            b = new g(context);
        }
        // The first caller's Context is the one that builds the shared instance; later Contexts
        // are ignored.
        return b;
    }
}
