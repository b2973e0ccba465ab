/*
 * Extracts a zip stream into a directory and packs files into a flat zip. unzip creates the
 * target, writes each entry beneath it and rejects any entry whose resolved path falls outside it.
 * Any error there is printed and stops extraction, leaving entries already written in place. zip
 * stores each file under its bare name and lets IOException reach the caller.
 */
package app.media.ffmpeg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void unzip(InputStream _zipFile, File _targetDirectory) {

        try {

            final int BUFFER = 2048;
            File file = _targetDirectory;
            if (!file.isDirectory()) {
                file.mkdirs();
            }

            // The trailing separator stops a sibling such as /data/out2 from passing the prefix
            // check for /data/out.
            String basePath = _targetDirectory.getCanonicalPath() + File.separator;

            // Closing this stream also closes the caller's _zipFile.
            try (ZipInputStream zin = new ZipInputStream(_zipFile)) {
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                    String path = _targetDirectory + File.separator + ze.getName();

                    // An entry named ../x resolves outside basePath, and the exception aborts the
                    // whole extraction through the outer catch.
                    if (!new File(path).getCanonicalPath().startsWith(basePath)) {
                        throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
                    }

                    if (ze.isDirectory()) {
                        File unzipFile = new File(path);
                        if (!unzipFile.isDirectory()) {
                            unzipFile.mkdirs();
                        }
                    } else {
                        // Parents are created here because a file entry can arrive before, or
                        // without, its directory entry.
                        new File(path).getParentFile().mkdirs();
                        try (FileOutputStream fout = new FileOutputStream(path);
                             BufferedOutputStream bufferOut = new BufferedOutputStream(fout, BUFFER)) {
                            int readBytes;
                            byte[] buffer = new byte[2048];
                            // Reads end at the end of the current entry, not the whole archive.
                            while ((readBytes = zin.read(buffer)) > 0) {
                                bufferOut.write(buffer, 0, readBytes);
                            }
                        }
                    }
                }
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    public static void zip(File[] _files, String zipFileName) throws IOException {
        final int BUFFER = 6 * 1024;

        try(ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)))){

            byte[] data = new byte[BUFFER];

            for (int i = 0; i < _files.length; i++) {

                try(FileInputStream fi = new FileInputStream(_files[i]);
                    BufferedInputStream origin = new BufferedInputStream(fi,BUFFER)){

                    // The entry name is the text after the last '/', so /a/b/c.txt becomes c.txt.
                    // Two files with the same name give a duplicate entry, which ZipOutputStream
                    // rejects with an exception.
                    ZipEntry entry = new ZipEntry(_files[i].getAbsolutePath().
                            substring(_files[i].getAbsolutePath().lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }
        }
    }
}
