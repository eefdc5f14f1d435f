/*
 * Shows grade choices as a three-column grid on a white panel at the top center of a full-size
 * overlay. Picking a grade marks it as selected in the adapter and reports it through
 * DataLoadInterFace.end. A tap anywhere outside the panel reports an empty string.
 * setViewInterFace must be called before either kind of tap, because both callbacks use the stored
 * interface directly.
 */
package com.pridero.xxsx.definition.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.adapter.GradeSelectAdapter;

public class GradeSelect extends RelativeLayout {
    private DataLoadInterFace mDataLoadInterFace;

    public GradeSelect(Context context, String[] grades, String select) {
        super(context);

        LinearLayout llContent = new LinearLayout(getContext());
        RelativeLayout.LayoutParams llContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llContentParams.addRule(CENTER_HORIZONTAL);
        llContent.setBackgroundColor(getResources().getColor(R.color.ffffff));
        // The full-size background has no click listener, so taps on it fall through to this
        // view's own listener, which dismisses with an empty string.
        LinearLayout llBackgroud = new LinearLayout(getContext());
        llBackgroud.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(llBackgroud);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setLayoutParams(llContentParams);
        // This empty listener consumes taps on the panel, so they do not reach the outer dismiss
        // listener.
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截点击事件
            }
        });
        addView(llContent);

        GridView gvGradeSelect = new GridView(getContext());
        LinearLayout.LayoutParams gvGradeSelectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gvGradeSelect.setLayoutParams(gvGradeSelectParams);
        // The left padding is a quarter of the screen width left over after 315dp. For example, on
        // a 1080px screen at density 3, 315dp is 945px, and (1080 - 945) / 4 gives 33 with integer
        // division.
        gvGradeSelect.setPadding((UIUtils.getScreenW()-UIUtils.dip2px(getContext(),315))/4,UIUtils.dip2px
                (getContext(),23),0,UIUtils.dip2px(getContext(),23));
        gvGradeSelect.setNumColumns(3);
        gvGradeSelect.setVerticalSpacing(UIUtils.dip2px(getContext(), 22));
        GradeSelectAdapter adapter = new GradeSelectAdapter(getContext(), grades, select);
        gvGradeSelect.setAdapter(adapter);
        gvGradeSelect.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvGradeSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is updated before the callback, so the grid already shows the new
                // selection when end runs.
                String select = adapter.getItem(i);
                adapter.setSelect(select);
                mDataLoadInterFace.end(select);
            }
        });
        llContent.addView(gvGradeSelect);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataLoadInterFace.end("");
            }
        });

    }

    /**
     * Must be set before the user taps, because both click handlers call the interface without a
     * null check.
     */
    public void setViewInterFace(DataLoadInterFace mDataLoadInterFace) {
        this.mDataLoadInterFace = mDataLoadInterFace;
    }

    public interface DataLoadInterFace {
        void end(String message);
    }
}
