/*
 * Base for fragments whose subclasses supply a layout id plus two hooks. initData runs in
 * onCreate, before any view exists; setViewsValue runs in onCreateView after the layout is
 * inflated and ButterKnife has bound it, so bound fields are only safe from there on. The context
 * kept in onAttach and the root view kept in onCreateView back the helpers for the waiting dialog,
 * toasts and the soft keyboard.
 */
package com.pridero.videolearn.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import org.apache.log4j.Logger;

public abstract class BaseFragment extends Fragment {
    /**
     * Created per instance and named after the concrete subclass, not this base class.
     */
    protected  Logger logger = Logger.getLogger(getClass());
    protected Context mContext = null;
    protected View mView;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setViewsValue();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for helpers that run after attach; it stays null until then.
        mContext = getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        setViewsValue();
        return mView;
    }

    public void onBackPressed(){
        getActivity().onBackPressed();
    }

    /**
     * Shows nothing if a dialog is already up, so repeated calls do not stack dialogs.
     */
    public void showWaitingDialog(String tip){
        if(!CustomDialog.isDialogShowing()){
            CustomDialog.show(mContext, tip, true, null);
        }
    }

    /**
     * Same as showWaitingDialog, except that false is passed as the third argument.
     */
    public void showWaitingDialogUndissmiss(String tip){
        if(!CustomDialog.isDialogShowing()) {
            CustomDialog.show(mContext, tip, false, null);
        }
    }
    public void dismissWaitingDialog(){
        CustomDialog.dismissDialog();
    }

    public void toast(String tip){
        // Empty or null text is skipped instead of showing a blank toast.
        if(!TextUtils.isEmpty(tip)) {
            ToastUtils.showShort(mContext, tip);
        }
    }
    public void hideSoftInput() {
        // Uses mView's window token, so it only works after onCreateView has run.
        InputMethodManager inputMethodManager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    public void showSoftInput(EditText editText){
        // Focus is requested first, since the keyboard is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

}
