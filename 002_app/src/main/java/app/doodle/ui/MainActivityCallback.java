/*
 * Implements AdapterCallback without adding methods, only holding the MainActivity it was
 * constructed with.
 */
package app.doodle.ui;

import app.doodle.ui.drawing.adapter.callback.AdapterCallback;

import com.cytatec.doodlify.MainActivity;

public class MainActivityCallback implements AdapterCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
