/*
 * Non-cancelable dialog built from dialog_objective with two text buttons. Each button dismisses
 * the dialog and then calls onOk or onNo on the listener, if one is set. Because init inflates the
 * layout in the constructor, setPrivacyyinsitv can fill the privacy text at any point after
 * construction.
 */
package com.pridero.library2019.views;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;

public class ObjectiveDialog extends Dialog {
    Context context;
    private TextView privacyyinsitv;//隐私权政策
    private boolean isShowHw = true;
    public void setShowHw(boolean showHw) {
        isShowHw = showHw;
    }

    private OnClickListener listener;
    public ObjectiveDialog(Context context) {
        super(context, R.style.CustomDialog);
        // The back key and outside touches can't close it, so only the two buttons end it.
        setCancelable(false);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_objective);
        TextView knowTv = (TextView) findViewById(R.id.tv_know);
        TextView finishTv = (TextView) findViewById(R.id.tv_finish);
        privacyyinsitv = (TextView) findViewById(R.id.privacyyinsitv);

        knowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener may be null; the dialog is dismissed either way.
                if (listener != null){
                    listener.onOk();
                }
            }
        });
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onNo();
                }
            }
        });
    }

    public interface OnClickListener {
        void onOk();
        void onNo();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setPrivacyyinsitv(String privacyyinsitv) {
        this.privacyyinsitv.setText(privacyyinsitv);
    }

    /**
     * Returns the application label as a String, or null when the context is null or the lookup
     * throws any Throwable.
     */
    public static String getAppName(Context context) {
        if (context == null) return null;
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
        }
        return null;
    }
}
