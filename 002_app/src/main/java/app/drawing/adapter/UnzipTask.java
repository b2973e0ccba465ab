/*
 * Extracts a downloaded template zip into targetDir on a background thread and reports progress to
 * the fragment's bar. Back on the UI thread it then opens the template and removes the zip. It
 * depends on the progressText, progressBar and progressDialog that TemplateDownloader placed on
 * the fragment. Entries that resolve outside targetDir are skipped instead of aborting the
 * extraction.
 */
package app.drawing.adapter;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipTask extends AsyncTask<Void, Long, Boolean> {

    public final ProjectTemplateFragment fragment ;
    public final File zipFile ;
    public final File targetDir ;
    public final String templateName ;
    public UnzipTask(ProjectTemplateFragment fragment, File targetDir, File zipFile, String templateName)
    {
        this.fragment = fragment ;
        this.targetDir = targetDir ;
        this.zipFile = zipFile ;
        this.templateName=templateName ;
    }
    @Override
    public void onPreExecute() {
        // A failure to set the status text is printed and the task still proceeds.
        try{
            String msg = fragment.r().getResources().getString(2131951813) ;
            fragment.progressText.setText(msg);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try  {
            if (!targetDir.isDirectory()) // if directory is not created, then create it
            {
                targetDir.mkdirs();
            }
            byte[] buffer = new byte[2048];
            try (FileInputStream fileInputStream = new FileInputStream(zipFile);
                 FileChannel channel = fileInputStream.getChannel();
                 BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                 ZipInputStream zis = new ZipInputStream(bufferedInputStream)) {
                // Ending the canonical target with a separator means an entry that lands in a
                // sibling folder sharing the same prefix fails the check below.
                String targetPath = targetDir.getCanonicalPath() + File.separator;
                while (true) {
                    ZipEntry entry = zis.getNextEntry();
                    if (entry == null) {
                        break;
                    }

                    String filePath = targetDir + File.separator + entry.getName();
                    // skip entries that would be written outside the target directory
                    if (!new File(filePath).getCanonicalPath().startsWith(targetPath)) {
                        continue;
                    }
                    if (!entry.isDirectory()) {
                        // Parent folders are made here because a file entry may come before its
                        // directory entry, or have none at all.
                        File parent = new File(filePath).getParentFile();
                        if (parent != null && !parent.isDirectory()) {
                            parent.mkdirs();
                        }
                        try (FileOutputStream fout = new FileOutputStream(filePath);
                             BufferedOutputStream bufferOut = new BufferedOutputStream(fout, 2048)) {
                            // Each read returns up to 2048 uncompressed bytes of the current
                            // entry, and a non-positive count ends that entry.
                            int j = zis.read(buffer);
                            while (true) {
                                int size = j;
                                if (size <= 0) {
                                    break;
                                }
                                bufferOut.write(buffer, 0, size);
                                // Progress is the channel position, which counts compressed bytes
                                // read from the file including buffered read-ahead. The long cast
                                // applies before the division, so 1024 of 4096 bytes gives 102400
                                // / 4096 = 25.
                                publishProgress(((long)(channel.position() * 100.0d) / zipFile.length()));
                                j = zis.read(buffer);
                            }
                        }
                    } else {
                        File folder = new File(filePath);
                        if (!folder.isDirectory()) {
                            folder.mkdirs();
                        }
                    }
                }
                // Reaching the last entry returns TRUE, while any exception, such as an unreadable
                // zip, returns FALSE.
                return Boolean.TRUE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    public void onProgressUpdate(Long... values) {
        // Runs on the UI thread with the latest whole-number percentage.
        this.fragment.progressBar.setProgress(values[0]);
        }

    @Override
    public void onPostExecute(Boolean result) {
        try {
            // Only success opens the template. The dialog is dismissed and the zip deleted in both
            // cases, unless openTemplate throws, which skips both.
            if (result) {
                fragment.openTemplate(templateName ,true);
            }
            fragment.progressDialog.dismiss();
            zipFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
