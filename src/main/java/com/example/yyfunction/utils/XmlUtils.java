/*
 * Reads a whole file, such as recorded PCM audio, into a byte array sized by the file's length.
 * Returns null if the file can't be opened or if reading fails.
 */
package com.example.yyfunction.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class XmlUtils {

    public static byte[] getPCMData(String filePath) {
        File file = new File(filePath);
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // The buffer size comes from the file length at this point, cast to int.
        byte[] audioData = new byte[(int) file.length()];
        try {
            fis.read(audioData);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return audioData;
    }
}
