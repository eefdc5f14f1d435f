/*
 * Gives subclasses a fixed lifecycle template. onCreate calls initData before any view exists;
 * onCreateView inflates getLayoutId, binds ButterKnife fields and then calls setViewsValue. This
 * means views can be built from data prepared earlier. mContext is captured in onAttach and mView
 * in onCreateView, and the dialog, toast and keyboard helpers depend on both. Waiting dialogs go
 * through the static CustomDialog, which is checked first so a second dialog is not opened while
 * one is showing.
 */
package com.pridero.home.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

public abstract class BaseFragment extends Fragment {

    protected Context mContext = null;

    protected View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set at attach so it is available to initData, which onCreate calls afterwards.
        mContext = getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so implementations must not touch bound views here.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before setViewsValue so the @BindView fields are already set when it runs.
        ButterKnife.bind(this, mView);
        setViewsValue();
        return mView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setViewsValue();

    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    /**
     * 等待框
     */
    public void showWaitingDialog(String message) {
        // Passes true where showWaitingDialogUndissmiss passes false; that flag is the only
        // difference between the two.
        if (!CustomDialog.isDialogShowing())
            CustomDialog.show(mContext, message, true, null);
    }

    //等待框 点击外侧 框不消失
    public void showWaitingDialogUndissmiss(String message) {
        if (!CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, message, false, null);
        }
    }

    /**
     * 取消等待框
     */
    public void dismissWaitingDialog() {
        CustomDialog.dismissDialog();
    }

    public void toast(String msg) {
        // A null or empty message is dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(mContext, msg);
        }
    }

    //隐藏键盘
    public void hideSoftInput() {
        InputMethodManager inputmanager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup is checked for null; mView must already exist, so this works only
        // after onCreateView.
        if (inputmanager != null) {
            inputmanager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    //展示键盘
    public void showSoftInput(EditText editText) {
        // Focus is requested first because the input method is shown for the focused editor.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

}
