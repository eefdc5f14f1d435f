/*
 * onCreate builds the whole page in code as a RelativeLayout tree. Children are drawn in the order
 * they are added, so the scrolling centre is at the bottom, the title bar is over it, and then
 * come center_rltop, bookSelect and center_toplevel, each filling BaseView. Every field is null
 * until super.onCreate has run. A tap on the title opens bookSelect; either close callback hides
 * it, and only the one with ids goes on to Updata.
 */
package com.obvovik.zhongxue.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.mylibrary.BaseActivity.BasePayActivity;
import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.widget.BookSelect;
import com.obvovik.zhongxue.widget.GradeSelect2;
import com.obvovik.zhongxue.widget.ObservableScrollView;

/**
 * Base of the legacy senior-school video screens: the pay, login and download callbacks of
 * BasePayActivity, and the page they fill, built in code as BaseView (set by the subclass): a title
 * bar (left and right buttons, a centred title with its arrow), below it center_rl with the
 * scrolling column basehome_center, and above everything the layers center_rltop (a bar that sticks
 * under the title), the textbook picker bookSelect (hidden; the title opens it) and center_toplevel
 * (full-screen pickers). Picking a textbook hands its id to Updata.
 */
public class VideoBaseActivity extends BasePayActivity {
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;

    protected RelativeLayout BaseView;
    protected RelativeLayout Base_top_whole_rl;
    protected ImageView Base_imageleft_iv;
    protected ImageView Base_imageright_iv;
    protected LinearLayout Base_top_horizontal_ll;
    protected TextView Base_top_horizontal_tv;
    protected ImageView Base_top_horizontal_iv;
    protected RelativeLayout center_rl;
    protected ObservableScrollView basehome_center_sv;
    protected LinearLayout basehome_center;
    protected RelativeLayout center_rltop;
    protected RelativeLayout center_toplevel;
    protected BookSelect bookSelect;
    protected GradeSelect2 gradeSelect;
    protected GradeSelect2 gradeSelect2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // BaseView is only built here; the activity's content view is not set in this class.
        BaseView = new RelativeLayout(mContext);
        BaseView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseView.setBackgroundColor(getResources().getColor(R.color.f1f1f1));

        Base_top_whole_rl = new RelativeLayout(mContext);
        // The id is needed because center_rl is placed BELOW it; without it the centre would start
        // at the top, under the bar.
        Base_top_whole_rl.setId(R.id.basehome_top_rl);
        Base_top_whole_rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 50)));
        Base_top_whole_rl.setBackgroundColor(getResources().getColor(R.color.ffffff));

        Base_imageleft_iv = new ImageView(mContext);
        Base_imageleft_iv.setId(R.id.basehome_imageleft_iv);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        // Both side buttons are 36 dp squares, centred vertically and 13 dp in from their edges.
        left.leftMargin = UIUtils.dip2px(mContext, 13);
        Base_imageleft_iv.setLayoutParams(left);
        Base_top_whole_rl.addView(Base_imageleft_iv);

        Base_top_horizontal_ll = new LinearLayout(mContext);
        Base_top_horizontal_ll.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, not between the buttons; its width wraps the text, so the
        // arrow sits right after it, 6 dp away.
        title.addRule(RelativeLayout.CENTER_IN_PARENT);
        Base_top_horizontal_ll.setLayoutParams(title);
        Base_top_horizontal_tv = new TextView(mContext);
        Base_top_horizontal_tv.setSingleLine(true);
        Base_top_horizontal_tv.setTextSize(18);
        Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.a000000));
        Base_top_horizontal_ll.addView(Base_top_horizontal_tv);
        Base_top_horizontal_iv = new ImageView(mContext);
        LinearLayout.LayoutParams arrow = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 8));
        arrow.leftMargin = UIUtils.dip2px(mContext, 6);
        Base_top_horizontal_iv.setLayoutParams(arrow);
        Base_top_horizontal_ll.addView(Base_top_horizontal_iv);
        Base_top_whole_rl.addView(Base_top_horizontal_ll);

        Base_imageright_iv = new ImageView(mContext);
        Base_imageright_iv.setId(R.id.basehome_imageright_iv);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        right.rightMargin = UIUtils.dip2px(mContext, 13);
        Base_imageright_iv.setLayoutParams(right);
        Base_top_whole_rl.addView(Base_imageright_iv);

        center_rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        center.addRule(RelativeLayout.BELOW, R.id.basehome_top_rl);
        center_rl.setLayoutParams(center);
        // The scroll view fills center_rl and holds the single column basehome_center.
        basehome_center_sv = new ObservableScrollView(mContext);
        basehome_center_sv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        basehome_center = new LinearLayout(mContext);
        basehome_center.setOrientation(LinearLayout.VERTICAL);
        // Wraps its content, so the column grows with its rows and the scroll view can scroll it.
        basehome_center.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        basehome_center_sv.addView(basehome_center);
        center_rl.addView(basehome_center_sv);

        // Add order is drawing order: the centre first, the title bar over it.
        BaseView.addView(center_rl);
        BaseView.addView(Base_top_whole_rl);

        center_rltop = new RelativeLayout(mContext);
        // No BELOW rule: this layer covers the title bar too, so anything meant to sit under the
        // title must be placed within it by its own params.
        center_rltop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseView.addView(center_rltop);

        // bookSelect is read inside its own callback; by then the constructor has returned and the
        // field is set.
        bookSelect = new BookSelect(mContext, new BookSelect.BookSelectInterFace() {
            @Override
            public void close(String bookID, String BanbenID) {
                bookSelect.setVisibility(View.INVISIBLE);
                Updata(bookID, BanbenID);
            }

            @Override
            public void close() {
                bookSelect.setVisibility(View.INVISIBLE);
            }
        });
        bookSelect.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE, not GONE: the picker keeps its size while hidden and takes no touches.
        bookSelect.setVisibility(View.INVISIBLE);
        BaseView.addView(bookSelect);

        center_toplevel = new RelativeLayout(mContext);
        center_toplevel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, so center_toplevel draws above bookSelect and every other layer.
        BaseView.addView(center_toplevel);

        // The listener is on the whole title group, so a tap on the text or on the arrow opens the
        // picker.
        Base_top_horizontal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setIvClose(false) is called at each opening, before the picker is shown.
                bookSelect.setIvClose(false);
                bookSelect.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A textbook was picked in bookSelect: content is its id, contentTag its edition id. The
     * subclass loads it.
     */
    protected void Updata(String content, String contentTag) {
    }
}
