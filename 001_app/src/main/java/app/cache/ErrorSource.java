/*
 * Exposes a name and a hook that is handed a SqlDatabase.
 */
package app.cache;

import database.SqlDatabase;

public interface ErrorSource {
    String getName();
    void onReport(SqlDatabase database);
}
