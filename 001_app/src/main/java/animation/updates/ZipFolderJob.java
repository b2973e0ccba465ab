/*
 * Runs the archiving as a job object. e calls g to build a fresh copy bound to the given
 * completion, then runs that copy's i with Unit. i opens the zip file and passes the folder and
 * its own name to FileCopier.addToZip. It then closes the stream before returning the file.
 */
package animation.updates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import V4.d_2;

import d5.p;

import util.FileCopier;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipOutputStream;

/* Zips the folder into the zip file; yields the zip file, or null on an I/O failure. */
public final class ZipFolderJob extends X4.g_2 implements p
{
    public final File zipFile;
    public final File folder;

    public ZipFolderJob(final File zipFile, final File folder, final d_2 completion)
    {
        super(completion);
        this.zipFile = zipFile;
        this.folder = folder;
    }

    @Override
    public final Object e(final Object scope, final Object completion)
    {
        return ((ZipFolderJob)this.g(scope, (d_2)completion)).i(Unit.INSTANCE);
    }

    @Override
    public final d_2 g(final Object scope, final d_2 completion)
    {
        // Each call makes a new instance that keeps the two files but takes the new completion, so
        // separate runs share no state.
        return new ZipFolderJob(this.zipFile, this.folder, completion);
    }

    @Override
    public final Object i(final Object o)
    {
        final File zipFile = this.zipFile;
        // Rethrows a failed result passed in, before any file is opened.
        ResultKt.throwOnFailure(o);

        try
        {
            // Creates or truncates zipFile; if it cannot be opened, the IOException is caught
            // below and null is returned.
            final ZipOutputStream outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));

            try
            {
                final Map value = DoodleAssets.handDrawables;
                final File folder = this.folder;
                final String name = folder.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                FileCopier.addToZip(folder, name, outputStream);
            }
            catch (Throwable throwable)
            {
                try
                {
                    throw throwable;
                }
                finally
                {
                    // Closes the stream, attaches any close failure to the original throwable as
                    // suppressed, and rethrows; an IOException still ends in null, leaving any
                    // partly written zip file on disk.
                    CloseableKt.closeFinally(outputStream, throwable);
                }
            }

            // Closing flushes the buffered output, so the file is returned only after all of it
            // has been written.
            CloseableKt.closeFinally(outputStream, null);
            return zipFile;
        }
        catch(final IOException exception)
        {
            // Only IOException is turned into null; any other exception propagates to the caller.
            return null;
        }
    }
}
