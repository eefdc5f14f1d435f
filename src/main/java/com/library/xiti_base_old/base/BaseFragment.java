/*
 * Base fragment that drives subclass setup through three hooks. initData runs in onCreate before
 * any view exists; onCreateView then inflates getLayoutId, binds annotated views with Butter Knife
 * and calls setViewsValue. It also offers wait-dialog, toast and soft-keyboard helpers that use
 * the context saved in onAttach and the inflated root view.
 */
package com.library.xiti_base_old.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

/**
 * 抽象基类Fragment
 * 封装常用的方法
 */
public abstract class BaseFragment extends Fragment {

    /** 获取布局ID  */
    protected abstract int getLayoutId();

    /** 初始化数据  */
    protected abstract void initData();

    /** 设置ViewsValue值  */
    protected abstract void setViewsValue();

    /**
     * Root view from onCreateView; it is null before that runs, so hideSoftInput needs the view to
     * have been created.
     */
    protected View mView;
    protected Context mContext = null;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until attach, so the helpers below work only while the fragment is
        // attached.
        mContext = getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mView1 = inflater.inflate(getLayoutId(), container, false);
        mView = mView1;
        ButterKnife.bind(this, mView1);
        setViewsValue();
        return mView1;
    }

    /**
     * 显示提示框
     */
    public void showWaitingDialog(String loadstr) {
        // Shows nothing if a dialog is already up, so a second call keeps the first message; the
        // two show variants differ only in the third argument, true here and false below.
        if (!(CustomDialog.isDialogShowing()))
            CustomDialog.show(mContext, loadstr, true, null);
    }

    public void showWaitingDialogUndissmiss(String loadstr) {
        if (!(CustomDialog.isDialogShowing()))
            CustomDialog.show(mContext, loadstr, false, null);
    }

    /**
     * 隐藏提示框
     */
    public void dismissWaitingDialog() {
        CustomDialog.dismissDialog();
    }

    /**
     * 短暂显示Toast提示(来自String)
     */
    public void toast(String text) {
        // Null or empty text is ignored.
        if(!TextUtils.isEmpty(text)){
            ToastUtils.showShort(mContext, text);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    public void showSoftInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }
}
