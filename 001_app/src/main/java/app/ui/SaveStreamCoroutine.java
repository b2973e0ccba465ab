/*
 * Copies an input stream into a new file and returns that File, or null when opening or copying
 * throws an Exception. The file is named by a random UUID plus the given suffix. It goes in the
 * editor's storageDir when one is set, and otherwise in the Recent folder under the app's files
 * directory. Only the output stream is closed here; the input is left to the caller.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import app.editor.DrawingEditor;

import d5.p;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public final class SaveStreamCoroutine extends X4.g_2 implements p {
    public final GalleryFragment fragment;
    public final String suffix;
    public final InputStream stream;

    public SaveStreamCoroutine(GalleryFragment fragment, V4.d_2 continuation, InputStream stream, String suffix) {
        super(continuation);
        this.fragment = fragment;
        this.suffix = suffix;
        this.stream = stream;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        // Unlike e in LoadFileCoroutine, this returns the File or null that i produces.
        return ((SaveStreamCoroutine) g(scope, (V4.d_2) continuation)).i(Unit.INSTANCE);
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 continuation) {
        String suffix = this.suffix;
        InputStream stream = this.stream;
        return new SaveStreamCoroutine(fragment, continuation, stream, suffix);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        String fileName = UUID.randomUUID().toString();
        GalleryFragment fragment = this.fragment;
        File filesDir = fragment.M().getFilesDir();
        File file = new File(filesDir + "/Recent");
        // Recent is created even when storageDir will be used, and mkdir creates only that one
        // level.
        if (!file.exists()) {
            file.mkdir();
        }
        DrawingEditor value = (DrawingEditor) GalleryFragment.getViewModel(fragment).editor.d();
        File storageDir = value != null ? value.storageDir : null;
        if (storageDir != null) {
            file = new File(storageDir, fileName + this.suffix);
        } else {
            file = new File(file, fileName + this.suffix);
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            InputStream stream = this.stream;
            try {
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream takes
                // writes of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // close the output, keeping the original failure
                    CloseableKt.closeFinally(outputStream, error);
                    throw rethrown;
                }
            }
            // On success the output is closed with no pending error. Any Exception from copying or
            // closing ends in the catch below, which returns null.
            CloseableKt.closeFinally(outputStream, null);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
