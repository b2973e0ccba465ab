package app.gallery;

import android.content.Context;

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
 * mode 1).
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
                main.post(() -> finish(zipFile));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void finish(File zipFile) {
        fragment.pendingFile = zipFile;
        fragment.exportLauncher.launch(new String[]{"application/zip"});
    }
}
