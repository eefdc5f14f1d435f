/*
 * A fixed-size panel that lays a background image under an inset ListView of Text entries served
 * by TextListAdapter. A tap is offered to TextSelectListener, and the row is highlighted only if
 * the listener returns true. setSelected highlights a row from code and scrolls to it once the
 * list has had a chance to lay out.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.TextListAdapter;

import java.util.List;

/**
 * @类名: TextListView
 * @描述: 课文目录列表控件
 */

public class TextListView extends RelativeLayout {
    private ListView lvTextList;
    private TextListAdapter adapter;
    
    public TextListView(Context context, List<Text> data, final TextSelectListener textSelectListener){
        super(context);

        // Integer division: 1920/1080 gives 1 and keeps 440dp, 2400/1080 gives 2 and switches to
        // 530dp, and landscape gives 0.
        int h = UIUtils.dip2px(context,440);
        int a = UIUtils.getScreenH()/UIUtils.getScreenW();
        if(a>1){
            h = UIUtils.dip2px(context,530);
        }
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(UIUtils.dip2px(context,339),h));

        ImageView bg = new ImageView(context);
        bg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        bg.setBackground(BitMapUtils.getDrawable(context,R.mipmap.ydkw_mldw));
        addView(bg);

        lvTextList = new ListView(context);
        // The list sits 32dp from the left and is 267dp wide, leaving 40dp on the right of the
        // 339dp panel, with 61dp top and 42dp bottom insets over the background.
        LayoutParams params = new LayoutParams(UIUtils.dip2px(context,267),LayoutParams.MATCH_PARENT);
        params.leftMargin = UIUtils.dip2px(context,32);
        params.topMargin = UIUtils.dip2px(context,61);
        params.bottomMargin = UIUtils.dip2px(context,42);
        lvTextList.setLayoutParams(params);
        lvTextList.setBackground(context.getResources().getDrawable(R.drawable.border_c10_solid_ffffff));
        // A transparent selector, so the only highlight is the one the adapter draws from its
        // select position.
        lvTextList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        addView(lvTextList);

        adapter = new TextListAdapter(context,data);
        lvTextList.setAdapter(adapter);

        //点击listView其中的一项
       lvTextList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener can veto a tap; on false the previous highlight stays.
                if(textSelectListener.onTextSelect(i)) {
                    adapter.setSelectPosition(i);
                }
            }
        });
    }

    public void setSelected(int position){
        adapter.setSelectPosition(position);
        // Posting delays the scroll until the list has handled pending work. The position is read
        // when the runnable runs, so the latest setSelected wins.
        lvTextList.post(new Runnable() {
            @Override
            public void run() {
                lvTextList.smoothScrollToPosition(adapter.getSelectPosition());
            }
        });
    }

    /**
     * 课文
     */
    public static class Text{
        /**
         * A plain holder for one list entry; both values are fixed at construction.
         */
        String title;
        boolean isFree;

        public Text(String title, boolean isFree) {
            this.title = title;
            this.isFree = isFree;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFree() {
            return isFree;
        }
    }

    /**
     * 课文选中监听器
     */
    public interface TextSelectListener{
        /**
         * 课文选中
         * @param position 选中位置
         * @return false:不可选中、true:可选中
         */
        boolean onTextSelect(int position);
    }
}
