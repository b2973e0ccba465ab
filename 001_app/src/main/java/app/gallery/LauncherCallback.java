package app.gallery;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import ui.listeners.CreateProjectViewModel;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Result callback of the projects tab's document launchers. Mode 0 (importLauncher): the zip the
 * user picked is unpacked into filesDir/doodly_project by ProjectUnzipper on the IO dispatcher,
 * then the project lists are reloaded. Mode 1 (exportLauncher): the zip ProjectExportTask made
 * (pendingFile) is written into the zip document the user picked. A cancelled pick (null) does
 * nothing.
 */
public final class LauncherCallback implements ActivityResultCallback<Object> {
    public final ProjectListFragment fragment;
    public final int mode;

    public LauncherCallback(ProjectListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) {
            return;
        }
        if (mode == 0) {
            Job job = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (Object) new ProjectUnzipper(fragment, uri, null));
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            job.invokeOnCompletion(cause -> {
                // Told through the shared model (as a resume of home is), so every projects list
                // reloads, the one on screen included.
                main.post(() -> ((CreateProjectViewModel) fragment.importViewModel.getValue()).fragmentResumed.g(Boolean.TRUE));
                return Unit.INSTANCE;
            });
            return;
        }
        File zipFile = fragment.pendingFile;
        if (zipFile == null) {
            return;
        }
        fragment.pendingFile = null;
        Context context = fragment.requireContext().getApplicationContext();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            try (InputStream in = new FileInputStream(zipFile); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                }
            } catch (Exception e) {
                e.printStackTrace();
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> android.widget.Toast.makeText(context, "Export failed", android.widget.Toast.LENGTH_LONG).show());
            }
            zipFile.delete();
            return Unit.INSTANCE;
        });
    }
}
