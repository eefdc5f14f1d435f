/*
 * Records speech for pronunciation scoring through the library VoiceUtils and shows the input
 * volume on a VolumeView. The result is turned into one integer score passed to
 * RecordCallBack.success, and -1 is passed when permission is missing or the evaluator reports an
 * error. The recorder is given two listeners. One is an EvaluatorListener whose final XML result
 * is parsed with SAX to take total_score from a sentence element. The other is an OnRecordListener
 * whose JSON result is parsed into BeanSKEngResult to take its overall score. Both listeners
 * report the end of recording through RecordCallBack.stop.
 */
package com.pridero.ky_xt.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pridero.ky_xt.widget.VolumeView;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PermissionHelperSingle;
import com.pridero.library2019.utils.ToastUtils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base_old.model.BeanSKEngResult;
import com.library.xiti_base_old.utils.Constant;
import com.stkouyu.listener.OnRecordListener;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecordUtils {
    private static RecordUtils instance;

    public static RecordUtils getInstance() {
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
     * Without the permission, it only requests it and reports -1 at once; the caller must start
     * again after the permission is granted.
     */
    public void startRecording(Activity context, String record, String content,
                               VolumeView curVolumeView, RecordCallBack recordCallBack) {
        PermissionHelperSingle permissionHelperSingle = new PermissionHelperSingle(context);
        final boolean recordGranted = permissionHelperSingle.isAllRequestedPermissionGranted();
        if (recordGranted) {
            Log.d("test", "xt录音地址:" + content);
            // Constant.SCORE equal to "1" selects "read_sentence"; any other value selects
            // "sent.eval".
            String way = TextUtils.equals("1", Constant.SCORE) ? "read_sentence" : "sent.eval";
            com.pridero.library2019.utils.VoiceUtils.getInstance().start(record, way, content, new EvaluatorListener() {
                @Override
                public void onVolumeChanged(int i, byte[] bytes) {
                    // Float division scales the volume to a percentage: a volume of 15 gives 50,
                    // and 30 gives 100.
                    curVolumeView.setVolume((int) ((i / 30F) * 100));
                }

                @Override
                public void onBeginOfSpeech() {

                }

                @Override
                public void onEndOfSpeech() {
                    recordCallBack.stop();
                }

                @Override
                public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                    Log.d("test", "讯飞语音评测==" + b + " " + evaluatorResult.getResultString());
                    // Only the final result, marked by the isLast flag, is parsed for a score.
                    if (b) {
                        String resultString = evaluatorResult.getResultString();
                        getXml(resultString,recordCallBack);
                    }
                }

                @Override
                public void onError(SpeechError speechError) {
                    Log.d("test", "讯飞语音评测==" + speechError.toString());
                    // The error is reported as -1 first; then recording stops and the error text
                    // is shown in a long toast.
                    recordCallBack.success(-1);
                    stopRecord();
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
                public void onRecording(int shakeLevel, int volume) {

                    // The volume view is updated only when shakeLevel is 1.
                    if (shakeLevel == 1) {
                        curVolumeView.setVolume(volume);
                    }
                }

                @Override
                public void onRecordEnd(String result) {
                    recordCallBack.stop();
                    BeanSKEngResult bean = JSON.parseObject(result, BeanSKEngResult.class);
                    // With a non-zero error id no score is delivered; the caller has already
                    // received stop.
                    if (bean.getErrId() != 0) {
                        //出错了
                        return;
                    }
                    setCompareResult(bean);
                }

                private void setCompareResult(BeanSKEngResult result) {
                    recordCallBack.success(result.getResult().getOverall());
                }
            });
        } else {
            permissionHelperSingle.applyPermissions();
            recordCallBack.success(-1);
        }
    }

    public void stopRecord() {
        com.pridero.library2019.utils.VoiceUtils.getInstance().stop();
    }


    /**
     * Any failure while parsing, including an unparseable score, is only printed and no score
     * reaches the callback.
     */
    private void getXml(String s, RecordCallBack recordCallBack) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            myXml xml = new myXml(recordCallBack);
            parser.parse(new InputSource(new StringReader(s)), xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls success once for every sentence element that has both total_score and content, so a
     * result with several sentences produces several calls.
     */
    class myXml extends DefaultHandler {
        RecordCallBack recordCallBack;

        public myXml(RecordCallBack recordCallBack) {
            this.recordCallBack = recordCallBack;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (localName.equals("sentence")) {
                String total_score = attributes.getValue("total_score");
                String content = attributes.getValue("content");//内容
                if (total_score != null && content != null) {
                    float totalScore = Float.parseFloat(total_score);
                    // Scales the score by 20 and rounds half up by truncation: "4.3" gives 86.5,
                    // which becomes 86, and "4.33" gives 87.1, which becomes 87.
                    int i = (int) (totalScore * 20 + 0.5);
                    LogUtils.e("总分==" + i);
                    recordCallBack.success(i);
                }
            }
        }

        @Override
        public void endDocument() throws SAXException {

        }
    }

    /**
     * success receives a score or -1, and stop signals that recording has ended.
     */
    public interface RecordCallBack {
        void success(int result);

        void stop();
    }
}
