/*
 * Builds a coloured title bar with centred title text and an optional back button on the left that
 * finishes the given activity. The constructor stores its flags before InitView, which reads them,
 * and then sets the background.
 */
package com.obvovik.zhongxue.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

public class BackView extends RelativeLayout {
    Context mContext;
    Activity mActivity;
    ImageView iv_back;
    Boolean bShowBack;
    int type,textcolor;
    /**
     * ResourceId and TextColor are color resource ids; bType picks the back icon and bshowback
     * decides whether the back area is added at all.
     */
    public BackView(Activity mActivity,Context context, String TextContent, int ResourceId, int bType,boolean bshowback,int TextColor) {
        super(context);
        this.mActivity=mActivity;
        mContext=context;
        bShowBack=bshowback;
        type=bType;
        textcolor=TextColor;
        InitView(TextContent);
        setBackgroundColor(mActivity.getResources().getColor(ResourceId));
    }
    void InitView(String TextContent){
        RelativeLayout ReturnLy = new RelativeLayout(mContext);//return 利用布局
        LayoutParams RLy_p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RLy_p.addRule(RelativeLayout.CENTER_VERTICAL);
        ReturnLy.setLayoutParams(RLy_p);
        // When bshowback is false, the back area is still built and given its listener but never
        // added, so there is nothing to tap.
        if (bShowBack)
            addView(ReturnLy);
        ReturnLy.setOnClickListener(new backClick());

        iv_back = new ImageView(mContext);//return iv
        ReturnLy.addView(iv_back);
        RelativeLayout.LayoutParams iv_backP = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        iv_backP.leftMargin = UIUtils.dip2px(mContext, 12);
        iv_back.setLayoutParams(iv_backP);
        // Any type other than 1 or 2 leaves the back icon without a drawable.
        if (type==1)
            iv_back.setBackgroundResource(R.drawable.return_b);
        else if (type==2)
            iv_back.setBackgroundResource(R.drawable.return_w);


        TextView TV = new TextView(mContext);//tilte tv
        addView(TV);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not in the space beside the back area.
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        TV.setLayoutParams(p);
        TV.setText(TextContent);
        TV.setTextColor(mContext.getResources().getColor(textcolor));
        TV.setTextSize(UIUtils.px2sp(mContext,34));
    }
    class backClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Finishes the activity passed to the constructor, not the context.
            mActivity.finish();
        }
    }
}
