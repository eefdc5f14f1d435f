/*
 * Base for fragments that inflate a layout, bind it with ButterKnife, and offer waiting-dialog and
 * toast helpers. onCreate calls initData before onCreateView inflates getLayoutId and calls
 * setViewsValue, so initData runs before any view of this fragment exists. Visibility hints are
 * stored in isVisibleToUser, and whenever the fragment becomes hidden it calls clsRoomPuseVideo.
 * Subclasses supply the layout, the data and view setup, and the video play and pause hooks.
 */
package com.library.xiti_base.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

public abstract class BaseFragment extends Fragment {
    protected Context mContext = null;
    protected View mView;
    /**
     * Updated only by setUserVisibleHint; it starts false.
     */
    protected boolean isVisibleToUser = false;
    /**
     * Set true in onCreate just before initData runs; nothing in this class resets it.
     */
    protected boolean isLoad = false;

    /**
     * 设置加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置控件
     */
    protected abstract void setViewsValue();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            // fragment不可见时执行
            clsRoomPuseVideo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is taken after super.onAttach and stays null before attach, so the dialog and
        // toast helpers need the fragment to be attached.
        this.mContext = getContext();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoad = true;
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        setViewsValue();
        return mView;
    }

    /**
     * 等待框
     */
    public void showWaitingDialog(String string) {
        // Skips showing while a dialog is already up, so repeated calls do not stack dialogs.
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, string, true, null);
        }
    }
    /**
     * 等待框
     */
    public void showWaitingDialogUndissmiss(String string) {
        // Same guard as showWaitingDialog; only the third argument passed to CustomDialog.show
        // differs.
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, string, false, null);
        }
    }

    /**
     * 取消等待框
     */
    public void dismissWaitingDialog() {
        CustomDialog.dismissDialog();
    }

    public void toast(String msg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(mContext, msg);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 暂停播放
     */
    public abstract void clsRoomPuseVideo();

    /**
     * 播放课程视频
     */
    public abstract void clsRoomPlayVideo(@NonNull String url);
}
