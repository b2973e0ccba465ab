/*
 * Builds an AudioPlaybackController from a new BufferPool of the requested size and the caller's
 * handler, passing the same static field to every controller it creates.
 */
package app.factory;

import buffers.BufferPool;

import media.AudioPlaybackController;

public abstract class RequestFactory {
    public static final com.google.android.material.datepicker.c_2 calendar = new com.google.android.material.datepicker.c_2(24);

    public static AudioPlaybackController create(int bufferSize, RequestHandler handler) {
        BufferPool data = new BufferPool(bufferSize);
        return new AudioPlaybackController(data, handler, calendar);
    }
}
