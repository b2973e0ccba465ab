package app.gallery;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import animation.updates.DoodleAssets;
import continuations.ResumeCallback;
import lambdas.TwoArgLambda;
import streams.AnimatorFactory;
import suspension.SuspendingBlock;
import tasks.TaskScope;
import text.StringSearch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Suspending task that unpacks a zip picked through a content Uri into a new folder under
 * files/doodly_project. The folder takes the file's display name without its extension.
 */
public final class ProjectUnzipper extends SuspendingBlock implements TwoArgLambda {
    public final ProjectListFragment activity;
    public final Uri zipUri;

    public ProjectUnzipper(ProjectListFragment activity, Uri uri, ResumeCallback continuation) {
        super(continuation);
        this.activity = activity;
        this.zipUri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built for the given completion, so this one's fields stay untouched.
        // Its body then runs at once with Unit.
        ProjectUnzipper projectUnzipper = (ProjectUnzipper) create((TaskScope) scope, (ResumeCallback) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        projectUnzipper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback continuation) {
        return new ProjectUnzipper(this.activity, this.zipUri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // reads the asset table so it is initialized first
            Map assets = DoodleAssets.handDrawables;
            Context context = this.activity.requireContext();
            Uri uri = this.zipUri;
            Intrinsics.checkNotNullParameter(uri, "zipUri");
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // When the provider gives no stream, no folder is made and the task just returns Unit.
            if (inputStream != null) {
                // A null cursor or an empty result both fall back to "default_name".
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                String displayName;
                if (cursor != null) {
                    Throwable cursorFailure = null;
                    try {
                        if (cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        } else {
                            displayName = null;
                        }
                    } catch (Throwable th) {
                        cursorFailure = th;
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, cursorFailure);
                    }
                } else {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = "default_name";
                }
                File filesDir = context.getFilesDir();
                // Only the last dot is cut: "trip.v2.zip" becomes "trip.v2". A name with no dot is
                // kept whole.
                int dotIndex = StringSearch.lastIndexOf(displayName, ".");
                if (dotIndex != -1) {
                    displayName = displayName.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(displayName, "substring(...)");
                }
                File file = new File(filesDir, "doodly_project/".concat(displayName));
                File projectDir = file;
                // The suffix always goes on the base name, not on the last try: "demo" is taken,
                // so try "demo_1", then "demo_2", until one is free.
                for (int index = 1; projectDir.exists(); index++) {
                    String parent = file.getParent();
                    StringBuilder sb = new StringBuilder();
                    sb.append(file.getName());
                    sb.append('_');
                    sb.append(index);
                    projectDir = new File(parent, sb.toString());
                }
                if (!projectDir.exists()) {
                    // Also creates doodly_project itself on the first import.
                    projectDir.mkdirs();
                }
                try {
                    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    Throwable zipFailure = null;
                    try {
                        // The trailing separator keeps the prefix test exact. For
                        // "/files/doodly_project/demo/", a sibling
                        // "/files/doodly_project/demo_1/x" does not match.
                        String projectPath = projectDir.getCanonicalPath() + File.separator;
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        while (nextEntry != null) {
                            String name = nextEntry.getName();
                            File entryFile = new File(projectDir, name);
                            // Canonical paths resolve ".." and links, so an entry such as "../x"
                            // lands outside the prefix.
                            if (!entryFile.getCanonicalPath().startsWith(projectPath)) {
                                // entries whose path leaves the project folder are skipped
                            } else if (nextEntry.isDirectory()) {
                                entryFile.mkdirs();
                            } else {
                                // A zip need not hold an entry for each folder.
                                entryFile.getParentFile().mkdirs();
                                FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                                Throwable copyFailure = null;
                                try {
                                    // Copies only the current entry's bytes, because the zip
                                    // stream reports end at each entry boundary.
                                    AnimatorFactory.copyStream(zipInputStream, fileOutputStream, 8192);
                                } catch (Throwable th) {
                                    copyFailure = th;
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(fileOutputStream, copyFailure);
                                }
                            }
                            zipInputStream.closeEntry();
                            nextEntry = zipInputStream.getNextEntry();
                        }
                    } catch (Throwable th) {
                        zipFailure = th;
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(zipInputStream, zipFailure);
                    }
                } catch (Exception e) {
                    // a broken archive leaves whatever was extracted so far
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Passes any throwable on as it is, checked ones included, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
