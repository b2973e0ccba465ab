/*
 * A closeable that exposes its SqlDatabase helper and toggles write-ahead logging.
 */
package app.cache;

import database.SqlDatabase;

import java.io.Closeable;

public interface WriteAheadDatabase extends Closeable {
    SqlDatabase getDatabaseHelper();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
