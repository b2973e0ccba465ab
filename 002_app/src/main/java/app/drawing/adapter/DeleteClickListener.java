/*
 * Handles a dialog click for a project-template folder. When the stored file is a directory it
 * goes to a.a, and then the fragment reruns getAllProjectTemplates and passes its last file index
 * to adapter.s.
 */
package app.drawing.adapter;

import android.content.DialogInterface;

import java.io.File;
import java.io.IOException;

import v.a.a.a.a;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public DeleteClickListener(ProjectTemplateFragment fragment,File file) {
        this.fragment = fragment ;
        this.directory =file ;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = directory;
        if (file.isDirectory()) {
            try {
                a.a(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fragment.getAllProjectTemplates();
        fragment.adapter.s(fragment.files.size() - 1);
    }
    public final ProjectTemplateFragment fragment ;
    public final File directory;

}
