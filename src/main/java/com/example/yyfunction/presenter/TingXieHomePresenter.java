/*
 * Connects a word-dictation view to its model for word lists, directory data, a VIP check and a
 * word's mp3. Model callbacks are forwarded to the view. dowlondWord first looks for an existing
 * file on the device's storage and asks the model to fetch only when none is found, handing it the
 * caller's Handler.
 */
package com.example.yyfunction.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.yyfunction.base.BaseMvpPresenter;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.callback.DanCiCallback;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.model.TingXieHomeModel;
import com.example.yyfunction.mvpview.TingXieHomeView;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class TingXieHomePresenter extends BaseMvpPresenter<TingXieHomeView> {
    private final TingXieHomeModel model;

    public TingXieHomePresenter(Context context) {
        model=new TingXieHomeModel(context);
    }
    public void isCheckVip(){
        model.checkVip();
    }

    /**
     * Word results go to onDanCiSuccess and failures to onDanCiFailed; there is no next-step
     * outcome here, unlike the content presenters.
     */
    public void getContentData(String id, String is_vip) {
        model.getContentData(id,is_vip, new DanCiCallback() {
            @Override
            public void onSuccess(List<DCbean> articleFiles) {
                getView().onDanCiSuccess(articleFiles);
            }

            @Override
            public void onFailure() {
                getView().onDanCiFailed();
            }

        });
    }
    /**
     * For the word "apple", /resources/apple.mp3 is searched across the storage list from
     * SdCardInfo. A found path goes straight to the view. Otherwise the model gets the Handler, so
     * that download's result does not come back through getView in this method.
     */
    public void dowlondWord(String word, Handler handler){
        String oldVerFile = FileUtils.checkFilePath("/resources/" + word + ".mp3", SdCardInfo.getInstance().getSdCardsList());
        Log.e("-main-",oldVerFile+"= oldVerFile");
        // A null or empty path from checkFilePath counts as not found, since TextUtils.isEmpty
        // treats both as empty.
        if (!TextUtils.isEmpty(oldVerFile)){
            getView().downloadWordSuccess(oldVerFile);
        }else {
            model.getWordMp3(word, handler);
        }
    }
    /**
     * Directory results go to onDataSuccess and failures to onFailed, the same as in the content
     * presenters.
     */
    public void getMuLuData(String key, boolean is_vip) {
        model.getMuLuData(key,is_vip, new MuLuCallback() {
            @Override
            public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> datas) {
                getView().onDataSuccess(datas);
            }

            @Override
            public void onFailure() {
                getView().onFailed();
            }
        });
    }

}
