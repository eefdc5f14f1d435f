/*
 * Manages one process-wide custom keyboard, shown in a PopupWindow at the bottom of a root view,
 * entirely through static state. init must run first: it stores the context and root view and
 * builds the keyboard view and window, rebuilding them when the context changes.
 * showKeyboardWindow records the target keyBoardEditText, and keys pressed on the keyboard then
 * reach the shared actionListener, which edits that field at its cursor or closes the window.
 * setKeyBoardDatas fills in the keys and sets keyStatus. Show, hide, next and complete events are
 * posted as message codes to mHandler, which callers can replace through setHandler.
 */
package com.library.xiti_base.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pridero.library2019.utils.CustomUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.keyboard.bean.EnumKey;
import com.library.xiti_base.keyboard.bean.KeyBoardBean;
import com.library.xiti_base.keyboard.utils.KeyBoardActionListener;
import com.library.xiti_base.keyboard.utils.KeyBoardUtils;

import java.util.List;

/**
 * 数字键盘的升级版
 * 初始化时KBPopupWindow.init()中，需要传递 rootView-调用那个类的根节点。
 * 调用时传递要设置的keyBoardEditText 。
 */

public class KBPopupWindow {

    private static PopupWindow mKeyboardWindow;
    private static XitiNumberkeyboard contentView;
    private static KBPopupWindow kbPopupWindow;
    private static View mDecorView;
    private static Context context;
    private static keyBoardEditText editText;


    /**
     * Receives the four message codes below; setHandler lets the host screen swap in its own
     * handler to react to them.
     */
    private static Handler mHandler = new Handler();

    public final static int COMPLETE_COMFIT = 0;
    public final static int SHOW_POPUPWINDOW = 1;
    public final static int HID_POPUPWINDOW = 2;
    public final static int NEXT_EDIT = 3;


    private static KeyBoardActionListener actionListener = new KeyBoardActionListener() {
        @Override
        public void onComplete() {
            //相当于 done 如果关闭键盘，使用下面这句
            dismissKeyboardWindow();
            KeyBoardUtils.disableShowSoftInput(editText);
            // The complete event reaches the handler 300 ms after the close starts, not at once.
            mHandler.sendEmptyMessageDelayed(COMPLETE_COMFIT, 300);
        }

        @Override
        public void onTextChange(String v) {
            Editable item = editText.getText();
            int currentPosition = editText.getSelectionStart();
            // Inserts at the cursor, so for text "12" with the cursor at 1, pressing 5 gives
            // "152".
            item.insert(currentPosition, v);
            // After an insert the text cannot be empty, so the confirm state is switched on.
            contentView.setComfir(true);
        }

        @Override
        public void next() {
            mHandler.sendEmptyMessage(NEXT_EDIT);

        }

        @Override
        public void clean() {
            int currentPosition = editText.getSelectionStart();
            Editable item = editText.getText();
            // Removes only the character before the cursor; at position 0 nothing is deleted.
            if (currentPosition > 0) {
                item.delete(currentPosition - 1, currentPosition);
            }
            // The confirm state is turned off only when the text becomes empty, which keeps the
            // same rule showKeyboardWindow applies.
            if (item.toString().length() == 0) {
                contentView.setComfir(false);
            }
        }

        @Override
        public void dissmis() {
            dismissKeyboardWindow();
            KeyBoardUtils.disableShowSoftInput(editText);
        }
    };

    /**
     * The window is built once per context; a call with a new context rebuilds the keyboard and
     * window for it.
     */
    public static KBPopupWindow init(Context ctx, View rootView) {
        // Along with the window and keyboard view, the old target field and keyStatus are dropped,
        // so a key layout set for the previous screen does not carry over.
        if (ctx != context) {
            mKeyboardWindow = null;
            contentView = null;
            editText = null;
            keyStatus = 0;
        }
        context = ctx;
        mDecorView = rootView;
        if (kbPopupWindow == null) {
            kbPopupWindow = new KBPopupWindow();
        }
        if (mKeyboardWindow == null) {
            initPopupWindow();
        }
        return kbPopupWindow;
    }


