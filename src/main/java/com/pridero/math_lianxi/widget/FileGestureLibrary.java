/*
 * Keeps a gesture library in a single file. load fills the inherited gesture store from that file,
 * and save writes the store back, creating missing parent folders first. Both return false on
 * failure and log the path when reading or writing throws.
 */
package com.pridero.math_lianxi.widget;

import android.gesture.GestureLibrary;

import com.pridero.library2019.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

    public class FileGestureLibrary extends GestureLibrary {
        private final File mPath;

        public FileGestureLibrary(File path) {
            mPath = path;
        }

        @Override
        public boolean isReadOnly() {
            // File.canWrite is false for a file that does not exist yet, so a new path reports
            // read-only until it has been saved.
            return !mPath.canWrite();
        }

        @Override
        public boolean save() {
            // Nothing has changed in the store, so the file is left as is and the call counts as
            // success.
            if (!mStore.hasChanged()) return true;

            File file = mPath;
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    return false;
                }
            }

            try {
                file.createNewFile();
                mStore.save(new FileOutputStream(file), true);
                return true;
            } catch (FileNotFoundException e) {
                LogUtils.e("Could not save the gesture library in " + mPath);
            } catch (IOException e) {
                LogUtils.e("Could not save the gesture library in " + mPath);
            }

            return false;
        }

        @Override
        public boolean load() {
            boolean result = false;
            final File file = mPath;
            // A missing or unreadable file skips loading and returns false without a log line.
            if (file.exists() && file.canRead()) {
                try {
                    mStore.load(new FileInputStream(file), true);
                    result = true;
                } catch (FileNotFoundException e) {
                    LogUtils.e("Could not load the gesture library from " + mPath);
                } catch (IOException e) {
                    LogUtils.e("Could not load the gesture library from " + mPath);
                }
            }
            return result;
        }
    }
