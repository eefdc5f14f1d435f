/*
 * Builds the English catalogue tool panel for one unit: it inflates a phone or pad layout, shows
 * or hides the dictation, word, text, repeater and point-read entries, and attaches click handlers
 * that gate each entry on free or VIP flags. A single shared instance keeps the last context and
 * scStatus, and both getToolView and the click handlers read those fields through hasWord and
 * hasText. Each allowed click first saves the unit ids to preferences through setSPdata2, where
 * that handler calls it, then a goto method posts a UMUtils event, records FUNCTION_IS_STATUS and
 * starts the target screen. A blocked click is passed to CallBack.showPayMenu instead.
 */
package com.example.yyfunction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.oldv1.activity.SpokenLanguageActivity;
import com.example.yyfunction.oldv1.activity.SpokenTextActivity;
import com.example.yyfunction.oldv1.activity.TingXieHomeActivity;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.jalbevo.xx_pr.activity.PRActivity;

import java.util.ArrayList;

/**
 * @Description: 英语目录页面的工具view(听写、单词、课文、复读机、点读)
 */
public class YYCatalogueToolView {
    /**
     * The one shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static YYCatalogueToolView toolView;

    /**
     * Overwritten on every getToolView call, so handlers and checkVip use the context of the most
     * recent call, not necessarily the one their view was built with.
     */
    private Context context;
    // 用于判断是否隐藏单词、课文
    private String scStatus;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private YYCatalogueToolView() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized YYCatalogueToolView getInstance() {
        if (toolView == null) {
            toolView = new YYCatalogueToolView();
        }
        return toolView;
    }

    /**
     * Receives the clicked view whenever an entry is tapped without free access or the matching
     * VIP flag.
     */
    public interface CallBack {
        void showPayMenu(View view);
    }

    /**
     * Returns a fresh panel for one unit; uPotion, cPotion and gradeList are only forwarded as
     * extras to the target screens. scStatus "400" hides words and "500" hides text, through
     * hasWord and hasText.
     */
    public View getToolView(Context context, View scatterView, String title, String unitTitle, String isDc,
                            String mark, String bid, String nid, String pid, String isFree, int uPotion, int cPotion,
                            CallBack callBack, ArrayList<Grade> gradeList, String scStatus) {

        // Stored on the shared instance, so listeners from an earlier panel read whatever scStatus
        // the latest call stored.
        this.context = context;
        this.scStatus = scStatus;
        View bgView;
        // The pad layout shows texts and repeater as separate buttons, while the phone layout
        // groups them in ll_video_kw, so later visibility code branches on the same check.
        if (CustomUtils.isPad(context)) {
            bgView = LayoutInflater.from(context).inflate(R.layout.item_stub1_rightcontent_pad, null);
        } else {
            bgView = LayoutInflater.from(context).inflate(R.layout.item_stub1_rightcontent, null);
        }
        // Starts the point-read VIP check; isxxPdVip keeps its previous value, false at first,
        // until checkComplete sets it.
        checkVip();
        LinearLayout tv_video_tx = bgView.findViewById(R.id.tv_video_tx);//听写
        LinearLayout tv_video_kw = bgView.findViewById(R.id.tv_video_kw);//课文
        LinearLayout tv_video_fd = bgView.findViewById(R.id.tv_video_fd);//复读机
        LinearLayout tv_video_dc = bgView.findViewById(R.id.tv_video_dc);//单词


        LinearLayout ll_video_dc = bgView.findViewById(R.id.ll_video_dc);//单词大布局
        LinearLayout ll_video_kw = bgView.findViewById(R.id.ll_video_kw);//课文、复读机大布局
        LinearLayout ll_video_layou = bgView.findViewById(R.id.ll_video_layou);//空布局

        View view_dc_kw = bgView.findViewById(R.id.view_dc_kw);//课文、复读机大布局的分割线（展示）
        View view_nodc_kw = bgView.findViewById(R.id.view_nodc_kw);//课文、复读机大布局的分割线（不展示）

        // The root starts hidden when there are no words; the branches below make it visible again
        // if texts exist, so overall it is shown when words or texts exist.
        if (!hasWord(isDc)) {
            bgView.setVisibility(View.GONE);
        } else {
            bgView.setVisibility(View.VISIBLE);
        }

        // For example, mark "0,1" hides the text group, while mark "1,0" with isDc "0" keeps texts
        // and repeater and hides the word parts.
        if (!hasText(mark, isDc)) {
            if (!CustomUtils.isPad(context)) {
                ll_video_kw.setVisibility(View.GONE);
            } else {
                tv_video_kw.setVisibility(View.GONE);
                tv_video_fd.setVisibility(View.GONE);
            }
        } else {
            if (!CustomUtils.isPad(context)) {
                ll_video_kw.setVisibility(View.VISIBLE);
                //如果没有单词那么就展示两个按钮
                if (!hasWord(isDc)) {
                    //需要显示课文、复读机，需要隐藏单词
                    ll_video_dc.setVisibility(View.GONE);
                    // With the word block gone, the divider variant without words is used and the
                    // empty filler layout is shown to keep the row balanced.
                    view_dc_kw.setVisibility(View.GONE);
                    view_nodc_kw.setVisibility(View.VISIBLE);
                    ll_video_layou.setVisibility(View.VISIBLE);
                    bgView.setVisibility(View.VISIBLE);
                } else {
                    view_dc_kw.setVisibility(View.VISIBLE);
                    view_nodc_kw.setVisibility(View.GONE);
                    ll_video_layou.setVisibility(View.GONE);

                }

            } else {
                tv_video_kw.setVisibility(View.VISIBLE);
                tv_video_fd.setVisibility(View.VISIBLE);
                //如果没有单词那么就展示两个按钮
                if (!hasWord(isDc)) {
                    //需要显示课文、复读机，需要隐藏听写、单词
                    tv_video_tx.setVisibility(View.GONE);
                    // On pad the dictation and word buttons are hidden individually because there
                    // is no grouped word layout.
                    tv_video_dc.setVisibility(View.GONE);
                    bgView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Shows unitTitle, while title is what gets passed on to the target screens.
        TextView tv_item_video_titles = bgView.findViewById(R.id.tv_item_video_titles);//标题
        tv_item_video_titles.setText(unitTitle);

        /**
         * 听写
         */
        tv_video_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on click because a tapped entry can still be visible when words
                // are missing, for example on pad when no texts exist either.
                if (!hasWord(isDc)) {
                    ToastUtils.showShort(context, "暂无单词");
                    return;
                }

                // Dictation uses its own rule: free, Constants.IsVip, or Constants.IsTxVip only
                // while Constant.XX_ZX is not "1"; the other entries test Constant.IsVip.
                if (isFree(isFree) ||
                        Constants.IsVip ||
                        (Constants.IsTxVip && !TextUtils.equals("1", Constant.XX_ZX))) {
                    setSPdata2(view.getContext(), title, bid, nid, pid);

                    // pid不为0时传pid，否则传nid
                    if (pidToNid(pid)) {
                        // pidToNid is true when pid is not "0", so pid "12" is passed, while pid
                        // "0" falls back to nid.
                        gotoTingXie(view.getContext(), title, bid, pid, uPotion, cPotion, gradeList);
                    } else {
                        gotoTingXie(view.getContext(), title, bid, nid, uPotion, cPotion, gradeList);
                    }
                } else {
                    callBack.showPayMenu(view);
                }
            }
        });

        tv_video_dc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasWord(isDc)) {
                    ToastUtils.showShort(context, "暂无单词");
                    return;
                }

