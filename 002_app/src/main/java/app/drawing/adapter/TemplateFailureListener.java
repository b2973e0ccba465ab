/*
 * On a failed download, closes the progress dialog that TemplateDownloader stored on the fragment
 * and shows the exception's message in a long toast.
 */
package app.drawing.adapter;

import android.widget.Toast;

import b.l.b.c.k.f;

public class TemplateFailureListener implements f {
    public TemplateFailureListener(ProjectTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(Exception exception) {
        // Handle any errors
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.v(), exception.getMessage(), Toast.LENGTH_LONG).show();

    }
    public final ProjectTemplateFragment fragment;

}
