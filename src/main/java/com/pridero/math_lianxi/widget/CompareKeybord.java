/*
 * A three-button comparison keyboard inflated from a layout. Pressing the bigger, equal or smaller
 * button reports ">", "=" or "<" to the one registered InputCompletedListener, always with isAdd
 * false, so each press arrives as a finished answer rather than an edit in progress.
 */
package com.pridero.math_lianxi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridero.math_lianxi.R;

public class CompareKeybord extends ConstraintLayout {

    private InputCompletedListener inputCompletedListener;
    private String result;
    private Button bigger;
    private Button equal;
    private Button smaller;

    /**
     *  监听键盘点击的按钮
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One shared listener tells the buttons apart by view id; a click from any other id
            // does nothing.
            int id = view.getId();

            if (id == R.id.bord_bigger) {
                // With no listener registered, the press is dropped, not queued.
                if (inputCompletedListener != null) {
                    inputCompletedListener.inputListenering(">", false);
                }

            } else if (id == R.id.bord_equal) {
                if (inputCompletedListener != null) {
                    inputCompletedListener.inputListenering("=", false);
                }

            } else if (id == R.id.bord_smaller) {
                if (inputCompletedListener != null) {
                    inputCompletedListener.inputListenering("<", false);
                }

            }
        }
    };

    public CompareKeybord(Context context) {
        super(context);
        initView(context);
    }

    public CompareKeybord(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompareKeybord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views directly under this
        // ConstraintLayout. The three button ids must exist in keybord_compare, or the
        // setOnClickListener calls below throw.
        View inflate = LayoutInflater.from(context).inflate(R.layout.keybord_compare, this);
        bigger = inflate.findViewById(R.id.bord_bigger);
        equal = inflate.findViewById(R.id.bord_equal);
        smaller = inflate.findViewById(R.id.bord_smaller);

        bigger.setOnClickListener(onClick);
        equal.setOnClickListener(onClick);
        smaller.setOnClickListener(onClick);

    }


    public void addInputCompletedListener(InputCompletedListener inputCompletedListener) {
        // Replaces any earlier listener, since only one receives presses; passing null turns
        // reporting off.
        this.inputCompletedListener = inputCompletedListener;
    }

}