                /*******背单词***********************/
                if (isFree(isFree) || Constant.IsVip) {
                    // Saves the unit before navigating so the target screen can read bid0, nid0,
                    // pid0 and unitTitle0 from preferences.
                    setSPdata2(v.getContext(), title, bid, nid, pid);
                    // pid不为0时传pid，否则传nid
                    if (pidToNid(pid)) {
                        gotoBeiDanci(v.getContext(), title, bid, pid, uPotion, cPotion, gradeList);
                    } else {
                        gotoBeiDanci(v.getContext(), title, bid, nid, uPotion, cPotion, gradeList);
                    }

                } else {
                    callBack.showPayMenu(v);
                }
            }
        });

        tv_video_kw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text and repeater ignore pid and always forward nid.
                if (!hasText(mark, isDc)) {
                    ToastUtils.showShort(context, "暂无课文");
                    return;
                }

                // Only isFree and Constant.IsVip unlock the text reader; the dictation-only VIP
                // flag does not apply here.
                if (isFree(isFree) || Constant.IsVip) {
                    setSPdata2(view.getContext(), title, bid, nid, pid);
                    gotoKeWen(view.getContext(), title, bid, nid, uPotion, cPotion, gradeList);
                } else {
                    callBack.showPayMenu(view);
                }
            }
        });

        // Repeater shares the text availability and access rule, but gotoFuDuJi picks its own
        // destination.
        tv_video_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasText(mark, isDc)) {
                    ToastUtils.showShort(context, "暂无课文");
                    return;
                }
                if (isFree(isFree) || Constant.IsVip) {
                    setSPdata2(view.getContext(), title, bid, nid, pid);
                    gotoFuDuJi(view.getContext(), title, bid, nid, uPotion, cPotion, gradeList);
                } else {
                    callBack.showPayMenu(view);
                }
            }
        });

        // The point-read card exists only in layouts that declare linear_pd, hence the null check;
        // it is shown only while Constants.XX_ZX is "0".
        LinearLayout mLinearLayout = bgView.findViewById(R.id.linear_pd);//点读
        if (mLinearLayout != null && Constants.XX_ZX.equals("0")) {
            if (scatterView != null) {
                // The external scatterView follows ll_video_kw, so it disappears together with the
                // text group on phone.
                if (ll_video_kw.getVisibility() == View.GONE) {
                    scatterView.setVisibility(View.GONE);
                } else {
                    scatterView.setVisibility(View.VISIBLE);
                }
            }
            mLinearLayout.setVisibility(View.VISIBLE);
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also accepts isxxPdVip, which is whatever checkVip last reported. This
                    // handler does not call setSPdata2.
                    if (isFree(isFree) || Constant.IsVip || isxxPdVip) {
                        if (pidToNid(pid)) {//pid为0的时候传nid
                            // context must be an Activity here, and the chosen id must be numeric:
                            // Integer.parseInt throws NumberFormatException for text such as "" or
                            // "a1".
                            PageSkippingUtil.startStudyActivity((Activity) context, "card_pd", "card_pd" + bid, Integer.parseInt(pid), "");
                        } else {
                            PageSkippingUtil.startStudyActivity((Activity) context, "card_pd", "card_pd" + bid, Integer.parseInt(nid), "");
                        }
                    } else {
                        callBack.showPayMenu(v);
                    }

                }
            });
        } else if (mLinearLayout != null) {
            mLinearLayout.setVisibility(View.GONE);
        }

        //扫点读，入口隐藏
        LinearLayout mLinearpr = bgView.findViewById(R.id.linear_pr);
        // INVISIBLE keeps the entry's space in the layout, unlike GONE, while the scan entry stays
        // hidden.
        mLinearpr.setVisibility(View.INVISIBLE);

        mLinearpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same free or VIP gate as words, with pid preferred over nid by the pidToNid
                // rule.
                if (isFree(isFree) || Constant.IsVip) {
                    setSPdata2(v.getContext(), title, bid, nid, pid);
                    // pid不为0时传pid，否则传nid
                    if (pidToNid(pid)) {
                        gotoPointRead(v.getContext(), title, bid, pid, uPotion);
                    } else {
                        gotoPointRead(v.getContext(), title, bid, nid, uPotion);
                    }
                } else {
                    callBack.showPayMenu(v);
                }
            }
        });
        // The caller adds this view to its own hierarchy; it was inflated with a null parent.
        return bgView;
    }

    /**
     * Shared across panels because the instance is shared; it is only changed by the checkVip
     * callback.
     */
    private boolean isxxPdVip = false;//是否打开了点读vip

    /**
     * 校验是否有点读的vip
     */
    private void checkVip() {
        // The "xx_pd" key asks about the point-read product rather than the general VIP flags.
        CheckVipUtils checkVipUtils = new CheckVipUtils(context, "xx_pd");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                isxxPdVip = isVip;
                // The URL check for "kid_yy" runs only after the VIP result has arrived, inside
                // checkComplete.
                URLCheckUtil.startUrlCheck("kid_yy",context,null);
            }
        });
        // The result arrives through checkComplete, not as a return value, so getToolView
        // continues without waiting for it.
        checkVipUtils.checkVip();
    }

    /**
     * 是否收费
     *
     * @param isFree
     * @return 1 表示免费   true
     */
    private boolean isFree(String isFree) {
        // Only the exact string "1" counts as free; null, "" or "0" all mean paid.
        return "1".equals(isFree);
    }

    /**
     * 是否有单词
     *
     * @param isDc
     * @return 1 表示 有返回单词  true
     */
    private boolean hasWord(String isDc) {
        // scStatus "400" suppresses words no matter what isDc says; otherwise isDc must be exactly
        // "1".
        if ("400".equals(scStatus)) {
            return false;
        }
        return "1".equals(isDc);
    }

    /**
     * 是否有课文
     *
     * @param mark
     * @return mark的第一项为1时表示有课文
     */
    private boolean hasText(String mark, String isDc) {
        // scStatus "500" suppresses texts; isDc is accepted but not consulted.
        if ("500".equals(scStatus)) {
            return false;
        }
        // Guards the split below; a null or empty mark means no texts.
        if (TextUtils.isEmpty(mark)) {
            return false;
        }
        // Only the first comma field counts, so "1" and "1,0" both give true.
        return "1".equals(mark.split(",")[0]);
    }

    //当pid为0时取nid
    private boolean pidToNid(String pid) {
        // Returns true when pid is anything other than "0", including null, and callers then pass
        // pid instead of nid.
        return !"0".equals(pid);
    }

    /**
     * 跳转听写
     */
    private void gotoTingXie(Context context, String title, String bid, String nid, int uPotion, int cPotion, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0,
                "mu_lu_tiao_zhuan_gong_neng",
                UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_听写", bid}), 0);
        // Records which function was opened last, under a single preference key shared by all
        // entries.
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "tingxi");

        // Constant.XX_ZX "1" opens the dictation screen in this app with full extras; any other
        // value goes through PageSkippingUtil with the "TX" code and without gradeList.
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            Intent mIntent1 = new Intent(context, TingXieHomeActivity.class);
            mIntent1.putExtra("title", title);
            mIntent1.putExtra("bid", bid);
            mIntent1.putExtra("nid", nid);
            mIntent1.putExtra("uPotion", uPotion);
            mIntent1.putExtra("cPotion", cPotion);
            mIntent1.putExtra("gradeList", gradeList);
            context.startActivity(mIntent1);
        } else {
            PageSkippingUtil.startXXYYFunction("TX", title, bid, nid, uPotion, cPotion);
        }
    }

    /**
     * 存入当前单元信息的缓存
     *
     * @param context
     * @param title
     * @param bid
     * @param nid
     * @param pid
     */
    private void setSPdata2(Context context, String title, String bid, String nid, String pid) {

        // Each call overwrites the previous unit; no history is kept.
        SharePreferenceUtils.setString(context, "bid0", bid);
        SharePreferenceUtils.setString(context, "nid0", nid);
        SharePreferenceUtils.setString(context, "pid0", pid);
        SharePreferenceUtils.setString(context, "unitTitle0", title);
    }

    /**
     * 跳转课文
     */
    private void gotoKeWen(Context context, String title, String bid, String nid, int uPotion, int cPotion, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0,
                "mu_lu_tiao_zhuan_gong_neng",
                UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_读课文", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "kewen");

        Intent mIntent3;

        // Constant.XX_ZX chooses between the older and newer text screens, which receive the same
        // extras.
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            mIntent3 = new Intent(context, SpokenTextActivity.class);
        } else {
            mIntent3 = new Intent(context, SpokenTextNewActivity.class);
        }

        mIntent3.putExtra("title", title);
        mIntent3.putExtra("bid", bid);
        mIntent3.putExtra("nid", nid);
        mIntent3.putExtra("uPotion", uPotion);
        mIntent3.putExtra("cPotion", cPotion);
        mIntent3.putExtra("gradeList", gradeList);
        context.startActivity(mIntent3);
    }


    /**
     * 跳转复读机
     */
    private void gotoFuDuJi(Context context, String title, String bid, String nid, int uPotion, int cPotion, ArrayList<Grade> gradeList) {

        UMUtils.postUMEventTime(context, 0,
                "mu_lu_tiao_zhuan_gong_neng",
                UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_复读机", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "fuduji");

        // The check reads Constants.XX_ZX, not Constant.XX_ZX; when it is "0" the repeater opens
        // the "ky_xt" study page with a numeric nid and needs an Activity context.
        if (Constants.XX_ZX.equals("0")) {//复读机前往的是具体的口语
            PageSkippingUtil.startStudyActivity((Activity) context, "ky_xt", bid, Integer.parseInt(nid), "");
        } else {
            Intent mIntent2;

            // Otherwise Constant.XX_ZX picks the older or newer spoken-language screen with the
            // same extras.
            if (TextUtils.equals("1", Constant.XX_ZX)) {
                mIntent2 = new Intent(context, SpokenLanguageActivity.class);
            } else {
                mIntent2 = new Intent(context, SpokenLanguageNewActivity.class);
            }
            mIntent2.putExtra("title", title);
            mIntent2.putExtra("bid", bid);
            mIntent2.putExtra("nid", nid);
            mIntent2.putExtra("uPotion", uPotion);
            mIntent2.putExtra("cPotion", cPotion);
            mIntent2.putExtra("gradeList", gradeList);
            context.startActivity(mIntent2);
        }
    }

    /**
     * 跳转背单词
     *
     * @param context
     * @param title
     * @param bid
     * @param nid
     */

    private void gotoBeiDanci(Context context, String title, String bid, String nid, int uPotion, int cPotion, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0,
                "mu_lu_tiao_zhuan_gong_neng",
                UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_背单词", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "beidanci");

        // Word practice has a single destination regardless of XX_ZX.
        Intent mIntent = new Intent(context, BeidanciHomeActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("bid", bid);
        mIntent.putExtra("nid", nid);
        mIntent.putExtra("uPotion", uPotion);
        mIntent.putExtra("cPotion", cPotion);
        mIntent.putExtra("gradeList", gradeList);
        context.startActivity(mIntent);
    }

    /**
     * 点读
     */
    private void gotoPointRead(Context context, String title, String bid, String nid, int uPotion) {
        // Point-read passes only title, ids and uPotion; cPotion and gradeList are not sent.
        Intent intent = new Intent(context, PRActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPotion);
        context.startActivity(intent);
    }

}
