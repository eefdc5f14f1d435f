/*
 * Reads, writes, counts and deletes text files in a data directory on the card-list entry that
 * contains the emulated-storage path, with asset fallbacks for some reads. Many entry points first
 * reset the shared static FILE_PATH from ProjectInfo.getDataPath(). They then call getFilePath,
 * which finds that entry, creates the data directory if it is missing and appends the relative
 * name. Reads go through readFromFile or streams, and writes go through writeToFile. Methods that
 * take a card list but don't reset FILE_PATH use whatever value an earlier call left there. Most
 * errors are printed and swallowed, so callers see "", "0", null or false instead of exceptions.
 */
package com.pridero.library2019.utils;

import static com.pridero.library2019.constant.Constants.FILE_PATH;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.zip.ZipException;

import org.apache.http.util.EncodingUtils;

/**
 * Every member is static; the mutable state they share is Constants.FILE_PATH, which many methods
 * reassign as a side effect.
 */
@SuppressWarnings("JavaDoc")
public class FileUtils {


    /**
     * filepath is appended as given, so it must start with "/" (getNumFromFile adds the slash
     * itself). A missing file and an empty file both give "".
     */
    public static String readDataFileFromFile(String filepath) {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        // getFilePath reads FILE_PATH, so FILE_PATH is refreshed before the path is built.
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, filepath);
        File file = new File(path);
        if (file.exists()) {
            return readFromFile(path);
        } else {
            return "";
        }
    }

    /**
     * Reads with the platform default charset and joins lines without separators, so "a\nb" comes
     * back as "ab". If reading throws partway, the text read so far is returned.
     */
    public static String readStringFromInputStr(InputStream in) {
        StringBuilder buffer = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Copies the raw bytes in 1 KB chunks, converts them with the default charset, then
     * URL-decodes as UTF-8, so "a+b%21" becomes "a b!". Returns null on IOException. A malformed
     * percent escape throws IllegalArgumentException, which is not caught here.
     */
    public static String readString(InputStream in) {
        String content = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();// 创建字节输出流对象
            int temp = 0;// 定义一个临时变量
            byte[] b = new byte[1024];// 定义一个字节数组
            while ((temp = in.read(b)) != -1) {// 循环读取
                baos.write(b, 0, temp);// 把读取内容写入字节数组输出流
            }
            content = URLDecoder.decode(baos.toString(), "utf-8");// 解码
            // 关闭流
            in.close();
            baos.close();
            return content;
        } catch (IOException e) {// 捕获异常
            e.printStackTrace();// 打印异常信息
        }
        return content;
    }


    /**
     * Opens the named asset through MyApplication.mContext; a missing asset is caught and gives
     * "". Line breaks are dropped as in readStringFromInputStr.
     */
    public static String readFromAssert(String path) {
        AssetManager asset = MyApplication.mContext.getAssets();
        String returnstr = "";
        try {
            InputStream in = asset.open(path);
            returnstr = readStringFromInputStr(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnstr;
    }

    /**
     * Returns the file's raw text, not a parsed number: "0" only when the file is absent, and ""
     * when it exists but is empty.
     */
    public static String getNumFromFile(String fileName) {
        String num = "0";
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, "/" + fileName);
        File file = new File(path);
        if (file.exists()) {
            String text = readFromFile(path);
            return text;
        } else {
            return num;
        }
    }

    /**
     * Increments a counter stored as text: a missing or empty file becomes "1", and "41" becomes
     * "42". Text that Integer.parseInt rejects throws NumberFormatException to the caller.
     * Integer.MAX_VALUE wraps to a negative value.
     */
    public static void setNumToFile(String fileName) {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, "/" + fileName);
        File file = new File(path);
        if (file.exists()) {
            String text = readFromFile(path);
            if (TextUtils.isEmpty(text)) {
                writeToFile("1", file);
            } else {
                int num = Integer.parseInt(text);
                writeToFile("" + (num + 1), file);
            }
        } else {
            try {
                // Only the data directory itself was created by getFilePath, so a fileName with
                // subfolders makes createNewFile throw, and that exception is caught here.
                file.createNewFile();
                writeToFile("1", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 读取路径文件内容
     */
    public static String readFromFile(String path) {
        // A missing file raises FileNotFoundException, which is caught, so it yields "". Lines are
        // joined without separators.
        StringBuilder buffer = new StringBuilder();
        try {
            File file = new File(path);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }


    /**
     * pos is not used. Returns the data directory for the last entry containing the
     * emulated-storage path, or "" when none matches. mkdir creates only the final segment, so it
     * fails quietly if a parent is missing.
     */
    public static final String getWriteSdCard(List<String> sdcards, int pos) {
        String path = "";
        for (int i = 0; i < sdcards.size(); i++) {
            String sd = sdcards.get(i);
            if (sd.contains("/storage/emulated/0")) {
                path = sd + FILE_PATH;
                File tempfile = new File(path);
                if (!tempfile.exists()) {
                    tempfile.mkdir();
                }
            }
        }
        return path;
    }

    /**
     * @param _path startsWith "/"
     */
    public static String getFilePath(List<String> sdcards, String _path) {
        // Example: for the card list ["/storage/emulated/0"] and FILE_PATH "/app", the argument
        // "/a.txt" gives "/storage/emulated/0/app/a.txt". If no entry matches, only _path is
        // returned. If several match, the last one wins.
        String path = "";
        for (int i = 0; i < sdcards.size(); i++) {
            String sd = sdcards.get(i);
            if (sd.contains("/storage/emulated/0")) {
                path = sd + FILE_PATH;
                File tempfile = new File(path);
                if (!tempfile.exists()) {
                    tempfile.mkdir();
                }
            }
        }
        return path + _path;
    }

    /**
     * Prefers the file under the data directory and falls back to the asset with the same relative
     * name; returns null if neither opens. Uses the current FILE_PATH without refreshing it. The
     * caller owns the returned stream.
     */
    public static InputStream getInputStreamFromFile(String _path) {
        String path = getFilePath(SdCardInfo.getInstance().getSdCardsList(), File.separator + _path);
        File file = new File(path);
        try {
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                return in;
            } else {
                try {
                    AssetManager asset = UIUtils.getContext().getResources().getAssets();
                    InputStream is = asset.open(_path);
                    return is;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same lookup as the two-argument overload, without the unused position.
     */
    public static final String getWriteSdCard(List<String> sdcards) {
        String path = "";
        for (int i = 0; i < sdcards.size(); i++) {
            String sd = sdcards.get(i);
            if (sd.contains("/storage/emulated/0")) {
                path = sd + FILE_PATH;
                File tempfile = new File(path);
                if (!tempfile.exists()) {
                    tempfile.mkdir();
                }
            }
        }
        return path;
    }

    /**
     * 得到str内容
     */
    public static String getStrFromFile(List<String> sdcards, String name) {
        // name must start with "/". The buffer is sized by available(), filled with one read and
        // decoded as UTF-8. A missing file or an error gives "".
        String content = "";
        String path = getFilePath(sdcards, name);
        File file = new File(path);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                content = EncodingUtils.getString(buffer, "UTF-8");
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * finalPath is used as given, with no data-directory resolution. The reader is closed in
     * finally, so it is released even when reading fails.
     */
    public static String getStringByPath(String finalPath) {
        StringBuilder buffer = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(finalPath));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }

    /**
     * The returned stream comes only from LoadFileToStream; the assets call affects nothing but
     * the log when the asset is missing.
     */
    public static final InputStream getLiuFromFile(List<String> sdcards, String filename, Context context) {
        try {
            context.getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return LoadFileToStream(sdcards, filename);
    }

    //读file文件
    public static final InputStream LoadFileToStream(List<String> sdcards, String filename) {
        // When no card has the file, checkFileInSdCard returns the data directory itself; opening
        // a directory fails, so null is returned.
        String finalPath = checkFileInSdCard(sdcards, "/" + filename);
        File files = new File(finalPath);
        InputStream is = null;
        try {
            is = new FileInputStream(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    public static final String checkFileInSdCard(List<String> sdcards, String pFilename) {
        // Probes only even indexes among the first cnt pairs: a list of 4 checks 0 and 2, and a
        // list of 1 checks none. The loop stops at the first hit. A miss returns the data
        // directory of entry 0, and an empty list throws IndexOutOfBoundsException there.
        int cnt = sdcards.size() / 2;
        int exist = -1;
        String finalPath = "";
        for (int i = 0; exist == -1 && i < cnt; i++) {
            finalPath = sdcards.get(i * 2) + FILE_PATH + pFilename;
            File filex = new File(finalPath);
            if (filex.exists()) {
                exist = i * 2;
            }
        }
        if (exist == -1) {
            return sdcards.get(0) + FILE_PATH;
        }
        return finalPath;
    }

    /**
     * 解压
     */
    public static boolean upZip(String inputPath, String outputPath) {
        // Returns true only when ZipUtils finishes; ZipException and other IOExceptions are logged
        // and give false. Runtime exceptions propagate.
        File f = new File(inputPath);
        try {
            ZipUtils.upZipFileAndPath(f, outputPath);
        } catch (ZipException e) {
            Log.d("url:", "打开更新包失败。请检查sdcard是否已满");
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.d("url:", "打开更新包失败。");
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * path is relative, with no leading slash. For "a/b/c.txt", mkdirs first creates <data>/a/b,
     * then <data>/a/b/c.txt is created or overwritten.
     */
    public static void writeStringFilePath(String content, String path) {
        int index = path.lastIndexOf("/");
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        // Refreshed here because both getFilePath calls below read it.
        FILE_PATH = ProjectInfo.getDataPath();
        if (index > -1) {
            //创建文件夹
            String pathdir = path.substring(0, index);

            String dirPath = getFilePath(sdCardsList, "/" + pathdir);

            File dirfile = new File(dirPath);
            if (!dirfile.exists()) {
                dirfile.mkdirs();
            }
        }

        String finalPath = getFilePath(sdCardsList, "/" + path);
        File file = new File(finalPath);
        if (file.exists()) {
            writeToFile(content, file);
        } else {
            try {
                file.createNewFile();
                writeToFile(content, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike writeStringFilePath, parent folders are not created, so a nested name fails in
     * createNewFile and the exception is caught.
     */
    public static void writeStringInTempFile(String content, String name) {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, "/" + name);
        File file = new File(path);
        if (file.exists()) {
            writeToFile(content, file);
        } else {
            try {
                file.createNewFile();
                writeToFile(content, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the whole file with content encoded in the default charset. Returns false when
     * creating, opening or writing fails, which the void writers cannot report.
     */
    public static boolean writeDataFileToFile(String content, String name) {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, "/" + name);
        File file = new File(path);
        if (file.exists()) {
            try {
                OutputStream stream = new FileOutputStream(file);
                stream.write(content.getBytes());
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                file.createNewFile();
                try {
                    OutputStream stream = new FileOutputStream(file);
                    stream.write(content.getBytes());
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * FileOutputStream truncates, so existing content is replaced, not appended. Bytes use the
     * platform default charset, and errors are only printed.
     */
    public static void writeToFile(String content, File file) {
        try {
            OutputStream stream = new FileOutputStream(file);
            stream.write(content.getBytes());
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * FileOutputStream creates the file if its parent directory exists, so no separate
     * createNewFile is needed.
     */
    public static void writeToFile(String content, String path) {
        try {
            OutputStream stream = new FileOutputStream(path);
            stream.write(content.getBytes());
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * Uses the current FILE_PATH without refreshing it. If no card entry matches, getWriteSdCard
     * returns "" and the target becomes "/tao.tag".
     */
    public static void writeTaoCanTagFile(String content, List<String> ShowList) {
        writeToFile(content, getWriteSdCard(ShowList) + "/" + "tao.tag");
    }

    public static String checkFilePath(String filename, List<String> sdcards) {
        // Probes even indexes like checkFileInSdCard but returns "" on a miss. A leading "/" is
        // added only when the name has no slash at all, so "a.txt" becomes "/a.txt" while
        // "dir/a.txt" is appended as is.
        int cnt = sdcards.size() / 2;
        int exist = -1;
        for (int i = 0; exist == -1 && i < cnt; i++) {
            if (!filename.contains("/")) {
                filename = "/" + filename;
            }
            File pfilex = new File(sdcards.get(2 * i)
                    + FILE_PATH + filename);
            if (pfilex.exists()) {
                exist = 2 * i;
            }
        }
        if (exist == -1)
            return "";
        return sdcards.get(exist)
                + FILE_PATH + filename;
    }


    /**
     * Unlike LoadFileToStream, resolves through getFilePath (the emulated-storage entry). Returns
     * null if the file can't be opened, and the caller closes the stream.
     */
    public static final InputStream loadFileToStream(List<String> sdcards, String filename) {
        String finalPath = getFilePath(sdcards, "/" + filename);
        File files = new File(finalPath);
        InputStream is = null;
        try {
            is = new FileInputStream(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }


    /**
     * Returns true only when a regular file existed and was deleted; directories and missing paths
     * give false.
     */
    public static boolean deleteFile(String filemiddle) {
        List<String> sdcards = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        final String filePath = getFilePath(sdcards, "/" + filemiddle);

        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        } else
            return false;
    }

    /**
     * Recurses depth first and always passes true for children, so contents are removed even when
     * deleteThisPath is false and the top folder is kept.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 处理目录
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFolderFile(files[i].getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    // Deleting a directory is attempted only when it is empty after its children
                    // were processed, so one undeletable child keeps all its ancestors.
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File folder) {
        // Adds file lengths recursively. A non-directory argument makes listFiles return null, and
        // the exception is caught, so the result is 0. Errors deeper down return the sum so far.
        long foldersize = 0;
        try {
            File[] filelist = folder.listFiles();
            for (int i = 0; i < filelist.length; i++) {
                if (filelist[i].isDirectory()) {
                    foldersize += getFolderSize(filelist[i]);
                } else {
                    foldersize += filelist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return foldersize;
    }

    /**
     * filePath must start with "/". Returns true for an existing file or directory alike.
     */
    public static boolean hasChengJiTempFile(String filePath) {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        FILE_PATH = ProjectInfo.getDataPath();
        String path = getFilePath(sdCardsList, filePath);
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * path is absolute, not resolved against the data directory. A missing file is created, and
     * either way the content is replaced.
     */
    public static void overrideFile(String path, String content) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                writeToFile(content, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            writeToFile(content, file);
        }
    }


    //创建文件或者文件夹
    public static void createFile(String path) {
        // path is relative to the data directory; FILE_PATH is not refreshed here.
        File file = new File(getWriteSdCard(SdCardInfo.getInstance().sdCardsList) + "/" + path);
        String[] split = path.split("\\/");
        // For "a/b/c.txt", segments "a" and "b" call mkdirs on the parent <data>/a/b because the
        // last segment has a dot, then "c.txt" creates the file. The dotted last segment is
        // reached after the folders exist.
        for (int i = 0; i < split.length; i++) {
            if (split[i].indexOf(".") != -1) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                (split[split.length - 1].indexOf(".") != -1 ? file.getParentFile() : file).mkdirs();
                LogUtils.e("创建了文件夹");
            }
        }
    }


}
