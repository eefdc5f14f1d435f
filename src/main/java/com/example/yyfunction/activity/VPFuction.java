package com.example.yyfunction.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;

/**
 * The English panel under a lesson's video (the free player's function panel for xueke 0): the
 * lesson's study functions 读课文, 复读机, 背单词 and 听写, each opening that function on the
 * lesson's unit (its parent pid when the lesson is a unit's child). They are members' content: a
 * non-member gets the pay box.
 */
public class VPFuction {
    private static final String[] NAMES = {"读课文", "复读机", "背单词", "听写"};

    public View getView(final Activity activity, final String bid, String nid, String pid, final String unitTitle,
                        String is_dc, boolean hasFuctionView, final ArrayList<Grade> gradeList) {
        final String unitNid = TextUtils.isEmpty(pid) || "0".equals(pid) ? nid : pid;
        final LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        int padding = UIUtils.dp2px(activity, 12);
        panel.setPadding(padding, padding, padding, padding);
        panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < NAMES.length; i++) {
            final int function = i;
            TextView item = new TextView(activity);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(activity.getResources().getColor(R.color.ffffff));
            item.setTextSize(15);
            item.setBackgroundColor(0x33FFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, UIUtils.dp2px(activity, 48), 1);
            lp.leftMargin = i == 0 ? 0 : UIUtils.dp2px(activity, 8);
            item.setLayoutParams(lp);
            item.setOnClickListener(v -> {
                if (!Constants.IsVip) {
                    PayBoxMenuManager.makeMenu(panel, "", CustomUtils.getFu(activity, 0, Constants.XX_ZX),
                            Constants.PAY_VERSION).show();
                    return;
                }
                open(activity, function, bid, unitNid, unitTitle, gradeList);
            });
            panel.addView(item);
        }
        return panel;
    }

    private void open(Activity activity, int function, String bid, String nid, String title, ArrayList<Grade> gradeList) {
        if (function == 3) {
            SharePreferenceUtils.setString(activity, "FUNCTION_IS_STATUS", "tingxi");
            PageSkippingUtil.startXXYYFunction("TX", title, bid, nid, 0, 0);
            return;
        }
        Class<?> screen = function == 0 ? SpokenTextNewActivity.class
                : function == 1 ? SpokenLanguageNewActivity.class : BeidanciHomeActivity.class;
        SharePreferenceUtils.setString(activity, "FUNCTION_IS_STATUS",
                function == 0 ? "kewen" : function == 1 ? "fuduji" : "beidanci");
        Intent intent = new Intent(activity, screen);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        intent.putExtra("gradeList", gradeList);
        activity.startActivity(intent);
    }
}
