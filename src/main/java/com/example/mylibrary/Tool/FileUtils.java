package com.example.mylibrary.Tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The older library's file helpers: the library's FileUtils (data files under the data folder of
 * the storage root), with the names the older code calls them by.
 */
public class FileUtils extends com.pridero.library2019.utils.FileUtils {

    public static String readfromFile(String path) {
        return readFromFile(path);
    }

    public static String readfromAssert(String name) {
        return readFromAssert(name);
    }

    public static InputStream GetInputStreamFromFile(String name) {
        return getInputStreamFromFile(name);
    }

    public static String readStringfromInputstr(InputStream in) {
        return readStringFromInputStr(in);
    }

    /** The whole stream as UTF-8 text, line breaks kept; "" when it cannot be read. */
    public static String readstring(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // The loop stops at the end of the stream, when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // On an IOException the stream is left open, and the text read up to then is returned.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The text is decoded once at the end, so a multi-byte character split between two reads
        // stays intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Writes the text to the file at the full path. */
    public static void writeDataFileToFile_fullpath(String content, String path) {
        writeToFile(content, path);
    }

    /** Unpacks the zip file into the folder; false when it cannot be read. */
    public static boolean unzip(String zipPath, String toDir) {
        return upZip(zipPath, toDir);
    }
}