    /**
     * 构建键盘和键盘布局
     */
    private static void initKeyBoard() {
        contentView = new XitiNumberkeyboard(context);
        // Tablets get a flat background color, phones a drawable.
        if (CustomUtils.isPad(context))
            contentView.setBackgroundColor(Color.parseColor("#D6D8DB"));
        else
            contentView.setBackgroundResource(R.drawable.sx_key_list_bg);
        if (actionListener != null)
            contentView.setOnKeyboardActionListener(actionListener);
    }


    private static void initPopupWindow() {
        if (contentView == null) {
            initKeyBoard();
        }
        // WRAP_CONTENT height: the popup takes the keyboard's own height.
        mKeyboardWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mKeyboardWindow.setAnimationStyle(R.style.AnimationFade);//选择动画style
        mKeyboardWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow 可以不被输入法占据而隐藏
        mKeyboardWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = 1.0f;
            ((Activity) context).getWindow().setAttributes(params);
        });
    }

    public static void showKeyboardWindow(keyBoardEditText et) {
        showKeyboardWindow(et, true);
    }

    /**
     * init must have run, because contentView is used before any null check.
     */
    public static void showKeyboardWindow(keyBoardEditText et, boolean blank) {
        editText = et;
        // Starts the confirm state from whether the field already holds text, since the listener
        // only updates it on later edits.
        if (editText.getText().length() == 0) {
            contentView.setComfir(false);
        } else {
            contentView.setComfir(true);
        }
        contentView.setLastBlank(blank);
        // When the window is already up, nothing is shown again, so a repeated call only switches
        // the target field and its confirm state.
        if (mKeyboardWindow != null && mDecorView != null && !mKeyboardWindow.isShowing()) {
            mHandler.sendEmptyMessage(SHOW_POPUPWINDOW);
            mKeyboardWindow.showAtLocation(mDecorView, Gravity.BOTTOM, 0, 0);
        }
    }


    public static void dismissKeyboardWindow() {
        // Nothing happens when the window is missing or already hidden, so HID_POPUPWINDOW is
        // posted only on a real close.
        if (mKeyboardWindow != null && mKeyboardWindow.isShowing()) {
            mHandler.sendEmptyMessage(HID_POPUPWINDOW);
            mKeyboardWindow.dismiss();
        }
    }

    protected boolean isShowing() {
        if (mKeyboardWindow != null) {
            return mKeyboardWindow.isShowing();
        }
        return false;
    }

    public static KBPopupWindow getKbPopupWindow() {
        return kbPopupWindow;
    }

    public static PopupWindow getKeyboardWindow() {
        return mKeyboardWindow;
    }

    public static void setHandler(Handler mHandler) {
        KBPopupWindow.mHandler = mHandler;
    }

    /*设置键盘数据和键盘状态 */
    public static void setKeyBoardDatas(int layoutType, int colunm, int key, boolean isBlank, String... datas) {
        keyStatus = key;
        contentView.initData(layoutType, colunm, isBlank, datas);
    }

    public static void setKeyBoardDatas(int layoutType, int key, boolean isBlank, List<KeyBoardBean> keyBoardBeans) {
        keyStatus = key;
        contentView.initData(keyBoardBeans, layoutType, isBlank);
    }


    /**
     * Status of the current key layout, either taken from EnumKey or passed in by the caller; init
     * resets it to 0 when the context changes.
     */
    public static int keyStatus = 0;
    public static void setKeyBoardDatas(int layoutType) {
        // -1 selects the Chinese arithmetic keyboard; every other value is passed to initData as a
        // layout type.
        if (layoutType == -1){
            /*算数中文键盘*/
            keyStatus = EnumKey.chnumber.getStatus();
            contentView.initDataCh();
        }else {
            keyStatus = EnumKey.number.getStatus();
            contentView.initData(layoutType);
        }
    }


    /**
     * 设置键盘的 lastBlank 状态
     */
    public void setBlank(boolean blank){
        // Ignored when the keyboard view has not been built yet.
        if (null != contentView){
            contentView.setLastBlank(blank);
        }
    }
}
