/*
 * Shows a short toast-like message in a full-screen transparent PopupWindow centred over a view of
 * the given activity, then fades it out and dismisses it. The popup, its content view and the
 * timer live in static fields, so only one message shows at a time and each show replaces the
 * previous popup and restarts the timer. dismissProgress removes the current popup at once.
 */
package com.example.yyfunction.selfview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.example.yyfunction.utils.CountDownTimerUtils;

public class PopupDialogUtils {
    private static PopupWindow popupWindow;
    private static CountDownTimerUtils countDownTimers;
    private static View view;
    public static void show(final int viewId , final Activity activity , CharSequence message ){
        view = LayoutInflater.from(activity).inflate(R.layout.toast_view, null);
        // Dismisses the popup from an earlier call before the field is overwritten, so two
        // messages never stack.
        if( popupWindow != null ){
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // 0 turns off window animations, so only the manual fade at the end is seen.
        popupWindow.setAnimationStyle(0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Makes the full-screen content clickable, so taps on it are consumed and do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        final TextView tv_message=view.findViewById(R.id.tv_toast_message);
        final ImageView iv_cp_dialog=view.findViewById(R.id.iv_cp_dialog);
        tv_message.setText(message);
        // An exact text match picks the icon: one drawable for this message, another for every
        // other message.
        if (TextUtils.equals("录音时间太短",message)){
            iv_cp_dialog.setImageDrawable(activity.getResources().getDrawable(R.drawable.tjz_th));
        }else{
            iv_cp_dialog.setImageDrawable(activity.getResources().getDrawable(R.drawable.kwdd_dg));
        }
        // viewId must name a view present in the activity's layout, since its window anchors the
        // popup; zero offsets keep the popup centred.
        popupWindow.showAtLocation((View) activity.findViewById(viewId), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        startCountDowns();
    }
    public static void startCountDowns(){
        // Cancelling the old timer stops its finish handler from fading and dismissing the newer
        // popup, which it would otherwise reach through the same static fields.
        if( countDownTimers != null ){
            countDownTimers.cancel();
        }
        countDownTimers = CountDownTimerUtils.getCountDownTimer();
        // The popup stays fully visible for 1500 ms, then fades over 300 ms, about 1.8 s in all;
        // the 500 ms ticks do nothing.
        countDownTimers.setMillisInFuture(1500).setCountDownInterval(500)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0);
                        alphaAnimation.setDuration(300);
                        view.startAnimation(alphaAnimation);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }).start();
    }
    public static void dismissProgress() {
        // Any exception from dismissing is ignored, and finally always clears the field so the
        // next show has no popup to dismiss.
        try {
            if( popupWindow != null )
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
        } catch (Exception e) {
        }finally {
            popupWindow = null;
        }
    }
}
