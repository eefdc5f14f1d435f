/*
 * Forwards screen requests to a BaseModel built from the given Context, and hands each
 * asynchronous model result to the view that getView() returns. Every request except the VIP check
 * carries an anonymous callback whose success and failure branches each call exactly one view
 * method.
 */
package com.jalbevo.xx_pr.presenter;

import android.content.Context;

import com.jalbevo.xx_pr.bean.MuLuBean;
import com.jalbevo.xx_pr.bean.PointReadBean;
import com.jalbevo.xx_pr.model.BaseModel;
import com.jalbevo.xx_pr.model.ContentCallback;
import com.jalbevo.xx_pr.model.Mp3PathCallback;
import com.jalbevo.xx_pr.model.MuLuCallback;
import com.jalbevo.xx_pr.mvpview.PointReadBaseView;

import java.util.List;

public class PRPresenter extends PointMvpPresenter<PointReadBaseView> {
    /**
     * One model per presenter, created in the constructor and reused by every request.
     */
    private final BaseModel model;
    public PRPresenter(Context mContext) {
        model=new BaseModel(mContext);
    }
    /**
     * No callback is passed here, so any VIP result reaches the view only through the model
     * itself.
     */
    public void isCheckVip(){
        model.checkVip();
    }
    public void getMuLuData(String bid,boolean flog){
        model.getMuLuData(bid,flog,new MuLuCallback() {
            @Override
            public void onSuccess(List<MuLuBean> list) {
                getView().onMuluData(list);
            }

            @Override
            public void onFailure() {
                getView().onMuluFailed();
            }
        });
    }
    public void getContentData(String bid,String nid){
        model.getContentData(bid, nid, new ContentCallback() {
            @Override
            public void onSuccess(List<PointReadBean> list, String title) {
                getView().onConentData(list,title);
            }

            @Override
            public void onFailure() {
                getView().onConentFailed();
            }
        });
    }
    /**
     * Failure is reported through the same onMp3Path as success, with an empty string, so the view
     * must read "" as "no audio".
     */
    public void getVoiceAdda(String url){
        model.getVoiceAdda(url, new Mp3PathCallback() {
            @Override
            public void onSuccess(String path) {
                getView().onMp3Path(path);
            }

            @Override
            public void onFailure() {
                getView().onMp3Path("");
            }
        });
    }
}
