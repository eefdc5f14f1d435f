/*
 * Gets the catalogue for a grade and passes the parsed DuwuMuluBean to a DuwuDataCall.
 * downLoadDWBook stores the callback and grade in fields and passes the handler into
 * DuwuUtils.getDir. A non-empty directory is parsed and delivered at once. Handler message 4
 * repeats the lookup with the stored grade and parses the result, and message 5 reports failure.
 * Because callback and grade are shared fields, the latest call decides what the handler uses.
 */
package com.pridero.readlibrary.persenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.utils.DuwuUtils;

import java.lang.ref.WeakReference;

public class DwPersenter {

    private Activity mActitity;

    public DwPersenter(Activity mActitity) {
        this.mActitity = mActitity;
        this.handler=new KwdwHandler(mActitity);
    }
    //请求独误目录数据
    private DuwuDataCall call;
    public void downLoadDWBook(DuwuDataCall call) {
        this.call=call;
        // Grade 3 is used when no "nianji" preference is stored.
        int nianji= SharePreferenceUtils.getInt(mActitity,"nianji",3);
        downLoadDWBook(call,nianji);
    }

    private int nianji;
    public void downLoadDWBook(DuwuDataCall call, int nianji) {
        this.call=call;
        this.nianji=nianji;
        final String dir= DuwuUtils.getDir(1,"kwdw"+nianji,handler);
        updateDuwu(dir);
    }

    private void updateDuwu(String dir) {
        // An empty directory produces no callback at all.
        if (!TextUtils.isEmpty(dir)){
            final DuwuMuluBean bean= DuwuMuluBean.jsonData(dir);
            if (call!=null){
                call.onsuccess(bean);
            }
        }
    }

    private KwdwHandler handler;
    class KwdwHandler extends Handler{

        /**
         * The handler holds the activity weakly, so it does not keep it alive; messages that
         * arrive after it is collected are ignored.
         */
        WeakReference<Activity> weakReference;
        public KwdwHandler(Activity activity){
            weakReference=new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity=weakReference.get();
            if (activity!=null){
                if(Thread.currentThread().isInterrupted()){
                    return;
                }
                // Codes of 1000 and above are ignored, and only 4 and 5 are handled.
                if (msg.what<1000){
                    switch (msg.what){
                        case 4:
                            final String dir=DuwuUtils.getDir(1,"kwdw"+nianji,handler);
                            Log.d("test",DwPersenter.this.nianji+"下载成功"+dir);
                            updateDuwu(dir);
                            break;
                        case 5:
                            Log.d("test",DwPersenter.this.nianji+"下载失败");
                            if (call!=null){
                                call.onFail();
                            }
                            break;
                    }
                }
            }
        }
    }

    public interface DuwuDataCall{
        void onsuccess(DuwuMuluBean bean);
        void onFail();
    }

}
