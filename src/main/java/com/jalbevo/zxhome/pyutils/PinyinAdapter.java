/*
 * Feeds a list or grid with pinyin cells built from strings of the form "first second": each
 * two-token entry becomes a PinyinPronunciation cell, and every other entry becomes an empty
 * LinearLayout spacer. A flag map keyed by entry string decides which cells are drawn as playing.
 * play sets a flag and reset clears them all, and both redraw through notifyDataSetChanged. While
 * a cell is playing, getView posts its position and play-state icon to the supplied Handler, which
 * animates the icon. An idle cell cancels that message and shows a fixed icon.
 */
package com.jalbevo.zxhome.pyutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.pyutils.view.PinyinPronunciation;
import com.obvovik.xxyw.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class PinyinAdapter extends BaseAdapter {

    /**
     * Raw entries. One with two tokens split by a single space is shown as a pronunciation cell;
     * anything else, including "", becomes a spacer.
     */
    private String[] pinyin;
    /**
     * Playing flag per entry string, so duplicate strings share one flag. Every entry starts
     * false.
     */
    private Map<String,Boolean> pinyinMap;
    private Context context;
    /**
     * Offset added to the position when picking a colour, so several adapters can continue one
     * colour sequence.
     */
    private int start;
    private Handler mHandler;

    public PinyinAdapter(Context context, String[] pinyin,int start,Handler mHandler) {
        this.context = context;
        pinyinMap = new HashMap<>();
        for (String s : pinyin) {
            pinyinMap.put(s,false);
        }
        this.pinyin = pinyin;
        this.start = start;
        this.mHandler = mHandler;
    }

    public void reset(){
        for (String s : pinyinMap.keySet()) {
            pinyinMap.put(s,false);
        }
        notifyDataSetChanged();
    }

    /**
     * Only sets this entry's flag. Entries set earlier stay playing until reset is called.
     */
    public void play(int position){
        pinyinMap.put(pinyin[position],true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pinyin.length;
    }

    @Override
    public String getItem(int position) {
        // Returns the first token, so "a b" gives "a". An empty entry returns "" directly.
        return !"".equals(pinyin[position])?pinyin[position].split(" ")[0]:"";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String[] py = pinyin[position].split(" ");
        if (py.length==2) {
            // A recycled spacer can't be cast to PinyinPronunciation, so it is replaced just like
            // a missing view.
            if (convertView == null || convertView instanceof LinearLayout) {
                convertView = new PinyinPronunciation(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 65));
                if (Constant.isPad(context)){
                    layoutParams = new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.FILL_PARENT, UIUtils.dip2px(context, 80));
                }
                convertView.setLayoutParams(layoutParams);
            }

            PinyinPronunciation pinyinPronunciation = (PinyinPronunciation) convertView;
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.pinyintools);
            pinyinPronunciation.setContent(py[0],py[1],
                    typedArray.getColor((start + position) % typedArray.length(), 0));
            ImageView playStateIcon = pinyinPronunciation.findViewById(R.id.pinyintool_playstateicon);

            if (pinyinMap.get(pinyin[position])) {
                pinyinPronunciation.setActivated(true);
                // Clearing any pending message for this position first keeps one animation loop
                // per cell when getView runs again for it.
                if (mHandler!=null && mHandler.hasMessages(position)) {
                    mHandler.removeMessages(position);
                }
                // arg1 0 starts the handler's frame count, and the first frame shows after 200 ms.
                Message message = Message.obtain();
                message.what = position;
                message.arg1 = 0;
                message.obj = playStateIcon;
                if (mHandler!=null)
                    mHandler.sendMessageDelayed(message, 200);
            } else {
                pinyinPronunciation.setActivated(false);
                // Idle cell: its animation message is cancelled and the still icon sz_play3 is
                // shown.
                if (mHandler!=null && mHandler.hasMessages(position)) {
                    mHandler.removeMessages(position);
                }
                playStateIcon.setBackground(BitMapUtils.getDrawable(context, R.mipmap.sz_play3));
            }
        }else {
            // Mirror of the earlier check: a recycled pronunciation cell is swapped for a plain
            // spacer of the same height, 65 dp or 80 dp on pads.
            if (convertView == null || convertView instanceof PinyinPronunciation) {
                convertView = new LinearLayout(context);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, UIUtils.dip2px(context, 65));
                if (Constant.isPad(context)){
                    layoutParams = new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.FILL_PARENT, UIUtils.dip2px(context, 80));
                }
                convertView.setLayoutParams(layoutParams);
            }
        }

        return convertView;
    }
}
