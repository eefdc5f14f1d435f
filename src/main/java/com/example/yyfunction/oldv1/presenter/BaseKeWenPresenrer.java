/*
 * Forwards requests from a view to a model built from the constructor's Context, and passes each
 * model callback on to the view that getView returns when the callback fires. Directory requests
 * end in onDataSuccess or onFailed. Content requests end in onContentSuccess, onContentFailed or
 * onContentNext.
 */
package com.example.yyfunction.oldv1.presenter;

import android.content.Context;

import com.example.yyfunction.base.BaseMvpPresenter;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.oldv1.callback.KeWenCallback;
import com.example.yyfunction.oldv1.model.BaseKeWenModel;
import com.example.yyfunction.oldv1.mvpview.BaseKeWenView;

import java.util.ArrayList;
import java.util.List;

public class BaseKeWenPresenrer extends BaseMvpPresenter<BaseKeWenView> {

    private final BaseKeWenModel model;
    public BaseKeWenPresenrer(Context context) {
        model=new BaseKeWenModel(context);
    }
    /**
     * Only triggers the model's check; nothing from it reaches the view through this presenter.
     */
    public void isCheckVip(){
        model.checkVip();
    }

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

    /**
     * is_vip is a String here but a boolean in getMuLuData; each is handed to the model as given.
     */
    public void getContentData(String id, String is_vip) {
        model.getContentData(id,is_vip, new KeWenCallback() {
            @Override
            public void onSuccess(List<ArrayList<TextContentBean>> articleFiles, String voice) {
                getView().onContentSuccess(articleFiles,voice);
            }

            @Override
            public void onFailure() {
                getView().onContentFailed();
            }

            // The model's onFaildureNext is routed to onContentNext, an outcome separate from
            // onFailure's onContentFailed.
            @Override
            public void onFaildureNext() {
                getView().onContentNext();
            }
        });
    }
}
