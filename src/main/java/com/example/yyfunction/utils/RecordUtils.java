/*
 * Wraps one speech-evaluation recording at a time: startRecording hands the text and output path
 * to VoiceUtils with two listener sets, and it reports volume to a VolumeView and results to a
 * RecordCallBack. The iFlytek listener's final XML result is parsed with SAX, and each scored
 * sentence is scaled to a score; the OnRecordListener's end JSON is read with fastjson for its
 * overall score. Errors report a score of -1. The view and callback live in the singleton's
 * fields, so each new startRecording takes over events from any earlier session.
 */
package com.example.yyfunction.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.yyfunction.widget.VolumeView;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base_old.model.BeanSKEngResult;
import com.stkouyu.listener.OnRecordListener;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @ class describe 录音工具类
 */

public class RecordUtils {
    private static RecordUtils instance;

    //单例模式；
    public static RecordUtils getInstance() {
        // Created lazily; the lock is taken only while instance is still null, so later calls skip
        // synchronization.
        if (instance == null) {
            synchronized (RecordUtils.class) {
                if (instance == null) {
                    instance = new RecordUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Listener code reads these fields when an event fires, not when recording starts, so they
     * point at the most recent caller.
     */
    private VolumeView volumeView;
    private RecordCallBack recordCallBack;

    /**
     * 开始录音
     *
     * @param text
     * @param path                录音地址
     * @param volumeView
     * @param recordCallBack
     */
    public void startRecording(String text, String path, VolumeView volumeView
            , RecordCallBack recordCallBack) {
        this.volumeView = volumeView;
        this.recordCallBack = recordCallBack;
        Log.d("test", "录音地址:" + path);
        String type;
        // SCORE equal to "1" selects the "read_sentence" evaluation type; any other value,
        // including null, selects "sent.eval".
        if (TextUtils.equals("1", com.library.xiti_base_old.utils.Constant.SCORE)) {
            type = "read_sentence";
        } else {
            type = "sent.eval";
        }
        VoiceUtils.getInstance().start(text, type, path, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // Scales the reported volume by 100/30: a level of 15 becomes 50, and a level of
                // 30 becomes 100.
                RecordUtils.this.volumeView.setVolume((int) (i / 30f * 100));
            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {
                RecordUtils.this.recordCallBack.stop();
            }

            @Override
            public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                Log.d("test", "讯飞语音评测==" + b + " " + evaluatorResult.getResultString());
                // Only the last result, flagged by b, is parsed; intermediate results are just
                // logged.
                if (b) {
                    String xml = evaluatorResult.getResultString();
                    getXml(xml, RecordUtils.this.recordCallBack);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                Log.d("test", "讯飞语音评测==" + speechError.toString());
                // A score of -1 tells the callback that the evaluation failed, and the error text
                // is also shown as a long toast.
                RecordUtils.this.recordCallBack.success(-1);
                ToastUtils.show(MyApplication.mContext, speechError.toString(), Toast.LENGTH_LONG);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                Log.d("test", "讯飞语音评测==" + i + " " + i1 + " " + i2);
            }
        }, new OnRecordListener() {

            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecording(int i, int i1) {
                // Volume is forwarded only when the first value is 1, and unlike in the other
                // listener it is passed unscaled.
                if (i == 1) {
                    RecordUtils.this.volumeView.setVolume(i1);
                }
            }

            @Override
            public void onRecordEnd(String s) {
                RecordUtils.this.recordCallBack.stop();
                BeanSKEngResult result = JSON.parseObject(s, BeanSKEngResult.class);
                // A nonzero error id ends here after stop() has already fired, so the callback
                // gets no score for that attempt.
                if (result.getErrId() != 0) {
                    return;
                }
                setCompareResult(result);
            }

            private void setCompareResult(BeanSKEngResult result) {
                RecordUtils.this.recordCallBack.success(result.getResult().getOverall());
            }
        });

    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        VoiceUtils.getInstance().stop();
    }

    /**
     * 解析评测结果
     *
     * @param xml 评测结果的xml串
     */
    private void getXml(String xml, RecordCallBack recordCallBack) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            StringReader reader = new StringReader(xml);
            InputSource source = new InputSource(reader);
            myXml xmlHandler = new myXml(recordCallBack);
            parser.parse(source, xmlHandler);
        } catch (Exception e) {
            // Parse failures are only printed, so no score reaches the callback.
            e.printStackTrace();
        }
    }

    class myXml extends DefaultHandler {

        RecordCallBack recordCallBack;

        public myXml(RecordCallBack recordCallBack) {
            this.recordCallBack = recordCallBack;
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            if (localName.equals("sentence")) {
                if (attributes.getValue("total_score") != null && attributes.getValue("content") != null) {
                    // Multiplies total_score by 20 and rounds half up: "4.2" gives 84.5 and then
                    // 84, and "3.98" gives 80.1 and then 80. Each sentence element carrying both
                    // attributes triggers its own success call.
                    int score = (int) (Float.parseFloat(attributes.getValue("total_score")) * 20 + 0.5);
                    LogUtils.e("总分==" + score);
                    recordCallBack.success(score);
                }
            }
        }

        @Override
        public void endDocument() throws SAXException {
        }
    }

    /**
     * success receives either a scaled score or -1 on error, and stop fires when speech or
     * recording ends.
     */
    public interface RecordCallBack {
        void success(int score);

        void stop();
    }
}
