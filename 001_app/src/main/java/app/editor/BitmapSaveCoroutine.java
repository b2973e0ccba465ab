/*
 * Writes a Bitmap to a file as PNG. e makes a fresh instance through g that carries the same
 * bitmap and file, and runs i with Unit. i opens the file, compresses the bitmap into it and
 * flushes, and the stream is closed on both the success and the failure paths.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.File;

public final class BitmapSaveCoroutine extends X4.g_2 implements d5.p {
    public final Bitmap bitmap;
    public final File file;

    public BitmapSaveCoroutine(Bitmap bitmap, File file, V4.d_2 completion) {
        super(completion);
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        BitmapSaveCoroutine coroutine = (BitmapSaveCoroutine) g((n5.t_2) scope, (V4.d_2) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 completion) {
        return new BitmapSaveCoroutine(bitmap, file, completion);
    }

    @Override
    public final Object i(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File mFile = this.file;
            Bitmap mBitmap2 = this.bitmap;

            // A null bitmap leaves the file untouched and still returns Unit; otherwise
            // FileOutputStream creates or truncates the file before writing.
            if (mBitmap2 != null) {
                FileOutputStream fos = new FileOutputStream(mFile);
                try {
                    // PNG is lossless, so Android ignores the quality value 100 here.
                    mBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        // closeFinally closes the stream and, if close also fails, attaches that
                        // failure as suppressed to the original error, which is then rethrown.
                        CloseableKt.closeFinally(fos, error);
                    }
                }
                CloseableKt.closeFinally(fos, null);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable leaves i unwrapped through rethrow, including the checked IOException
            // that FileOutputStream can throw.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
