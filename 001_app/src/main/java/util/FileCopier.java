package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers under the name ZipFolderJob calls them by.
 */
public final class FileCopier {
    private FileCopier() {
    }

    /**
     * Adds file to the zip. A plain file goes in under name; a folder (name is its own name) puts
     * everything below it in under the paths inside it, e.g. folder "demo" gives
     * "document.json" and "images/a.png", so that ProjectUnzipper, which unpacks into a folder
     * named after the zip, gives the project folder back.
     */
    public static void addToZip(File file, String name, ZipOutputStream out) throws IOException {
        if (file.isDirectory()) {
            addChildren(file, "", out);
            return;
        }
        addFile(file, name, out);
    }

    private static void addChildren(File folder, String prefix, ZipOutputStream out) throws IOException {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addChildren(child, prefix + child.getName() + "/", out);
            } else {
                addFile(child, prefix + child.getName(), out);
            }
        }
    }

    private static void addFile(File file, String entryName, ZipOutputStream out) throws IOException {
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
        }
        out.closeEntry();
    }
}
