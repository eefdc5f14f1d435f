/*
 * A lazily created singleton that passes recording-based speech scoring on to a shared engine
 * helper. init must run before either start method, since those use the helper without a null
 * check; stop and destroy do nothing if init never ran.
 */
package com.example.yyfunction.utils;

import com.pridero.library2019.utils.SkEgnUtils;
import com.stkouyu.listener.OnRecordListener;

/**
 * 语音测评工具类
 */
public class VoiceUtils {

    private SkEgnUtils skEgnUtils;
    private static VoiceUtils voiceUtils;

    public static VoiceUtils getInstance() {
        if (voiceUtils == null) {
            voiceUtils = new VoiceUtils();
        }
        return voiceUtils;
    }

    public void init(){
        skEgnUtils = SkEgnUtils.getInstance();
        skEgnUtils.init();
    }

    //默认测评sent.eval
    public void start(String text, OnRecordListener recordListener){
        // The two-argument form always uses the sent.eval evaluation type.
        skEgnUtils.startRecord("sent.eval",text,recordListener);
    }

    //自定义测评类型
    public void start(String text,String type, String filePath,OnRecordListener recordListener){
        skEgnUtils.startRecord(type, text, filePath, recordListener);
    }

    public void stop(){
        if(skEgnUtils!=null) {
            skEgnUtils.stopRecord();
        }
    }

    public void destroy(){
        if(skEgnUtils!=null) {
            skEgnUtils.recycle();
        }
    }
}
