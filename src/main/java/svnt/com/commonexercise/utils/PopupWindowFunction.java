/*
 * Builds and shows the popup windows of a dictation screen: full-screen dialogs for pausing
 * (continue, restart, close), for switching mode and for picking phone or paper mode, plus three
 * bars at the bottom for choosing a mode, previewing and controlling playback. Each init or create
 * method inflates a layout, wires its buttons to a listener from the caller and keeps the popup in
 * a field, so it must run before the matching show method. One shared flag, isNormalDis, tells
 * each dialog's dismiss listener whether a button closed it; any other dismissal falls back to a
 * default listener call. The play state lives in the static isPlaying so the play icon and the
 * listener stay in step.
 */
package svnt.com.commonexercise.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.ui.DictationMainActivity;

public class PopupWindowFunction {
    private static PopupWindowFunction instance = null;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowPreView;
    private PopupWindow popupWindowDictation;
    private PopupWindow popupWindowBack;
    private View outView;
    private DictationMainActivity context;
    /**
     * Whether playback is on, as toggled by the play button here; it is static, so every instance
     * shares it, and it goes back to false whenever the dictation bar is shown or previous or next
     * is pressed.
     */
    public static boolean isPlaying = false;
    public static boolean wordPlayed = false;
    private ImageView btnPlay;
    /**
     * Set just before a button dismisses a dialog so that dialog's dismiss listener skips its
     * fallback action; the listener clears it again, and each show method clears it before
     * display.
     */
    private boolean isNormalDis = false;
    private PopupWindow popupWindowSwitch;
    private PopupWindow popupWindowStartSwitchMode;
    private Button button;
    private SwitchClickListener clickListener;

    public PopupWindowFunction() {
    }

