/*
 * An on-screen digit keyboard bound to its own EditText. Digit buttons insert at the cursor, and
 * delete removes the character before it. Every text change recolours the confirm button and
 * reports the current text with isAdd true, while pressing confirm reports the whole text with
 * isAdd false. Listeners tell live edits from a submitted answer by that flag.
 */
package com.pridero.math_lianxi.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridero.math_lianxi.R;

public class NumberKeybord extends ConstraintLayout {

    private InputCompletedListener inputCompletedListener;
    private EditText editText;
    private Editable editable;
    private String result;
    private Button del;
    private Button ok;
    private Button button_0;
    private Button button_1;
    private Button button_2;
    private Button button_3;
    private Button button_4;
    private Button button_5;
    private Button button_6;
    private Button button_7;
    private Button button_8;
    private Button button_9;

    /**
     *  监听键盘点击的按钮
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The Editable is read fresh on each click, so edits always go to the field's current
            // text.
            editable = editText.getText();
            // Inserts and deletes act at the selection start, so moving the cursor puts digits in
            // the middle: with the cursor at 1 in "25", pressing 7 gives "275".
            int editIndex = editText.getSelectionStart();
            if (id == R.id.bord_0) {
                // Each insert fires the TextWatcher below, which does the reporting; the click
                // itself reports nothing for digits.
                editable.insert(editIndex, "0");
            } else if (id == R.id.bord_1) {
                editable.insert(editIndex, "1");
            } else if (id == R.id.bord_2) {
                editable.insert(editIndex, "2");
            } else if (id == R.id.bord_3) {
                editable.insert(editIndex, "3");
            } else if (id == R.id.bord_4) {
                editable.insert(editIndex, "4");
            } else if (id == R.id.bord_5) {
                editable.insert(editIndex, "5");
            } else if (id == R.id.bord_6) {
                editable.insert(editIndex, "6");
            } else if (id == R.id.bord_7) {
                editable.insert(editIndex, "7");
            } else if (id == R.id.bord_8) {
                editable.insert(editIndex, "8");
            } else if (id == R.id.bord_9) {
                editable.insert(editIndex, "9");
            } else if (id == R.id.bord_ok) {

                // Confirm reports whatever is in the field, including an empty string, and does
                // not clear the field.
                result = editText.getText().toString();
                if (inputCompletedListener != null) {
                    inputCompletedListener.inputListenering(result, false);
                }
            } else if (id == R.id.bord_del) {
                // At the start of the text there is nothing before the cursor, so delete does
                // nothing. With the cursor at 2 in "275", delete removes the 7, leaving "25".
                if (editIndex > 0) {
                    editable.delete(editIndex - 1, editIndex);
                }
            }
        }
    };

    public NumberKeybord(Context context) {
        super(context);
        initView(context);
    }

    public NumberKeybord(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberKeybord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached directly under this view, and every id looked up below must exist
        // in keybord_num.
        View inflate = LayoutInflater.from(context).inflate(R.layout.keybord_num, this);
        editText = inflate.findViewById(R.id.bord_editText);
        del = inflate.findViewById(R.id.bord_del);
        ok = inflate.findViewById(R.id.bord_ok);
        button_0 = inflate.findViewById(R.id.bord_0);
        button_1 = inflate.findViewById(R.id.bord_1);
        button_2 = inflate.findViewById(R.id.bord_2);
        button_3 = inflate.findViewById(R.id.bord_3);
        button_4 = inflate.findViewById(R.id.bord_4);
        button_5 = inflate.findViewById(R.id.bord_5);
        button_6 = inflate.findViewById(R.id.bord_6);
        button_7 = inflate.findViewById(R.id.bord_7);
        button_8 = inflate.findViewById(R.id.bord_8);
        button_9 = inflate.findViewById(R.id.bord_9);

        //编辑框监听，更新确认按钮并通知输入变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button's background shows whether there is text to submit:
                // keybord_ok_choose when there is, the num_un image when the field is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    ok.setBackgroundResource(R.drawable.keybord_ok_choose);
                } else {
                    ok.setBackgroundResource(R.mipmap.num_un);
                }

                if (inputCompletedListener != null) {
                    // This fires for every change, whether it comes from these keys, the system
                    // keyboard or setText, so the listener sees each intermediate value.
                    inputCompletedListener.inputListenering(s.toString(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        del.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning false leaves every key event on the delete button to its default
                // handling.
                return false;
            }
        });

        del.setOnClickListener(onClick);
        ok.setOnClickListener(onClick);
        button_0.setOnClickListener(onClick);
        button_1.setOnClickListener(onClick);
        button_2.setOnClickListener(onClick);
        button_3.setOnClickListener(onClick);
        button_4.setOnClickListener(onClick);
        button_5.setOnClickListener(onClick);
        button_6.setOnClickListener(onClick);
        button_7.setOnClickListener(onClick);
        button_8.setOnClickListener(onClick);
        button_9.setOnClickListener(onClick);
    }

    public EditText getEditText() {
        return editText;
    }

    public void addInputCompletedListener(InputCompletedListener inputCompletedListener) {
        // Only one listener is kept, and a later call replaces it.
        this.inputCompletedListener = inputCompletedListener;
    }

    /**
     * 重置edittext为空
     */
    public void ResetText() {
        if (editText != null) {
            // setText fires the watcher, so the listener also receives an empty string with isAdd
            // true.
            editText.setText("");
            ok.setBackgroundResource(R.mipmap.num_un);
        }
    }
}
