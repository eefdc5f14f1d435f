/*
 * Extracts a zip archive into a folder. Each entry's name is resolved against the folder and
 * checked by canonical path to stay inside it. The entry is then either made as a directory or
 * streamed through one shared 8 KB buffer into a file whose parent folders are created first. The
 * ZipFile and each entry's streams are closed in finally blocks, also when a check or a copy
 * throws.
 */
package com.pridero.library2019.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Unpacks the downloaded course and package zips.
 */
public class ZipUtils {

    /**
     * Unpacks every entry of the zip into the folder (created if missing), keeping the entries'
     * folders and overwriting files of the same name.
     */
    public static void upZipFileAndPath(File zipFile, String folderPath) throws ZipException, IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                String folderCanonical = folder.getCanonicalPath();
                String targetCanonical = target.getCanonicalPath();
                // A name such as "../x", or one that otherwise resolves beyond the folder, stops
                // the whole unpacking with a ZipException; entries written before it stay on disk.
                if (!targetCanonical.equals(folderCanonical)
                        && !targetCanonical.startsWith(folderCanonical + File.separator)) {
                    throw new ZipException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are made here because an archive need not list a directory entry before
                // the files inside it.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
        } finally {
            zip.close();
        }
    }
}
