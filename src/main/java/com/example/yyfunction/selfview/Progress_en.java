/*
 * Horizontal progress indicator: a thin bar on the left and a "current/all" counter pinned to the
 * right, all built in code. The bar holds two weighted children whose weights are the current
 * count and the remaining count, so the filled share is current/all. setTv_all only updates the
 * total, and the bar is resized only inside setTv_current, so the total must be set before the
 * current value for the fill to match.
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.pridero.library2019.utils.UIUtils;

public class Progress_en extends RelativeLayout {
    Context mContext;
    TextView tv_current, tv_all;
    LinearLayout layout_progress1, layout_progress2;
    /**
     * Weight sources for the bar; the defaults give a 1/5 fill even though both labels start at
     * "0".
     */
    int iAll = 5;//总题目数
    int iCurrent = 1;//当前第几道

    public Progress_en(Context context) {
        super(context);
        mContext = context;
        InitView();
    }

    void InitView() {
        LinearLayout layout_index=new LinearLayout(mContext);
        // The id lets the bar be placed LEFT_OF the counter, so the bar stretches over whatever
        // width the counter leaves.
        layout_index.setId(R.id.index1);
        LayoutParams layoutParams_index_1=new LayoutParams(LayoutParams.WRAP_CONTENT
                ,LayoutParams.WRAP_CONTENT);
        layoutParams_index_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams_index_1.addRule( RelativeLayout.CENTER_VERTICAL);
        layout_index.setLayoutParams(layoutParams_index_1);
        addView(layout_index);

        tv_current=new TextView(mContext);
        tv_current.setTextColor(getResources().getColor(R.color.ffffff));
        layout_index.addView(tv_current);
        tv_current.setText("0");

        TextView textView=new TextView(mContext);
        textView.setTextColor(getResources().getColor(R.color.ffffff));
        layout_index.addView(textView);
        textView.setText("/");

        tv_all=new TextView(mContext);
        tv_all.setText("0");
        tv_all.setTextColor(getResources().getColor(R.color.ffffff));
        layout_index.addView(tv_all);


        // Track 5dp high with a 5dp gap before the counter; layout_progress1 is the fill and
        // layout_progress2 the empty rest.
        LinearLayout layout_progress=new LinearLayout(mContext);
        addView(layout_progress);

        LayoutParams layoutParams_progress=new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext,5));
        layoutParams_progress.addRule(CENTER_VERTICAL);
        layoutParams_progress.addRule(RelativeLayout.LEFT_OF, R.id.index1);
        layoutParams_progress.rightMargin=UIUtils.dp2px(mContext,5);
        layout_progress.setLayoutParams(layoutParams_progress);
        layout_progress.setBackgroundResource(R.drawable.border_c5_solid_bae6ff);

        layout_progress1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams_progress1=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // With empty children, the weights split the whole track width, so 1 and 4 give a 20%
        // fill.
        layoutParams_progress1.weight=iCurrent;
        layout_progress1.setLayoutParams(layoutParams_progress1);
        layout_progress.addView(layout_progress1);
        layout_progress1.setBackgroundResource(R.drawable.border_c5_solid_00a2fe_left);


        layout_progress2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams_progress2=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams_progress2.weight=iAll-iCurrent;
        layout_progress2.setLayoutParams(layoutParams_progress2);
        layout_progress.addView(layout_progress2);

    }

    /**
     * Changes only the label and the stored total; the bar keeps its old weights until
     * setTv_current runs.
     */
    public void setTv_all(int all) {
        tv_all.setText(all + "");
        iAll = all;
    }

    public void setTv_current(int current) {
        tv_current.setText(current + "");
        iCurrent = current;
        // Example: all 10, current 3 gives weights 3 and 7, a 30% fill.
        if (iCurrent < iAll) {
            LinearLayout.LayoutParams layoutParams_progress1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams_progress1.weight = iCurrent;
            layout_progress1.setLayoutParams(layoutParams_progress1);
            LinearLayout.LayoutParams layoutParams_progress2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams_progress2.weight = iAll - iCurrent;
            layout_progress2.setLayoutParams(layoutParams_progress2);
        } else {
            // At or past the total, the fill child takes the whole track width and switches to the
            // drawable without the _left suffix.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout_progress1.setBackgroundResource(R.drawable.border_c5_solid_00a2fe);
            layout_progress1.setLayoutParams(layoutParams);
        }
    }
}