    /**
     * Lazily creates the shared instance, checking again inside the class lock so two threads that
     * both pass the first null test don't each construct one.
     */
    public static PopupWindowFunction getInstance() {
        if (instance == null) {
            synchronized (PopupWindowFunction.class) {
                if (instance == null) {
                    instance = new PopupWindowFunction();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the full-screen pause dialog; it must run before showPopupWindowInCenter, which uses
     * popupWindowBack without a null check.
     */
    public void initPopupWindowInCenter(Context context, ControlBasicClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_refined_function, null);

        popupWindowBack = new PopupWindow(view);
        popupWindowBack.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowBack.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable with a background drawable lets the back key dismiss the popup, which takes
        // the fallback path of the dismiss listener below.
        popupWindowBack.setFocusable(true);
        // With clipping off the window may extend past the screen bounds instead of being fitted
        // inside them.
        popupWindowBack.setClippingEnabled(false);
        popupWindowBack.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (popupWindowBack.isShowing()) {
            popupWindowBack.dismiss();
        }

        View buttonContinue = view.findViewById(R.id.btn_continue);
        View buttonRestart = view.findViewById(R.id.btn_restart);
        View buttonClose = view.findViewById(R.id.btn_close);

        buttonContinue.setOnClickListener(view1 -> {
            isNormalDis = true;
            // The flag must be set before dismiss, because the dismiss listener that dismiss
            // triggers reads it to tell a button press from any other close.
            popupWindowBack.dismiss();
            listener.continuePlay();
        });
        buttonRestart.setOnClickListener(view12 -> {
            isNormalDis = true;
            popupWindowBack.dismiss();
            listener.restart();
        });
        buttonClose.setOnClickListener(view13 -> {
            isNormalDis = true;
            popupWindowBack.dismiss();
            listener.close();
        });
        // A close without a button press, such as the back key, resumes through continuePlay;
        // after a button press only the flag is cleared, since that button calls its own listener
        // method.
        popupWindowBack.setOnDismissListener(() -> {
            if (isNormalDis) {
                isNormalDis = false;
            } else {
                listener.continuePlay();
            }
        });
    }

    /**
     * Does nothing unless initPopupWindowSwitch has run, since that sets button and clickListener.
     * The restart button is rebound on every call, so isMobile decides both its label and its
     * target: true sets the phone label and sends presses to phoneRestart, false sets the paper
     * label and sends them to paperRestart, each receiving the button itself.
     */
    public void showPopupWindowSwitch(View view, boolean isMobile) {
        isNormalDis = false;
        if (button != null && clickListener != null) {
            if (isMobile) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isNormalDis = true;
                        popupWindowSwitch.dismiss();
                        clickListener.phoneRestart(button);
                    }
                });
            } else {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isNormalDis = true;
                        popupWindowSwitch.dismiss();
                        clickListener.paperRestart(button);
                    }
                });
            }
            if (isMobile) {
                button.setText("手机上重新开始");
            } else {
                button.setText("纸上重新开始");
            }
            popupWindowSwitch.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The continue button and any close without a button both call continuePlayCurrent; the
     * restart button is only stored here and gets its handler in showPopupWindowSwitch.
     */
    public void initPopupWindowSwitch(Context context, SwitchClickListener clickListener) {
        this.clickListener = clickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.pup_switch, null);

        popupWindowSwitch = new PopupWindow(view);
        popupWindowSwitch.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowSwitch.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowSwitch.setFocusable(true);
        popupWindowSwitch.setClippingEnabled(false);
        popupWindowSwitch.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (popupWindowSwitch.isShowing()) {
            popupWindowSwitch.dismiss();
        }

        View buttonContinue = view.findViewById(R.id.btn_continue);
        button = (Button) view.findViewById(R.id.btn_restart);

        buttonContinue.setOnClickListener(view1 -> {
            isNormalDis = true;
            popupWindowSwitch.dismiss();
            clickListener.continuePlayCurrent();
        });

        popupWindowSwitch.setOnDismissListener(() -> {
            if (isNormalDis) {
                isNormalDis = false;
            } else {
                clickListener.continuePlayCurrent();
            }
        });
    }

    public void showPopupWindowInCenter(View view) {
        isNormalDis = false;
        popupWindowBack.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * Builds the phone-or-paper choice dialog; closing it without choosing falls back to phone()
     * through the dismiss listener.
     */
    public void initPopupWindowStartSwitchMode(Context context, StartModeSwitchClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_start_switch_mode, null);

        popupWindowStartSwitchMode = new PopupWindow(view);
        popupWindowStartSwitchMode.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowStartSwitchMode.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowStartSwitchMode.setFocusable(true);
        popupWindowStartSwitchMode.setClippingEnabled(false);
        popupWindowStartSwitchMode.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (popupWindowStartSwitchMode.isShowing()) {
            popupWindowStartSwitchMode.dismiss();
        }

        View buttonContinue = view.findViewById(R.id.btn_phone);
        View buttonRestart = view.findViewById(R.id.btn_paper);

        buttonContinue.setOnClickListener(view1 -> {
            isNormalDis = true;
            popupWindowStartSwitchMode.dismiss();
            listener.phone();
        });
        buttonRestart.setOnClickListener(view12 -> {
            isNormalDis = true;
            popupWindowStartSwitchMode.dismiss();
            listener.paper();
        });
        popupWindowStartSwitchMode.setOnDismissListener(() -> {
            if (isNormalDis) {
                isNormalDis = false;
            } else {
                listener.phone();
            }
        });
    }

    /**
     * Requires initPopupWindowStartSwitchMode first; clearing the flag means only a button press
     * counts as a choice.
     */
    public void showPopupWindowStartSwitchModeInCenter(View view) {
        isNormalDis = false;
        popupWindowStartSwitchMode.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The activity must be a DictationMainActivity or the cast throws ClassCastException; it and
     * outView are kept for the show methods. Three bars are built: the layoutId bar for choosing a
     * mode, a preview bar and a dictation bar whose play icon is kept in btnPlay. With a null
     * listener the bars are still created, but none of their buttons respond.
     */
    public void createCusViewPopupWindow(Activity context, int layoutId, View outView, ControlClickListener listener) {
        this.context = (DictationMainActivity) context;
        this.outView = outView;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        View viewPreview = LayoutInflater.from(context).inflate(R.layout.activity_dictation_control_preview, null);
        View viewDictation = LayoutInflater.from(context).inflate(R.layout.activity_dictation_control_dictation, null);
        btnPlay = (ImageView) viewDictation.findViewById(R.id.iv_play);

        if (listener != null) {
            view.findViewById(R.id.linear_dictation_paper)
                    .setOnClickListener(view1 -> {
                        // Marks the activity's isMain before handing the paper choice to the
                        // listener; the phone choice below does the same.
                        this.context.isMain = true;
                        listener.dictationModePaper();
                    });
            view.findViewById(R.id.linear_dictation_phone)
                    .setOnClickListener(view12 -> {
                        this.context.isMain = true;
                        listener.dictationModePhone();
                    });
            view.findViewById(R.id.linear_preview)
                    .setOnClickListener(view13 -> listener.dictationModePreview());
            viewPreview.findViewById(R.id.iv_close)
                    .setOnClickListener(view14 -> listener.stopModePreview());
            viewDictation.findViewById(R.id.iv_close)
                    .setOnClickListener(view15 -> listener.stopModePaper());
            viewDictation.findViewById(R.id.iv_previous)
                    .setOnClickListener(view16 -> {
                        // Stepping back sets isPlaying to false and the icon to pause before the
                        // listener moves on; next does the same.
                        isPlaying = false;
                        btnPlay.setImageResource(R.drawable.tx_media_pause);
                        listener.mediaPlayerPrevious();
                    });
            viewDictation.findViewById(R.id.rl_play)
                    .setOnClickListener(view16 -> {
                        // Flips isPlaying, shows tx_media_play while playing and tx_media_pause
                        // otherwise, then passes the new state: a press while paused sends true.
                        if (isPlaying) {
                            isPlaying = false;
                            btnPlay.setImageResource(R.drawable.tx_media_pause);
                        } else {
                            isPlaying = true;
                            btnPlay.setImageResource(R.drawable.tx_media_play);
                        }
                        listener.mediaPlayerPlayOrPause(isPlaying);
                    });
            viewDictation.findViewById(R.id.iv_next)
                    .setOnClickListener(view16 -> {
                        isPlaying = false;
                        btnPlay.setImageResource(R.drawable.tx_media_pause);
                        listener.mediaPlayerNext();
                    });

        }

        // The three bars are full width, as tall as their content and not focusable, so touches
        // outside them still reach the activity; each animates with the pop_animation style.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindowPreView = new PopupWindow(viewPreview, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindowPreView.setOutsideTouchable(false);
        popupWindowPreView.setAnimationStyle(R.style.pop_animation);
        popupWindowPreView.setBackgroundDrawable(new ColorDrawable(0x00000000));


        popupWindowDictation = new PopupWindow(viewDictation, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindowDictation.setOutsideTouchable(false);
        popupWindowDictation.setAnimationStyle(R.style.pop_animation);
        popupWindowDictation.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Returns without showing if createCusViewPopupWindow hasn't run (outView null) or the grid is
     * missing. Otherwise it pads the grid 8dp left and right, 1dp on top and 100dp at the bottom,
     * converted to pixels, leaving room where the bar sits at the bottom of outView.
     */
    public void showCusViewPopupWindow() {
        if (outView == null) {
            return;
        }
        if (context.wordsGridView == null) {
            return;
        }
        context.wordsGridView.setPadding(UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 1),
                UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 100));
        popupWindow.showAtLocation(outView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same guards and padding as the mode bar, but shows the preview bar.
     */
    public void showPreViewPopupWindow() {
        if (outView == null) {
            return;
        }
        if (context.wordsGridView == null) {
            return;
        }
        context.wordsGridView.setPadding(UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 1),
                UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 100));
        popupWindowPreView.showAtLocation(outView, Gravity.BOTTOM, 0, 0);
    }

    public void showDictationPopupWindow() {
        if (outView == null) {
            return;
        }
        if (context.wordsGridView == null) {
            return;
        }
        // Uses 155dp of bottom padding instead of 100dp.
        context.wordsGridView.setPadding(UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 1),
                UIUtils.dip2px(context, 8), UIUtils.dip2px(context, 155));
        popupWindowDictation.showAtLocation(outView, Gravity.BOTTOM, 0, 0);
        // Each display starts paused, with isPlaying false and the pause icon, so the first play
        // press sends true.
        isPlaying = false;
        if (btnPlay != null) {
            btnPlay.setImageResource(R.drawable.tx_media_pause);

        }
    }

    /**
     * Each dis method does nothing before its popup is created or while it is hidden.
     */
    public void disCusPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void disPreViewPopupWindow() {
        if (popupWindowPreView != null && popupWindowPreView.isShowing()) {
            popupWindowPreView.dismiss();
        }
    }

    public void disDictationPopupWindow() {
        if (popupWindowDictation != null && popupWindowDictation.isShowing()) {
            popupWindowDictation.dismiss();
        }
    }

    /**
     * Callbacks for the pause dialog from initPopupWindowInCenter, which calls restart,
     * continuePlay and close.
     */
    public interface ControlBasicClickListener {
        void restart();

        void continuePlay();

        void close();

        void mediaPlayerPlayOrPause();

        void mediaPlayerPrevious();

        void mediaPlayerNext();
    }

    /**
     * Callbacks for the three bars from createCusViewPopupWindow; mediaPlayerPlayOrPause receives
     * the play state after the toggle.
     */
    public interface ControlClickListener {
        void dictationModePaper();

        void dictationModePhone();

        void dictationModePreview();

        void stopModePaper();

        void stopModePreview();

        void mediaPlayerPlayOrPause(boolean playOrPause);

        void mediaPlayerPrevious();

        void mediaPlayerNext();
    }

    /**
     * Callbacks for the start-mode dialog; phone() also runs when it closes without a choice.
     */
    public interface StartModeSwitchClickListener {
        void phone();

        void paper();
    }

    /**
     * Callbacks for the switch dialog; the restart methods receive the restart button as their
     * view.
     */
    public interface SwitchClickListener {
        void phoneRestart(View view);

        void paperRestart(View view);

        void continuePlayCurrent();
    }
}
