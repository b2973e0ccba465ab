/*
 * After a successful download, starts an UnzipTask that extracts the cached zip into the template
 * folder and later opens the template by name.
 */
package app.drawing.adapter;

import b.l.b.c.k.g;

import java.io.File;

public class UnzipSuccessListener implements g {
        public UnzipSuccessListener(ProjectTemplateFragment fragment, File localFile,String templateName) {
            this.fragment = fragment;
            this.zipFile = localFile ;
            this.templateName = templateName;
        }

        @Override
        public void b(Object taskSnapshot) {
            // templateFile is read when the callback fires, not in the constructor, so it holds
            // whatever TemplateDownloader last set; the snapshot itself is unused.
            new UnzipTask(fragment, fragment.templateFile,zipFile,templateName).execute();
        }
        public final ProjectTemplateFragment fragment;
        public final File zipFile ;
        public final String templateName;

    }
