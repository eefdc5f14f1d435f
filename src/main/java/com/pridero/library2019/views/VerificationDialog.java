/*
 * Shows a modal arithmetic check: two random numbers from 1 to 8 are displayed, and the user must
 * type their product. A correct answer dismisses the dialog with a success toast. A wrong answer
 * locks the input, turns it red and starts a countdown on the handler, which then draws a new
 * question and unlocks the field. The static show() builds the dialog with a fixed theme, size and
 * dim level, and keeps it from being cancelled by back or outside touches.
 */
package com.pridero.library2019.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.Random;

/**
 * 安全验证弹窗
 */
public class VerificationDialog extends Dialog {
    private Context mContext;
    TextView sdkVerifiTvStart, sdkVerifiTvEnd, sdkVerifiToast;
    EditText sdkVerifiEt;
    ImageView sdkVerifiCommit;
    /**
     * Operands of the current question, each 1 to 8, so the expected answer ranges from 1 to 64;
     * setNumValue replaces both.
     */
    private int num1, num2;

    public VerificationDialog(Context context) {
        super(context);
        init();
    }

    public VerificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Views must be bound before setNumValue runs, because it writes the operands into the two
     * TextViews.
     */
    private void init() {
        this.setContentView(R.layout.sdk_dialog_verification);
        sdkVerifiTvStart = findViewById(R.id.sdkVerifiTvStart);
        sdkVerifiTvEnd = findViewById(R.id.sdkVerifiTvEnd);
        sdkVerifiToast = findViewById(R.id.sdkVerifiToast);
        sdkVerifiEt = findViewById(R.id.sdkVerifiEt);
        sdkVerifiCommit = findViewById(R.id.sdkVerifiCommit);
        setNumValue();
        sdkVerifiCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = sdkVerifiEt.getText().toString();
                //失去焦点
                sdkVerifiEt.clearFocus();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) VerificationDialog.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (!TextUtils.isEmpty(result)) {
                    // Example: with num1 = 3 and num2 = 7, only an input that parses to 21 passes.
                    if (num1 * num2 == Integer.parseInt(result)) {
                        // The overridden dismiss also drops any pending countdown messages.
                        VerificationDialog.this.dismiss();
                        VerificationDialog.this.cancel();
                        ToastUtils.showShort(getContext(), "验证成功");
                    } else {
                        sdkVerifiEt.setTextColor(getContext().getResources().getColor(R.color.ce6313e));
                        sdkVerifiEt.setBackgroundResource(R.drawable.sdk_verification_dialog_etred);
                        // The field stays disabled until the handler's reset branch re-enables it;
                        // count is set back to 3 so each wrong answer restarts the full countdown.
                        sdkVerifiEt.setEnabled(false);
                        count = 3;
                        handler.sendEmptyMessageDelayed(0, 1000);
                        sdkVerifiToast.setText(count + "s后重做");
                        sdkVerifiToast.setVisibility(View.VISIBLE);
                    }
                } else {
                    sdkVerifiToast.setText("请填写答案");
                    sdkVerifiToast.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any focus change, gained or lost, hides the prompt line.
        sdkVerifiEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                sdkVerifiToast.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Countdown value shown in the prompt; only the handler decrements it.
     */
    private int count = 3;

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing queued messages stops the countdown from touching this dialog's views after it
        // closes.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs once per second on the main looper. Trace after a wrong answer: ticks see count 3, 2, 1
     * and keep re-posting, then the tick that sees 0 resets the question, so the reset comes about
     * four seconds after the wrong answer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (count <= 0) {
                sdkVerifiToast.setVisibility(View.GONE);
                setNumValue();
                //输入框
                sdkVerifiEt.setText("");
                sdkVerifiEt.setEnabled(true);
                sdkVerifiEt.setTextColor(Color.parseColor("#618eff"));
                sdkVerifiEt.setBackgroundResource(R.drawable.sdk_verification_dialog_etblue);
            } else {
                sdkVerifiToast.setText(count + "s后重做");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            // Decrements on every tick, including the reset tick, which leaves count at -1 until
            // the next wrong answer sets it to 3.
            count--;
        }
    };


    //生成验证问题
    private void setNumValue() {
        Random random = new Random();
        // nextInt(8) yields 0 to 7, so adding 1 gives 1 to 8.
        num1 = random.nextInt(8) + 1;
        num2 = random.nextInt(8) + 1;
        sdkVerifiTvStart.setText(String.valueOf(num1));
        sdkVerifiTvEnd.setText(String.valueOf(num2));
    }

    /**
     * Holds only the most recently shown instance; each call to show() overwrites it.
     */
    static VerificationDialog dialog;

    //弹窗展示
    public static VerificationDialog show(Context context) {
        dialog = new VerificationDialog(context, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Sized from the screen, e.g. on a 1080 by 1920 screen the window is 864 wide and 1056
        // tall.
        layoutParams.height = (int) (UIUtils.getScreenH() * 0.55);
        layoutParams.width = (int) (UIUtils.getScreenW() * 0.8);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        layoutParams.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }


}
