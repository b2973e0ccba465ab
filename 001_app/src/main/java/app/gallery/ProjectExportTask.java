package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import animation.updates.ZipFolderJob;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The coroutine that zips one project folder (ZipFolderJob, on the IO dispatcher) into the cache
 * as "<project>.zip", then asks the user for the zip document to write it to (exportLauncher, a
 * document picker for zip files; the pending zip is kept in pendingFile for LauncherCallback
 * mode 1). Where no document picker exists, the zip goes to a share intent through the app's
 * FileProvider instead, as the older version's saveZipFile does.
 */
public final class ProjectExportTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ProjectListFragment fragment;
    public final File folder;
    public final Continuation<? super Unit> completion;

    public ProjectExportTask(ProjectListFragment fragment, File folder, Continuation<? super Unit> completion) {
        this.fragment = fragment;
        this.folder = folder;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Context context = fragment.requireContext();
        File zipFile = new File(context.getCacheDir(), folder.getName() + ".zip");
        Job job = BuildersKt.launch((CoroutineScope) scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ZipFolderJob(zipFile, folder, null));
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        job.invokeOnCompletion(cause -> {
            if (cause == null && zipFile.exists()) {
                main.post(() -> finish(context, zipFile));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void finish(Context context, File zipFile) {
        fragment.pendingFile = zipFile;
        try {
            fragment.exportLauncher.launch(new String[]{"application/zip"});
            return;
        } catch (ActivityNotFoundException e) {
            fragment.pendingFile = null;
        }
        // The authority must match the FileProvider in the manifest.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", zipFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(intent, "Share project"));
    }
}
