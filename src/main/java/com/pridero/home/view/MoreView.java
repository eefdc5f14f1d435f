/*
 * Bottom "more" panel of seven study entries that all share one click listener. That listener
 * waits for the CheckLoginUtil callback, maps the clicked view id to a MoreEnum and posts it as a
 * sticky EventMore on the default EventBus. Navigation is left to whichever subscriber handles
 * that event.
 */
package com.pridero.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pridero.home.R;
import com.pridero.home.bean.EventMore;
import com.pridero.home.bean.MoreEnum;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CheckLoginUtil;
import com.pridero.library2019.utils.CustomUtils;

import org.greenrobot.eventbus.EventBus;

public class MoreView extends LinearLayout {

    public MoreView(Context context) {
        this(context, null);
    }

    public MoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates directly into this LinearLayout, so the ids below are found on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_indexbottom_more, this);
        // clickItemListener is declared below, but field initializers run right after super() and
        // before the rest of this body, so it is not null here.
        findViewById(R.id.ll_more_rumen).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_kouyu).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_tingli).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_yufa).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_danci).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_yuedu).setOnClickListener(clickItemListener);
        findViewById(R.id.ll_more_xingainian).setOnClickListener(clickItemListener);
    }

    private OnClickListener clickItemListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {

            // The mapping and post happen only inside checkComplete, so nothing is sent if that
            // callback never runs.
            CheckLoginUtil.setCheckLoginUtil(getContext(), new CheckLoginUtil.OnCallBack() {
                @Override
                public void checkComplete() {
                    MoreEnum moreEnum = null;
                    if (v.getId() == R.id.ll_more_rumen) {
                        moreEnum = MoreEnum.rumen;
                    } else if (v.getId() == R.id.ll_more_kouyu) {
                        moreEnum = MoreEnum.kouyu;
                    } else if (v.getId() == R.id.ll_more_tingli) {
                        moreEnum = MoreEnum.tingli;
                    } else if (v.getId() == R.id.ll_more_yufa) {
                        moreEnum = MoreEnum.yufa;
                    } else if (v.getId() == R.id.ll_more_danci) {
                        moreEnum = MoreEnum.danci;
                    } else if (v.getId() == R.id.ll_more_yuedu) {
                        moreEnum = MoreEnum.yuedu;
                        // When the supervise status for CHENK_JIAOYU is set, the yuedu and
                        // xingainian entries switch to yuedu2 and xingainian2.
                        if (CustomUtils.isSuperviseStatus(getContext(), Constants.CHENK_JIAOYU)) {
                            moreEnum = MoreEnum.yuedu2;
                        }
                    } else if (v.getId() == R.id.ll_more_xingainian) {
                        moreEnum = MoreEnum.xingainian;
                        if (CustomUtils.isSuperviseStatus(getContext(), Constants.CHENK_JIAOYU)) {
                            moreEnum = MoreEnum.xingainian2;
                        }
                    }
                    // An id outside the seven registered ones leaves moreEnum null and posts
                    // nothing.
                    if (moreEnum != null) {
                        // Sticky posting keeps the latest EventMore, so a subscriber that
                        // registers later still receives it.
                        EventBus.getDefault().postSticky(new EventMore(moreEnum));
                    }

                }
            });


        }
    };
}
