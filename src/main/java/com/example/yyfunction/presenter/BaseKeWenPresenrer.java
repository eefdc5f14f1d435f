/*
 * Passes directory and content requests from a view to a model created from the given Context.
 * Each model callback is forwarded to whatever view getView returns at the moment the callback
 * fires.
 */
package com.example.yyfunction.presenter;

import android.content.Context;

import com.example.yyfunction.base.BaseMvpPresenter;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.callback.KeWenCallback;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.model.BaseKeWenModel;
import com.example.yyfunction.mvpview.BaseKeWenView;

import java.util.ArrayList;
import java.util.List;

public class BaseKeWenPresenrer extends BaseMvpPresenter<BaseKeWenView> {

    private final BaseKeWenModel model;
    public BaseKeWenPresenrer(Context context) {
        model=new BaseKeWenModel(context);
    }
    /**
     * Only asks the model to check; this presenter reports no result for it.
     */
    public void isCheckVip(){
        model.checkVip();
    }

    /**
     * Directory results go to onDataSuccess and failures to onFailed.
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

    public void getContentData(String id, String is_vip) {
        // Content arrives as a flat list of TextContentBean and is passed on unchanged with the
        // voice string.
        model.getContentData(id,is_vip, new KeWenCallback() {
            @Override
            public void onSuccess(List<TextContentBean> articleFiles, String voice) {
                getView().onContentSuccess(articleFiles,voice);
            }

            @Override
            public void onFailure() {
                getView().onContentFailed();
            }

            // onFaildureNext is routed to onContentNext, separate from onFailure's
            // onContentFailed.
            @Override
            public void onFaildureNext() {
                getView().onContentNext();
            }
        });
    }
}
