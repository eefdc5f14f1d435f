/*
 * Lists spoken sentences with their scores. Each TextContentBean's English is shown in a
 * PartColorTextView, colored word by word from hscolorMap, which is keyed by the sentence text.
 * The score comes from fenshuMap, which is keyed by row position. Tapping a row builds a wav path
 * from the storage root and the row position and hands it to the registered ClicPalyListener. Rows
 * use the custom SpokenViewHolder so their child views are looked up only once.
 */
package com.example.yyfunction.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.selfview.PartColorTextView;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 听说adapter
 */

public class LanguageNewFinishAdapter extends BaseQuickAdapter<TextContentBean, LanguageNewFinishAdapter.SpokenViewHolder> {


    private Activity mActivity;
    private HashMap<String, Object> hscolorMap;

    /**
     * Both maps are kept by reference, so the caller's later changes to them show up on the next
     * bind.
     */
    public LanguageNewFinishAdapter(int layoutResId, ArrayList<TextContentBean> data, Activity activity, HashMap<Integer, Integer> frssMap, HashMap<String, Object> hscolorMap) {
        super(layoutResId, data);
        this.mActivity = activity;
        fenshuMap = frssMap;
        this.hscolorMap = hscolorMap;
        if (CustomUtils.isPad(mActivity)) {
            isPad = true;
        }
    }

    private boolean isPad = false;
    private int type = -1;

    /**
     * The initializer runs before the constructor body, so the constructor's assignment of frssMap
     * replaces this empty map.
     */
    private HashMap<Integer, Integer> fenshuMap = new HashMap<>();

    @Override
    protected void convert(final SpokenViewHolder helper, TextContentBean item) {

        final int position = helper.getLayoutPosition();
        final String str = item.getEn();
        helper.tvTitle.setText(str);
        // Scores are looked up by layout position, so they follow row order, not items.
        final Integer score = fenshuMap.get(position);

        // The stored value is cast unchecked to a map of word to color. A missing entry leaves the
        // empty map, which falls through to single-color text.
        Object wordColors = hscolorMap.get(str);

        HashMap<String, String> hashMap = new HashMap<>();
        if (wordColors != null) {
            hashMap = (HashMap<String, String>) wordColors;
        }

        // A non-empty color map colors the sentence word by word; otherwise the whole sentence is
        // drawn in c303030.
        if (hashMap != null && hashMap.entrySet().size() > 0) {
            helper.tvTitle.setPartText(str, hashMap, R.color.c303030);
        } else {
            helper.tvTitle.setPartText(str, "", mActivity.getResources().getColor(R.color.c303030), mActivity.getResources().getColor(R.color.c303030));
        }


        // The threshold is inclusive: a score of 70 is drawn in fe5a00 and 69 in ffcb2f.
        if (score != null) {
            if (score >= 70) {
                helper.tvFenshu.setTextColor(mContext.getResources().getColor(R.color.fe5a00));
            } else {
                helper.tvFenshu.setTextColor(mContext.getResources().getColor(R.color.ffcb2f));
            }
        } else {
            helper.tvFenshu.setTextColor(mContext.getResources().getColor(R.color.ffcb2f));
            // This runs after the coloring above and overrides it, so an unscored sentence is
            // drawn entirely in grey cfcfcf.
            helper.tvTitle.setPartText(str, "", mActivity.getResources().getColor(R.color.cfcfcf), mActivity.getResources().getColor(R.color.cfcfcf));
        }


        // A missing score is shown as "0".
        Integer integer = score == null ? 0 : score;

        helper.tvFenshu.setText(String.valueOf(integer));


        // The listener is recreated on each bind and captures this row's position. For row 3, the
        // path is the result of checkFilePath followed by "wav/3.wav".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnClicPalyListener has been called.
                if (listener != null) {
                    String fileName = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
                    fileName = fileName + "wav/" + position + ".wav";
                    listener.onPlay(fileName, position);
                }
            }
        });

        // The icon's grey filter is reapplied on every bind, so recycled rows do not keep another
        // tint.
        helper.itemnewFinishIv.setColorFilter(mContext.getResources().getColor(R.color.cacacac));//默认没选中

    }


    /**
     * Looks up the title, score, icon and container views once when the row is created, so convert
     * can use the fields directly.
     */
    class SpokenViewHolder extends BaseViewHolder {


        private final PartColorTextView tvTitle;
        private TextView tvFenshu;
        private ImageView itemnewFinishIv;
        private RelativeLayout itemfinishRetal;

        public SpokenViewHolder(View view) {
            super(view);
            itemnewFinishIv = (ImageView) view.findViewById(R.id.itemnewFinishIv);
            tvTitle = (PartColorTextView) view.findViewById(R.id.itemfinishnewtv);
            tvFenshu = (TextView) view.findViewById(R.id.itemfinishnewfenshu);
            itemfinishRetal = (RelativeLayout) view.findViewById(R.id.itemfinishRetal);
        }
    }


    ClicPalyListener listener;

    public void setOnClicPalyListener(ClicPalyListener listener) {
        this.listener = listener;
    }

    /**
     * Only onPlay is called in this adapter.
     */
    public interface ClicPalyListener {
        void onPlay(String path, int position);

        void onPuse();
    }

}
