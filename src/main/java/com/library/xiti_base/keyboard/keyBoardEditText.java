/*
 * An EditText that blocks the system soft keyboard and shows the KBPopupWindow keyboard instead
 * when it is touched or gains focus. The popup comes from KBPopupWindow.getKbPopupWindow() at
 * construction. The setKeyBoardDatas overloads forward key data to it. isLastBlank goes with each
 * show call and, through setLastBlank, to a popup already showing.
 */
package com.library.xiti_base.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.library.xiti_base.keyboard.bean.KeyBoardBean;
import com.library.xiti_base.keyboard.utils.KeyBoardUtils;

import java.util.List;

public class keyBoardEditText extends AppCompatEditText {
    private boolean enable = true;

    private boolean focusEnable = true;

    private KBPopupWindow popupWindow = KBPopupWindow.getKbPopupWindow();

    private boolean isLastBlank = true;

    /**
     * Tracks current focus; setLastBlank pushes the new value to the popup only while this is
     * true.
     */
    private boolean isFocusEnable = false;

    public keyBoardEditText(Context context) {
        super(context);
        initListener();
    }

    public keyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public keyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    private void initListener() {
        setCursorVisible(true);//设置输入框中的光标可见

        // On ACTION_DOWN with the popup hidden, focusEnable decides between focusing and showing
        // the keyboard (if enable is true) or dismissing it. With the popup already showing, the
        // touch only refocuses. Returning false lets the EditText still handle the touch itself.
        setOnTouchListener((view, event) -> {
            if (popupWindow != null && !popupWindow.isShowing()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (focusEnable) {

                        requestFocus();
                        requestFocusFromTouch();
                        if (enable) {
                            KeyBoardUtils.disableShowSoftInput(keyBoardEditText.this);
                            popupWindow.showKeyboardWindow(keyBoardEditText.this, isLastBlank);
                        }

                    } else {
                        popupWindow.dismissKeyboardWindow();
                        KeyBoardUtils.disableShowSoftInput(keyBoardEditText.this);
                    }
                }
            } else {
                requestFocus();
                requestFocusFromTouch();
            }
            return false;
        });

        // Gaining focus by any route, not just touch, hides the soft input and shows the popup
        // keyboard.
        setOnFocusChangeListener((view, b) -> {
            if (b) {
                isFocusEnable = true;
                requestFocus();
                requestFocusFromTouch();
                KeyBoardUtils.disableShowSoftInput(this);
                if (popupWindow != null) popupWindow.showKeyboardWindow(this, isLastBlank);
            } else {
                isFocusEnable = false;
            }
        });
    }

    public void setKeyBoardDatas(String... kbDatas) {
        // Defaults: mode 0, 5 keys per row, showdell 0, cancel false.
        setKeyBoardDatas(0, 5, 0, false, kbDatas);
    }

    public void setKeyBoardDatas(int mode, int lineNumber, int showdell, boolean cancel, String... kbDatas) {
        if (popupWindow != null) popupWindow.setKeyBoardDatas(mode, lineNumber, showdell, cancel,kbDatas);
    }

    public void setKeyBoardDatas(int mode, int lineNumber, boolean cancel, List<KeyBoardBean> kbDatas) {
        if (popupWindow != null)
            popupWindow.setKeyBoardDatas(mode, lineNumber, cancel, kbDatas);
    }

    /**
     * Only mode is forwarded to the popup.
     */
    public void setKeyBoardDatas(int mode, boolean cancel) {
        if (popupWindow != null) popupWindow.setKeyBoardDatas(mode);
    }

    /**
     * Reads the static KBPopupWindow.keyStatus, or 0 when there is no popup.
     */
    public int isResetKey() {
        if (popupWindow != null) return KBPopupWindow.keyStatus;
        return 0;
    }

    public void setLastBlank(boolean isBlank) {
        this.isLastBlank = isBlank;

        if (popupWindow.isShowing() && isFocusEnable)
            popupWindow.setBlank(isLastBlank);


    }

    public boolean isFocusEnable() {
        return isFocusEnable;
    }
}
