/*
 * Records microphone audio into an AMR-WB file through one shared MediaRecorder, and separately
 * joins and measures WAV files. startRecord creates or reuses the recorder, configures it and
 * starts it; stopRecord or finalizeData must follow to stop and release it, and the next
 * startRecord then builds a new recorder. mergeWav calls resolveHeader to find each input's header
 * offsets, appends the audio bytes into one output, and rewrites the first header's size fields
 * with the little-endian helpers. getWavLength reads a whole file into memory and works out its
 * playing time from two header fields.
 */
package com.obvovik.xxyw.utils;

import android.media.MediaRecorder;

import com.obvovik.xxyw.widget.doublecolor.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class MediaRecorderUtil {
    public static String Record_ID = "";
    private MediaRecorder mMediaRecorder = null;
    private static MediaRecorderUtil instance = null;
    private ResultInfoListener resultInfoListener;

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static MediaRecorderUtil getInstance() {
        if (instance == null) {
            synchronized (MediaRecorderUtil.class) {
                if (instance == null) {
                    instance = new MediaRecorderUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Fires for every info event the recorder reports, whatever the what and extra codes are,
     * including the stop at the maximum duration set in startRecord; the listener always receives
     * an empty string.
     */
    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            if (resultInfoListener != null) {
                resultInfoListener.result("");
            }
        }
    };

    /**
     * mtime is the maximum length in milliseconds, the unit MediaRecorder.setMaxDuration takes.
     * Failures while configuring, preparing or starting are logged and not rethrown, so the caller
     * cannot tell a failed start from a good one.
     */
    public void startRecord(String filePath, int mtime, ResultInfoListener resultInfoListener) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            File recorderFile = new File(filePath);
            // filePath must have a parent folder, since getParentFile is dereferenced; missing
            // folders are created so prepare can open the file.
            if (!recorderFile.getParentFile().exists()) recorderFile.getParentFile().mkdirs();
            this.resultInfoListener = resultInfoListener;

            mMediaRecorder.setOnInfoListener(infoListener);
            mMediaRecorder.setMaxDuration(mtime);
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, then prepare before start; any other order throws
            // IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            L.e("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }


    public void stopRecord() {
        if (mMediaRecorder == null)
            return;
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example right
            // after start; the catch then resets and releases, so the field still ends up null.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            L.e(e.toString());
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Stops and releases like stopRecord, but ignores every exception and clears the field whether
     * or not stop succeeded.
     */
    public void finalizeData() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.release();
            } catch (Exception e) {

            }
            mMediaRecorder = null;
        }
    }

    /**
     * 合并wav
     *
     * @param inFilePaths 输入文件集合
     * @param outFilePath 输出文件
     */
    public static void mergeWav(List<File> inFilePaths, String outFilePath, boolean isDirty) throws IOException {
        // An empty list returns before the output is opened. The first input is copied whole,
        // header included, and each later input is copied from its dataOffset, so all inputs
        // should share the audio format the first header describes.
        if (inFilePaths.size() < 1) {
            return;
        }
        byte[] buff = new byte[2048];
        RandomAccessFile out = new RandomAccessFile(outFilePath, "rw");
        Header first = null;
        for (int i = 0; i < inFilePaths.size(); i++) {
            RandomAccessFile in = new RandomAccessFile(inFilePaths.get(i), "rw");
            // resolveHeader opens its own stream on the file; only the offsets are needed here, so
            // that stream is closed at once.
            Header header = resolveHeader(inFilePaths.get(i));
            header.dataInputStream.close();
            if (i == 0) {
                first = header;
            } else {
                in.seek(header.dataOffset);
            }
            int readLength = -1;
            while ((readLength = in.read(buff)) > -1) {
                out.write(buff, 0, readLength);
                L.e(new String(buff));
            }
            in.close();
        }

        // The file pointer after the last write is the merged length. Example: two inputs, each a
        // 44-byte header plus 1000 data bytes, give 2044; fileSizeOffset then gets 2036 and
        // dataSizeOffset gets 2000 (2044 minus dataOffset 44).
        long totalLength = out.getFilePointer();
        out.seek(first.fileSizeOffset);
        out.write(intToByteArray((int) (totalLength - 8)));
        out.seek(first.dataSizeOffset);
        out.write(intToByteArray((int) (totalLength - first.dataOffset)));
        out.close();
        // With isDirty, the inputs are deleted only after the output has been written and closed.
        if (isDirty) {
            for (int i = 0; i < inFilePaths.size(); i++) {
                if (inFilePaths.get(i).exists()) {
                    inFilePaths.get(i).delete();
                }
            }
        }
    }

    /**
     * Byte positions counted from the start of the file, plus the two size values read at them;
     * dataInputStream is the stream resolveHeader read through, left open for the caller to close.
     */
    static class Header {
        int dataSizeOffset;
        int fileSizeOffset;
        int dataOffset;
        int fileSize;
        int dataSize;
        FileInputStream dataInputStream;
    }

    /**
     * Reads in fixed 4-byte steps: bytes 4-7 give fileSize, bytes 16-19 the length of the first
     * chunk body, which is then skipped, so that length must not exceed the 2048-byte scratch
     * buffer. If isFmt matches the next tag, that chunk's size and body are skipped too. Trace
     * with a 16-byte body and no extra chunk: the tag sits at 36, dataOffset is 20+16+4=40,
     * dataSize comes from bytes 40-43 and audio starts at 44.
     */
    private static Header resolveHeader(File file) throws IOException {
        FileInputStream is = new FileInputStream(file);
        byte[] arrayOfByte1 = new byte[4];
        byte[] arrayOfByte2 = new byte[2048];
        Header localHeader = new Header();
        is.read(arrayOfByte1);
        is.read(arrayOfByte1);
        localHeader.fileSizeOffset = 4;
        localHeader.fileSize = byteArrayToInt(arrayOfByte1);
        is.read(arrayOfByte1);
        is.read(arrayOfByte1);
        is.read(arrayOfByte1);
        int FmtHeaderLength = byteArrayToInt(arrayOfByte1);
        is.read(arrayOfByte2, 0, FmtHeaderLength);
        is.read(arrayOfByte1);
        int dataOffset = 20 + FmtHeaderLength + 4;
        if (isFmt(arrayOfByte1, 0)) {
            is.read(arrayOfByte1);
            FmtHeaderLength = byteArrayToInt(arrayOfByte1);
            is.read(arrayOfByte2, 0, FmtHeaderLength);
            is.read(arrayOfByte1);
            dataOffset += 8 + FmtHeaderLength;
        }
        is.read(arrayOfByte1);
        localHeader.dataSize = byteArrayToInt(arrayOfByte1);
        localHeader.dataSizeOffset = dataOffset;
        localHeader.dataOffset = (dataOffset + 4);
        localHeader.dataInputStream = is;
        return localHeader;
    }

    private static boolean isRiff(byte[] data, int offset) {
        return (data[offset] == 82) && (data[(offset + 1)] == 73) && (data[(offset + 2)] == 70) && (data[(offset + 3)] == 70);
    }

    /**
     * Compares the four bytes at offset with a fixed chunk tag; resolveHeader calls it on the tag
     * that follows the first chunk body.
     */
    private static boolean isFmt(byte[] data, int offset) {
        return (data[offset] == 102) && (data[(offset + 1)] == 109) && (data[(offset + 2)] == 116) && (data[(offset + 3)] == 32);
    }

    private static boolean isData(byte[] data, int offset) {
        return (data[offset] == 100) && (data[(offset + 1)] == 97) && (data[(offset + 2)] == 116) && (data[(offset + 3)] == 97);
    }

    /**
     * These conversions use little-endian order, the byte order of WAV header fields.
     */
    private static byte[] intToByteArray(int i) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    }

    private static byte[] shortToByteArray(short data) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(data).array();
    }

    private static short byteArrayToShort(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    private static int byteArrayToInt(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }


    /**
     * Returns milliseconds as 1000 × byteCount / byte rate, with the byte rate at bytes 28-31 and
     * byteCount at bytes 40-43, which assumes the plain 44-byte layout; 1000l keeps the product in
     * long. Example: a rate of 32000 and 64000 data bytes give 2000. An unreadable file, or one of
     * 44 bytes or fewer, gives 0.
     */
    public static long getWavLength(String wavFilepath) {
        long byteCount = 0;
        long BYTERATE = 0;
        byte[] bytes = getBytes(wavFilepath);
        if (null != bytes && bytes.length > 44) {
            BYTERATE = byteArrayToInt(bytes, 28, 31);

            byteCount = byteArrayToInt(bytes, 40, 43);
            return (1000l * byteCount / BYTERATE);
        }
        return byteCount;
    }

    /**
     * Loads the whole file into memory in reads of up to 1000 bytes; on IOException it returns
     * null, which getWavLength turns into 0.
     */
    private static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Reads four bytes starting at start; length only sets the buffer limit, so getInt always
     * takes bytes start to start+3.
     */
    private static int byteArrayToInt(byte[] b, final int start, final int length) {
        return ByteBuffer.wrap(b, start, length).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public interface ResultInfoListener {
        void result(String mtime);
    }

}
