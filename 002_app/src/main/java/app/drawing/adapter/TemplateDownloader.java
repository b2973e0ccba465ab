/*
 * When b receives a b_2 holding a link, it derives a template name from that link and prepares a
 * progress dialog on the fragment. It then downloads project_template/<name>.zip from the
 * fragment's storage instance into the cache directory. The dialog widgets and templateFile are
 * stored on the fragment so that the three listeners registered at the end can reach them. Nothing
 * is fetched if the link is absent, if the name resolves outside the app folders, or if no network
 * is connected.
 */
package app.drawing.adapter;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b.l.b.c.g.f.vj;
import b.l.b.c.k.g;
import b.l.d.u.b_2;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.IOException;

public class TemplateDownloader implements g {

    public TemplateDownloader(ProjectTemplateFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void b(Object obj) {
        b_2 linkData = (b_2) obj;
        if (linkData != null) {
            b.l.d.u.c.b_2 linkInfo = linkData.a ;
            String link;
            // A null a field or a null s string leaves parse null, which ends the method. A null
            // argument is skipped by the check above.
            Uri parse = ( linkInfo == null || (link = linkInfo.s) == null)?null:Uri.parse(link);
            if (parse == null) {
                return;
            }
            String templateName = parse.toString().replace("https://","");

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.v());
            View view = fragment.A().inflate(2131558520, null);
            builder.setView(view);
            builder.setCancelable(false);
            fragment.progressText = (TextView) view.findViewById(2131362428);
            fragment.progressBar = (CircularProgressBar) view.findViewById(2131361997);
            // The dialog is built here but only shown once the download starts.
            fragment.progressDialog = builder.create();

            File filesDir = fragment.r().getFilesDir();
            fragment.templateFile = new File(filesDir + "/project_template");
            if (!fragment.templateFile.exists()) {
                fragment.templateFile.mkdirs();
            }
            File templateTarget = new File(fragment.templateFile + "/" + templateName);
            // Both the extraction folder and the cache zip must resolve inside their base folders.
            // On failure the method returns and leaves fragment.templateFile at the
            // project_template folder.
            if (!isInside(fragment.templateFile, templateTarget)
                    || !isInside(fragment.r().getCacheDir(), new File(fragment.r().getCacheDir() + "/" + templateName))) {
                return;
            }
            // From here on fragment.templateFile names this template's own folder, and
            // UnzipSuccessListener reads it on success.
            fragment.templateFile = templateTarget;
            // remove any previous copy of this template before downloading it again
            if (fragment.templateFile.exists()) {
                try {
                    v.a.a.a.a.a(fragment.templateFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.r()
                    .getSystemService("connectivity")).getActiveNetworkInfo();
            // With a null active network, or one not connected, the toast below is shown and no
            // download starts.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                b.l.d.e0.t_2 firebaseStorage = fragment.firebaseStorage;
                // The storage path is relative to the bucket root, so abc becomes
                // project_template/abc.zip.
                String location = "project_template/" + templateName + ".zip";
                n.z.v_2.q(!TextUtils.isEmpty(location), "location must not be null or empty");
                String lowerLocation = location.toLowerCase();
                if (lowerLocation.startsWith("gs://") || lowerLocation.startsWith("https://") || lowerLocation.startsWith("http://")) {
                    throw new IllegalArgumentException("location should not be a full URL.");
                }
                // An empty bucket name throws here. This is outside the try below, so the
                // exception leaves b.
                if (TextUtils.isEmpty(firebaseStorage.d)) {
                    throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
                }
                Uri rootUri = new Uri.Builder().scheme("gs").authority(firebaseStorage.d).path("/").build();
                n.z.v_2.D(rootUri, "uri must not be null");
                String bucketName = firebaseStorage.d;
                n.z.v_2.q(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                        "The supplied bucketname does not match the storage bucket of the current instance.");
                b.l.d.e0.y rootReference = new b.l.d.e0.y(rootUri, firebaseStorage);
                n.z.v_2.q(!TextUtils.isEmpty(location), "childName cannot be null or empty");
                String normalizedPath = vj.U1(location);
                Uri childUri = rootReference.b_4.buildUpon().appendEncodedPath(vj.Z1(normalizedPath)).build();
                b.l.d.e0.y templateReference = new b.l.d.e0.y(childUri, rootReference.s);
                try {
                    File localFile = new File(fragment.r().getCacheDir() + "/" + templateName);
                    fragment.progressText.setText(fragment.r().getResources().getString(2131951736));
                    fragment.progressDialog.show();
                    Uri localUri = Uri.fromFile(localFile);
                    b.l.d.e0.z downloadTask = new b.l.d.e0.s_2(templateReference, localUri);
                    // Only when F(2, false) returns true is the task's w method handed to the
                    // executor in b0.g.
                    if (downloadTask.F(2, false)) {
                        b.l.d.e0.b0 scheduler = b.l.d.e0.b0.a_5;
                        Runnable runnable = downloadTask::w;
                        b.l.d.e0.b0.g.execute(runnable);
                    }
                    // The success, failure and progress listeners go onto the task's b, c and f
                    // fields. Each keeps the fragment so it can use the shared dialog state.
                    UnzipSuccessListener successListener = new UnzipSuccessListener(fragment, localFile, templateName);
                    n.z.v_2.H(successListener);
                    downloadTask.b.a(null, null, successListener);
                    TemplateFailureListener failureListener = new TemplateFailureListener(fragment);
                    n.z.v_2.H(failureListener);
                    downloadTask.c.a(null, null, failureListener);
                    TemplateProgressListener progressListener = new TemplateProgressListener(fragment);
                    n.z.v_2.H(progressListener);
                    downloadTask.f.a(null, null, progressListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(fragment.v(), "Please turn on internet to download project", Toast.LENGTH_LONG).show();
            }
        }
    }
    public final ProjectTemplateFragment fragment ;

    /**
     * Canonical paths resolve .. segments and links before the prefix test. The trailing separator
     * stops a sibling such as project_template2 from matching project_template, and an IOException
     * counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

}
