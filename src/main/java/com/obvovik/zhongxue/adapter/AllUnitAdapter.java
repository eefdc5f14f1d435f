/*
 * Builds the rows of a ListView of course videos in code, from a list of string maps whose "Type"
 * picks one of three layouts: a centred title, a row with one video tile, or a row with two tiles.
 * Cover images are downloaded over HTTP by AsyncTasks and kept as soft references keyed by URL. A
 * second map marks each URL already requested, so one adapter starts at most one download per URL.
 * A click on a tile either opens VideoPlayerActivity with the video and teacher extras or shows a
 * pay menu. The choice depends on setVip, which also enables clicks, and on whether the tile's VIP
 * badge is showing.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Pay.PayBoxMenu;
import com.pridero.library2019.bean.getProductXML;
import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.Interface.PayBoxListener;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.activitys.AllUniteActivity_GZ;
import com.obvovik.zhongxue.activitys.VideoPlayerActivity;
import com.obvovik.zhongxue.widget.RoundedImageView;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row map needs a non-null "Type" key. Title rows read "Name". Other rows read "VideoName",
 * "VideoImage" and "progress", and clicks read "Vid", "Vkname" and "TeacherID". Two-tile rows also
 * read the same keys with a "2" suffix. Any type other than "title" or "item1" is laid out as a
 * two-tile row.
 */
public class AllUnitAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list object itself, so later
     * edits the caller makes to that list are what getCount and getView read.
     */
    List<Map<String, String>> lst = new ArrayList<Map<String, String>>();
    /**
     * These three holder fields are shared by every row of their kind and are overwritten on each
     * bind. After a getView call they point at the row bound most recently, not at any particular
     * position.
     */
    ViewHolder_title mViewHolder_title;
    ViewHolder_item1 mViewHolder_item1;
    ViewHolder_item2 mViewHolder_item2;
    List<Map<String, String>> lst_teacher;
    /**
     * Counts the video tiles bound since the last getCount call: one per single-tile row and two
     * per two-tile row. A value of 0 marks the first tile bound after a recount, and that tile is
     * treated differently for the badge and the progress label.
     */
    int flag = 0;
    /**
     * Tile total recomputed by getCount, with 2 for a two-tile row, 1 for a single-tile row and 0
     * for a title. Nothing in this class reads it back.
     */
    int totalNum = 0;
    /**
     * Horizontal gap placed before each 150dp tile, so two tiles and their two gaps share the
     * screen width.
     */
    int leftmargin = 0;
    /**
     * Starts true, so every tile is playable and every badge hidden until setVip says otherwise.
     */
    boolean bIsVip = true;
    PayBoxListener mPayBoxListener;
    ListView mListView;
    String path_local;
    /**
     * Clicks on tiles do nothing until setVip has been called at least once.
     */
    boolean CanClick = false;

    /**
     * Every download task this adapter has started. Entries are added and never removed, so
     * StopLoading cancels finished tasks again as well; cancelling a finished AsyncTask has no
     * effect.
     */
    List<BitmapWorkerTask> lst_Bit = new ArrayList<BitmapWorkerTask>();

    public AllUnitAdapter(Context context, List<Map<String, String>> list, List<Map<String, String>> list_t, ListView listView) {
        this.mContext = context;
        this.lst = list;
        this.lst_teacher = list_t;
        this.mListView = listView;
        // For example, on a 1080px-wide screen at density 3, 324dp is 972px, so each gap is (1080
        // - 972) / 3 = 36px.
        leftmargin = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 324)) / 3;
    }

    /**
     * Passes true to cancel, so a task blocked in a download is interrupted. A cancelled task does
     * not run onPostExecute.
     */
    public void StopLoading() {
        for (int i = 0; i < lst_Bit.size(); i++) {
            lst_Bit.get(i).cancel(true);
        }
    }

    public void setPath(String s) {
        path_local = s;
    }

    /**
     * Besides storing the VIP state, this is the only place that enables clicks, so a caller has
     * to call it before taps open a video or a pay menu.
     */
    public void setVip(boolean b) {
        bIsVip = b;
        CanClick = true;
    }

    @Override
    public int getCount() {
        // ListView calls getCount before laying out rows, so resetting flag here restarts the
        // first-tile rule for the next round of binding.
        totalNum = 0;
        flag = 0;
        for (int i = 0; i < lst.size(); i++) {
            // The cast needs every element to be a HashMap, and "Type" must be present, or this
            // throws.
            HashMap<String, String> hashMap = (HashMap<String, String>) lst.get(i);
            if (hashMap.get("Type").equals("item2"))
                totalNum += 2;
            else if (hashMap.get("Type").equals("item1"))
                totalNum++;
        }
        // Returns the number of rows, not tiles. A list holding one title and two two-tile rows
        // gives 3 here while totalNum becomes 4.
        return lst.size();
    }

    @Override
    public Object getItem(int i) {
        return lst.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values getItemViewType can return. ListView therefore hands each
        // builder only a recycled view that the same builder made, which is why the getTag casts
        // in title, item1 and item2 hold.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: "title" gives 0 and "item1" gives 1. Every other value, including an unexpected
        // one, gives 2. A missing "Type" throws a NullPointerException.
        String type = lst.get(position).get("Type");
        if (type.equals("title")) {
            return 0;
        } else if (type.equals("item1")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The block after the second test acts as the else branch, so type 1 builds a single-tile
        // row.
        int type = getItemViewType(i);
        if (type == 0)
            return title(i, view);
        else if (type == 2)
            return item2(i, view);
        {
            return item1(i, view);
        }
    }

    View title(int i, View view) {

        // A null view means ListView has no recycled title row, so the whole view tree is built
        // once and its parts are saved in a holder on the root's tag.
        if (view == null) {
            mViewHolder_title = new ViewHolder_title();
            mViewHolder_title.layout_title = new RelativeLayout(mContext);
            AbsListView.LayoutParams mLayoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            mViewHolder_title.layout_title.setLayoutParams(mLayoutParams);
            view = mViewHolder_title.layout_title;
            mViewHolder_title.layout = new LinearLayout(mContext);
            mViewHolder_title.layout_title.addView(mViewHolder_title.layout);
            RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The inner row sits 30dp below the top and is centred. It holds a 33dp by 1dp grey
            // line, the title text with 6dp on each side, and a second 33dp line.
            mLayoutParams1.topMargin = UIUtils.dip2px(mContext, 30);
            mLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mViewHolder_title.layout.setLayoutParams(mLayoutParams1);
            mViewHolder_title.view1 = new View(mContext);
            LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), UIUtils.dip2px(mContext, 1));
            mLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
            mViewHolder_title.view1.setLayoutParams(mLayoutParams2);
            mViewHolder_title.layout.addView(mViewHolder_title.view1);
            mViewHolder_title.view1.setBackgroundColor(mContext.getResources().getColor(R.color.d5d5d5));
            mViewHolder_title.tv = new TextView(mContext);
            mViewHolder_title.layout.addView(mViewHolder_title.tv);
            mViewHolder_title.tv.setTextColor(mContext.getResources().getColor(R.color.a545454));
            mViewHolder_title.tv.setTextSize(UIUtils.px2sp(mContext, 32));
            LinearLayout.LayoutParams mLayoutParams33 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams33.leftMargin = UIUtils.dip2px(mContext, 6);
            mLayoutParams33.rightMargin = UIUtils.dip2px(mContext, 6);
            mViewHolder_title.tv.setLayoutParams(mLayoutParams33);
            mViewHolder_title.view2 = new View(mContext);
            LinearLayout.LayoutParams mLayoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), UIUtils.dip2px(mContext, 1));
            mLayoutParams3.gravity = Gravity.CENTER_VERTICAL;
            mViewHolder_title.view2.setLayoutParams(mLayoutParams3);
            mViewHolder_title.layout.addView(mViewHolder_title.view2);
            mViewHolder_title.view2.setBackgroundColor(mContext.getResources().getColor(R.color.d5d5d5));
            view.setTag(mViewHolder_title);
        } else {
            // A recycled title row reuses the holder saved on its tag, so only the text below
            // changes per position.
            mViewHolder_title = (ViewHolder_title) view.getTag();
        }
        mViewHolder_title.tv.setText(lst.get(i).get("Name"));
        return view;
    }

    View item1(int i, View view) {
        if (view == null) {
            mViewHolder_item1 = new ViewHolder_item1();
            mViewHolder_item1.mlinearlayout = new LinearLayout(mContext);
            view = mViewHolder_item1.mlinearlayout;
            mViewHolder_item1.layout = new RelativeLayout(mContext);
            mViewHolder_item1.mlinearlayout.addView(mViewHolder_item1.layout);
            // Each tile column is a fixed 150dp wide with a 24dp top margin. The cover area below
            // is 150 by 84dp.
            LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams1.topMargin = UIUtils.dip2px(mContext, 24);
            mLayoutParams1.leftMargin = leftmargin;
            mViewHolder_item1.layout.setLayoutParams(mLayoutParams1);


            mViewHolder_item1.layout_click = new RelativeLayout(mContext);
            // R.id.index1 has two roles. It lets the caption be placed below this area, and it
            // tells Click that a tap came from a first tile.
            mViewHolder_item1.layout_click.setId(R.id.index1);
            mViewHolder_item1.layout.addView(mViewHolder_item1.layout_click);
            RelativeLayout.LayoutParams mLayoutParams99 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item1.layout_click.setLayoutParams(mLayoutParams99);


            mViewHolder_item1.roundedImageView = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams11 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item1.roundedImageView.setLayoutParams(mLayoutParams11);
            mViewHolder_item1.layout_click.addView(mViewHolder_item1.roundedImageView);
            mViewHolder_item1.roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Children of layout_click are stacked in the order added: the cover, this overlay
            // image, the centred 36dp play icon, the 51 by 21dp progress label and, last and so on
            // top, the 46dp VIP badge. The badge and the label share the top-right corner.
            mViewHolder_item1.roundedImageView_mengban = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams12 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item1.roundedImageView_mengban.setLayoutParams(mLayoutParams12);
            mViewHolder_item1.roundedImageView_mengban.setImageResource(R.drawable.sy_fmh);
            mViewHolder_item1.layout_click.addView(mViewHolder_item1.roundedImageView_mengban);
            mViewHolder_item1.roundedImageView_mengban.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item1.iv_play = new ImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams_size = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
            mLayoutParams_size.addRule(RelativeLayout.CENTER_IN_PARENT);
            mViewHolder_item1.iv_play.setLayoutParams(mLayoutParams_size);
            mViewHolder_item1.iv_play.setImageResource(R.drawable.sy_spplay);
            mViewHolder_item1.layout_click.addView(mViewHolder_item1.iv_play);
            mViewHolder_item1.iv_play.setScaleType(ImageView.ScaleType.FIT_XY);


            mViewHolder_item1.tv_progress = new TextView(mContext);
            mViewHolder_item1.layout_click.addView(mViewHolder_item1.tv_progress);
            RelativeLayout.LayoutParams mLayoutParams_progress = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 51), UIUtils.dip2px(mContext, 21));
            mLayoutParams_progress.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item1.tv_progress.setLayoutParams(mLayoutParams_progress);
            mViewHolder_item1.tv_progress.setBackgroundResource(R.drawable.border_righttop_leftbottom_c5_solid_38bb00);


            mViewHolder_item1.tv = new TextView(mContext);
            mViewHolder_item1.tv.setTag("tv");
            mViewHolder_item1.layout.addView(mViewHolder_item1.tv);
            mViewHolder_item1.tv.setTextColor(mContext.getResources().getColor(R.color.a858585));
            mViewHolder_item1.tv.setTextSize(UIUtils.px2sp(mContext, 30));
            mViewHolder_item1.tv.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams mLayoutParams_text_18 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams_text_18.topMargin = UIUtils.dip2px(mContext, 8);
            // The BELOW rule resolves R.id.index1 among the children of this RelativeLayout, so
            // the caption sits 8dp under this tile's cover area.
            mLayoutParams_text_18.addRule(RelativeLayout.BELOW, R.id.index1);
            mLayoutParams_text_18.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mViewHolder_item1.tv.setLayoutParams(mLayoutParams_text_18);


            mViewHolder_item1.iv_Vip = new ImageView(mContext);
            mViewHolder_item1.layout_click.addView(mViewHolder_item1.iv_Vip);
            // Click finds the badge by this tag inside the tapped area to decide whether the tile
            // is free.
            mViewHolder_item1.iv_Vip.setTag("iv");
            mViewHolder_item1.iv_Vip.setBackgroundResource(R.drawable.fm_vip);
            RelativeLayout.LayoutParams mLayoutParamsIV = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 46), UIUtils.dip2px(mContext, 46));
            mLayoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item1.iv_Vip.setLayoutParams(mLayoutParamsIV);


            view.setTag(mViewHolder_item1);
        } else {
            mViewHolder_item1 = (ViewHolder_item1) view.getTag();
        }
        mViewHolder_item1.tv.setText(lst.get(i).get("VideoName"));
        // The placeholder is set first so a recycled view never keeps showing the previous row's
        // cover while this row's image loads.
        mViewHolder_item1.roundedImageView.setImageResource(R.drawable.sy_fmmr);
        // Tagging the cover with its URL lets a finished download find the view that currently
        // shows that URL, even after recycling gave the view to another row.
        mViewHolder_item1.roundedImageView.setTag(lst.get(i).get("VideoImage"));
        lst.get(i).get("VideoImage").split("\\/");
        Bitmap bitmap = null;
        // The cache holds soft references, which the garbage collector may clear under memory
        // pressure. When the reference or its bitmap is gone, the placeholder stays.
        SoftReference<Bitmap> decodedBitmap = getBitmapFromMemoryCache(lst.get(i).get("VideoImage"));
        if (decodedBitmap != null) bitmap = decodedBitmap.get();
        if (bitmap != null) {
            Log.e("item1: ", "图片存在");
            mViewHolder_item1.roundedImageView.setImageBitmap(bitmap);
        } else if (imageCache_1.get(lst.get(i).get("VideoImage")) == null) {
            imageCache_1.put(lst.get(i).get("VideoImage"), "1");
            BitmapWorkerTask task = new BitmapWorkerTask(mViewHolder_item1.roundedImageView);
            lst_Bit.add(task);
            task.execute(lst.get(i).get("VideoImage"));
        }
        mViewHolder_item1.tv_progress.setTextSize(UIUtils.px2sp(mContext, 24));

        // The progress label is hidden when "progress" is empty or "0". For a non-VIP user it is
        // also hidden unless this is the first tile bound since getCount. For example, with bIsVip
        // false, flag 0 and progress "40", the label shows "40%"; with flag 1 it stays hidden.
        // "progress" must be present or equals throws.
        if (lst.get(i).get("progress").equals("") || lst.get(i).get("progress").equals("0") || (!bIsVip && flag != 0))
            mViewHolder_item1.tv_progress.setVisibility(View.INVISIBLE);
        else {
            mViewHolder_item1.tv_progress.setVisibility(View.VISIBLE);
            mViewHolder_item1.tv_progress.setText(lst.get(i).get("progress") + "%");
            mViewHolder_item1.tv_progress.setGravity(Gravity.CENTER);
        }
        // The click area carries the whole row map, which Click reads back from the view's tag.
        mViewHolder_item1.layout_click.setTag(lst.get(i));
        mViewHolder_item1.layout_click.setOnClickListener(new Click());
        mViewHolder_item1.layout_click.setId(R.id.index1);

        // The badge is shown on every tile except the first one bound after getCount. This depends
        // on binding order since the recount, not on the row's position.
        if (flag == 0) {
            mViewHolder_item1.iv_Vip.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder_item1.iv_Vip.setVisibility(View.VISIBLE);
        }
        flag++;
        // A VIP user never sees badges, whatever flag says. Because a hidden badge also means free
        // in Click, this matches VIP tiles being playable.
        if (bIsVip) {
            mViewHolder_item1.iv_Vip.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    View item2(int i, View view) {
        if (view == null) {
            mViewHolder_item2 = new ViewHolder_item2();
            mViewHolder_item2.mlinearlayout = new LinearLayout(mContext);
            // localView is the root of a newly built row. The method returns the holder's root at
            // the end, which is the same object for both new and recycled views.
            View localView = mViewHolder_item2.mlinearlayout;
            //第一个信息
            mViewHolder_item2.layout = new RelativeLayout(mContext);
            mViewHolder_item2.mlinearlayout.addView(mViewHolder_item2.layout);
            LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams1.topMargin = UIUtils.dip2px(mContext, 24);
            mLayoutParams1.leftMargin = leftmargin;
            mViewHolder_item2.layout.setLayoutParams(mLayoutParams1);

            mViewHolder_item2.layout_click = new RelativeLayout(mContext);
            // The first tile reuses R.id.index1 so Click treats it like a single-tile row. Its
            // caption is placed below it inside this tile's own RelativeLayout.
            mViewHolder_item2.layout_click.setId(R.id.index1);
            mViewHolder_item2.layout.addView(mViewHolder_item2.layout_click);
            RelativeLayout.LayoutParams mLayoutParams99 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.layout_click.setLayoutParams(mLayoutParams99);

            mViewHolder_item2.roundedImageView = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams11 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.roundedImageView.setLayoutParams(mLayoutParams11);
            mViewHolder_item2.roundedImageView.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
            mViewHolder_item2.layout_click.addView(mViewHolder_item2.roundedImageView);
            mViewHolder_item2.roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.roundedImageView_mengban = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams12 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.roundedImageView_mengban.setLayoutParams(mLayoutParams12);
            mViewHolder_item2.roundedImageView_mengban.setImageResource(R.drawable.sy_fmh);
            mViewHolder_item2.layout_click.addView(mViewHolder_item2.roundedImageView_mengban);
            mViewHolder_item2.roundedImageView_mengban.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.iv_play = new ImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams_size = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
            mLayoutParams_size.addRule(RelativeLayout.CENTER_IN_PARENT);
            mViewHolder_item2.iv_play.setLayoutParams(mLayoutParams_size);
            mViewHolder_item2.iv_play.setImageResource(R.drawable.sy_spplay);
            mViewHolder_item2.layout_click.addView(mViewHolder_item2.iv_play);
            mViewHolder_item2.iv_play.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.tv_progress = new TextView(mContext);
            mViewHolder_item2.layout_click.addView(mViewHolder_item2.tv_progress);
            RelativeLayout.LayoutParams mLayoutParams_progress = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 51), UIUtils.dip2px(mContext, 21));
            mLayoutParams_progress.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item2.tv_progress.setLayoutParams(mLayoutParams_progress);
            mViewHolder_item2.tv_progress.setBackgroundResource(R.drawable.border_righttop_leftbottom_c5_solid_38bb00);

            mViewHolder_item2.tv = new TextView(mContext);
            mViewHolder_item2.tv.setTag("tv");
            mViewHolder_item2.layout.addView(mViewHolder_item2.tv);
            mViewHolder_item2.tv.setTextColor(mContext.getResources().getColor(R.color.a858585));
            mViewHolder_item2.tv.setTextSize(UIUtils.px2sp(mContext, 30));
            mViewHolder_item2.tv.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams mLayoutParams_text_18 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams_text_18.topMargin = UIUtils.dip2px(mContext, 8);
            mLayoutParams_text_18.addRule(RelativeLayout.BELOW, R.id.index1);
            mLayoutParams_text_18.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mViewHolder_item2.tv.setLayoutParams(mLayoutParams_text_18);


            mViewHolder_item2.iv_Vip = new ImageView(mContext);
            mViewHolder_item2.layout_click.addView(mViewHolder_item2.iv_Vip);
            mViewHolder_item2.iv_Vip.setTag("iv");
            mViewHolder_item2.iv_Vip.setBackgroundResource(R.drawable.fm_vip);
            RelativeLayout.LayoutParams mLayoutParamsIV = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 46), UIUtils.dip2px(mContext, 46));
            mLayoutParamsIV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item2.iv_Vip.setLayoutParams(mLayoutParamsIV);


            // The second tile is a copy of the first: same sizes, same leftmargin before it and
            // the same stacking order. It is added second to the horizontal LinearLayout, so it
            // sits to the right.
            mViewHolder_item2.layout2 = new RelativeLayout(mContext);
            mViewHolder_item2.mlinearlayout.addView(mViewHolder_item2.layout2);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.topMargin = UIUtils.dip2px(mContext, 24);
            mLayoutParams.leftMargin = leftmargin;
            mViewHolder_item2.layout2.setLayoutParams(mLayoutParams);

            mViewHolder_item2.layout2_click = new RelativeLayout(mContext);
            mViewHolder_item2.layout2.addView(mViewHolder_item2.layout2_click);
            // A separate id lets Click know the tap came from the second tile and swap in the "2"
            // keys.
            mViewHolder_item2.layout2_click.setId(R.id.index2);
            RelativeLayout.LayoutParams mLayoutParams2_click = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.layout2_click.setLayoutParams(mLayoutParams2_click);

            mViewHolder_item2.roundedImageView2 = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.roundedImageView2.setLayoutParams(mLayoutParams2);
            mViewHolder_item2.roundedImageView2.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
            mViewHolder_item2.layout2_click.addView(mViewHolder_item2.roundedImageView2);
            mViewHolder_item2.roundedImageView2.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.roundedImageView2_mengban = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams22 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 150), UIUtils.dip2px(mContext, 84));
            mViewHolder_item2.roundedImageView2_mengban.setLayoutParams(mLayoutParams22);
            mViewHolder_item2.roundedImageView2_mengban.setImageResource(R.drawable.sy_fmh);
            mViewHolder_item2.layout2_click.addView(mViewHolder_item2.roundedImageView2_mengban);
            mViewHolder_item2.roundedImageView2.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.iv_play2 = new ImageView(mContext);
            RelativeLayout.LayoutParams mLayoutParams2_size = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
            mLayoutParams2_size.addRule(RelativeLayout.CENTER_IN_PARENT);
            mViewHolder_item2.iv_play2.setLayoutParams(mLayoutParams2_size);
            mViewHolder_item2.iv_play2.setImageResource(R.drawable.sy_spplay);
            mViewHolder_item2.layout2_click.addView(mViewHolder_item2.iv_play2);
            mViewHolder_item2.iv_play2.setScaleType(ImageView.ScaleType.FIT_XY);

            mViewHolder_item2.tv_progress2 = new TextView(mContext);
            mViewHolder_item2.layout2_click.addView(mViewHolder_item2.tv_progress2);
            RelativeLayout.LayoutParams mLayoutParams_progress2 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 51), UIUtils.dip2px(mContext, 21));
            mLayoutParams_progress2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item2.tv_progress2.setLayoutParams(mLayoutParams_progress2);
            mViewHolder_item2.tv_progress2.setBackgroundResource(R.drawable.border_righttop_leftbottom_c5_solid_38bb00);

            mViewHolder_item2.tv2 = new TextView(mContext);
            mViewHolder_item2.tv2.setTag("tv2");
            mViewHolder_item2.layout2.addView(mViewHolder_item2.tv2);
            mViewHolder_item2.tv2.setTextColor(mContext.getResources().getColor(R.color.a858585));
            mViewHolder_item2.tv2.setTextSize(UIUtils.px2sp(mContext, 30));
            mViewHolder_item2.tv2.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams mLayoutParams_text_2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams_text_2.topMargin = UIUtils.dip2px(mContext, 8);
            // Anchored to index2 within layout2, so the second caption sits under the second cover
            // only.
            mLayoutParams_text_2.addRule(RelativeLayout.BELOW, R.id.index2);
            mLayoutParams_text_2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mViewHolder_item2.tv2.setLayoutParams(mLayoutParams_text_2);

            mViewHolder_item2.iv_Vip2 = new ImageView(mContext);
            mViewHolder_item2.layout2_click.addView(mViewHolder_item2.iv_Vip2);
            // Click looks for "iv2" inside the second click area to read this tile's badge.
            mViewHolder_item2.iv_Vip2.setTag("iv2");
            mViewHolder_item2.iv_Vip2.setBackgroundResource(R.drawable.fm_vip);
            RelativeLayout.LayoutParams mLayoutParamsIV2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 46), UIUtils.dip2px(mContext, 46));
            mLayoutParamsIV2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mViewHolder_item2.iv_Vip2.setLayoutParams(mLayoutParamsIV2);

            localView.setTag(mViewHolder_item2);

        } else {
            mViewHolder_item2 = (ViewHolder_item2) view.getTag();
        }

        // Both tiles of a row come from one map. The second tile's values live under keys ending
        // in "2".
        mViewHolder_item2.tv.setText(lst.get(i).get("VideoName"));
        mViewHolder_item2.tv2.setText(lst.get(i).get("VideoName2"));
        mViewHolder_item2.layout2_click.setTag(lst.get(i));
        mViewHolder_item2.layout2_click.setOnClickListener(new Click());

        mViewHolder_item2.roundedImageView.setImageResource(R.drawable.sy_fmmr);
        mViewHolder_item2.roundedImageView2.setImageResource(R.drawable.sy_fmmr);

        // Each cover is tagged with its own URL so a download result lands on the right half of
        // the row.
        mViewHolder_item2.roundedImageView.setTag(lst.get(i).get("VideoImage"));
        mViewHolder_item2.roundedImageView2.setTag(lst.get(i).get("VideoImage2"));
        Bitmap bitmap = null;
        SoftReference<Bitmap> decodedBitmap = getBitmapFromMemoryCache(lst.get(i).get("VideoImage"));
        if (decodedBitmap != null) bitmap = decodedBitmap.get();
        if (bitmap != null) {
            mViewHolder_item2.roundedImageView.setImageBitmap(bitmap);
        } else if (imageCache_1.get(lst.get(i).get("VideoImage")) == null) {
            imageCache_1.put(lst.get(i).get("VideoImage"), "1");
            BitmapWorkerTask task = new BitmapWorkerTask(mViewHolder_item2.roundedImageView);
            lst_Bit.add(task);
            task.execute(lst.get(i).get("VideoImage"));
        }

        // Both progress checks run before flag is increased in this call, so both tiles of a row
        // see the same flag value. With bIsVip false and flag 0, both labels can show; with flag
        // above 0, both stay hidden.
        if (lst.get(i).get("progress").equals("") || lst.get(i).get("progress").equals("0") || (!bIsVip && flag != 0))
            mViewHolder_item2.tv_progress.setVisibility(View.INVISIBLE);
        else {
            mViewHolder_item2.tv_progress.setVisibility(View.VISIBLE);
            mViewHolder_item2.tv_progress.setText(lst.get(i).get("progress") + "%");
            mViewHolder_item2.tv_progress.setGravity(Gravity.CENTER);
        }
        mViewHolder_item2.tv_progress.setTextSize(UIUtils.px2sp(mContext, 24));
        mViewHolder_item2.tv_progress2.setTextSize(UIUtils.px2sp(mContext, 24));

        // "progress2" must be present, as "progress" must be above.
        if (lst.get(i).get("progress2").equals("") || lst.get(i).get("progress2").equals("0") || (!bIsVip && flag != 0))
            mViewHolder_item2.tv_progress2.setVisibility(View.INVISIBLE);
        else {
            mViewHolder_item2.tv_progress2.setVisibility(View.VISIBLE);
            mViewHolder_item2.tv_progress2.setText(lst.get(i).get("progress2") + "%");
            mViewHolder_item2.tv_progress2.setGravity(Gravity.CENTER);
        }

        // The second cover follows the same cache and single-request rule as the first, keyed by
        // "VideoImage2".
        Bitmap bitmap2 = null;
        SoftReference<Bitmap> decodedBitmap2 = getBitmapFromMemoryCache(lst.get(i).get("VideoImage2"));
        if (decodedBitmap2 != null) bitmap2 = decodedBitmap2.get();
        if (bitmap2 != null) {
            mViewHolder_item2.roundedImageView2.setImageBitmap(bitmap2);
        } else if (imageCache_1.get(lst.get(i).get("VideoImage2")) == null) {
            imageCache_1.put(lst.get(i).get("VideoImage2"), "1");
            BitmapWorkerTask task = new BitmapWorkerTask(mViewHolder_item2.roundedImageView2);
            lst_Bit.add(task);
            task.execute(lst.get(i).get("VideoImage2"));
        }

        // The first tile's area also carries the full row map. Its index1 id makes Click use the
        // map as it is.
        mViewHolder_item2.layout_click.setTag(lst.get(i));
        mViewHolder_item2.layout_click.setOnClickListener(new Click());
        // Example with bIsVip false: the first row bound after getCount is two-tile, so flag
        // starts at 0. The first badge is hidden, flag becomes 1 and the second badge shows, so
        // only the left tile is free. On the next row, flag starts at 2 and both badges show.
        if (flag == 0)
            mViewHolder_item2.iv_Vip.setVisibility(View.INVISIBLE);
        else
            mViewHolder_item2.iv_Vip.setVisibility(View.VISIBLE);
        flag++;

        if (flag == 0)
            mViewHolder_item2.iv_Vip.setVisibility(View.INVISIBLE);
        else
            mViewHolder_item2.iv_Vip2.setVisibility(View.VISIBLE);
        flag++;
        // For a VIP user both badges are hidden after the flag steps, so both tiles play directly.
        if (bIsVip) {
            mViewHolder_item2.iv_Vip2.setVisibility(View.INVISIBLE);
            mViewHolder_item2.iv_Vip.setVisibility(View.INVISIBLE);
        }

        return mViewHolder_item2.mlinearlayout;
    }

    /**
     * Holds the views of a two-tile row. The fields without a suffix belong to the left tile and
     * those ending in "2" to the right tile.
     */
    class ViewHolder_item2 {

        LinearLayout mlinearlayout;

        // action1
        RelativeLayout layout;
        RelativeLayout layout_click;
        RoundedImageView roundedImageView;
        RoundedImageView roundedImageView_mengban;
        ImageView iv_play;
        TextView tv_progress;
        TextView tv;
        ImageView iv_Vip;
        //action2
        RelativeLayout layout2;
        RelativeLayout layout2_click;//按钮部分
        RoundedImageView roundedImageView2;
        RoundedImageView roundedImageView2_mengban;
        ImageView iv_play2;
        TextView tv_progress2;
        TextView tv2;
        ImageView iv_Vip2;
    }

    ;

    /**
     * Holds the views of a single-tile row. These are the same parts as the left half of a
     * two-tile row.
     */
    class ViewHolder_item1 {

        LinearLayout mlinearlayout;

        // action1
        RelativeLayout layout;
        RelativeLayout layout_click;
        RoundedImageView roundedImageView;
        RoundedImageView roundedImageView_mengban;
        ImageView iv_play;
        TextView tv_progress;
        TextView tv;
        ImageView iv_Vip;
    }

    ;

    /**
     * Holds a title row: the outer layout, the centred inner row, the two side lines and the text.
     */
    class ViewHolder_title {
        //title
        RelativeLayout layout_title;
        LinearLayout layout;
        View view1;
        TextView tv;
        View view2;

    }

    ;


    /**
     * 把Bitmap图片缓存到内存中
     *
     * @param key
     * @param bitmap
     */
    public void addBitmapToMemoryCache(String key, SoftReference<Bitmap> bitmap) {
        // The first bitmap stored for a URL is kept while its reference is still present, so a
        // later store for the same key is ignored.
        if (getBitmapFromMemoryCache(key) == null) {
            imageCache.put(key, bitmap);
        }
    }

    /**
     * 从内存缓存中获取一张图片，如果不存在就返回null。
     *
     * @param key
     * @return
     */
    public SoftReference<Bitmap> getBitmapFromMemoryCache(String key) {
        // Returns null for a URL never stored. It can also return a reference whose bitmap has
        // since been collected, which is why callers check get() as well.
        return imageCache.get(key);
    }

    /**
     * URL to downloaded bitmap, held softly so memory pressure can release covers without the
     * adapter letting go of its entries.
     */
    Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
    /**
     * URL to a "1" marker, written the moment a download is requested. Only its presence matters.
     */
    Map<String, String> imageCache_1 = new HashMap<String, String>();


    /**
     * One listener class serves both tile positions. A new instance is set on every bind, and it
     * reads everything it needs from the tapped view and the adapter's fields.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ImageView iv = null;
            // Only the two click-area ids are expected. The id alone decides which tile's badge
            // and which keys are used.
            switch (view.getId()) {
                case R.id.index1:
                    // The row map shared with the list is used as it is, so map_item refers to the
                    // same object the adapter shows.
                    map_item = (Map<String, String>) view.getTag();
                    iv = (ImageView) view.findViewWithTag("iv");
                    break;
                case R.id.index2:
                    iv = (ImageView) view.findViewWithTag("iv2");
                    // The second video's fields go over the first video's keys in a copy, so the
                    // row map the list shares keeps the first video.
                    map_item = new HashMap<String, String>((Map<String, String>) view.getTag());
                    map_item.put("Vid", map_item.get("Vid2"));
                    map_item.put("Vkname", map_item.get("Vkname2"));
                    map_item.put("VideoName", map_item.get("VideoName2"));
                    map_item.put("VideoImage", map_item.get("VideoImage2"));
                    map_item.put("TeacherID", map_item.get("TeacherID2"));
                    break;
            }

            // bvis becomes true when the tapped tile's badge is invisible, meaning the tile is
            // free. If no badge was found, the exception is swallowed and bvis stays false.
            Boolean bvis = false;
            try {
                boolean bitmap1 = iv.getVisibility() == View.INVISIBLE;
                if (bitmap1) bvis = true;
            } catch (Exception e) {

            }

            // With clicks not yet enabled, the tap ends here. map_item has still been updated
            // above.
            if (CanClick) {
                if (bIsVip) {
                    // A VIP user always goes to the player. The badge state is not consulted on
                    // this path.
                    String teacher_id = map_item.get("TeacherID");
                    Intent in = new Intent(mContext, VideoPlayerActivity.class);
                    // The extras sent are the local path from setPath and the video id, "Vkname"
                    // and name, plus teacher details when a teacher matches.
                    in.putExtra("path", path_local);
                    in.putExtra("vid", map_item.get("Vid"));
                    in.putExtra("vkname", map_item.get("Vkname"));
                    in.putExtra("name", map_item.get("VideoName"));
                    // Every teacher whose "ID" equals the video's "TeacherID" writes the extras,
                    // so if IDs repeat, the last match wins. "ShowT" is set only when at least one
                    // teacher matched. "TeacherID" must be present, since equals is called on it.
                    for (int i = 0; i < lst_teacher.size(); i++) {
                        Map<String, String> map = lst_teacher.get(i);
                        if (teacher_id.equals(map.get("ID"))) {
                            in.putExtra("Name", map.get("Name"));
                            in.putExtra("Introduce", map.get("Introduce"));
                            in.putExtra("Title", map.get("Title"));
                            in.putExtra("Image", map.get("Image"));
                            in.putExtra("ShowT", true);
                        }
                    }
                    // Pending cover downloads are cancelled before opening the player, so they
                    // stop using the network and do not update views in the background. The
                    // context must be an AllUniteActivity_GZ for this cast, and the result comes
                    // back with request code 1.
                    StopLoading();
                    ((AllUniteActivity_GZ) mContext).startActivityForResult(in, 1);
                } else {
                    // A non-VIP user can play a tile only when its badge is hidden. For example,
                    // that is the first tile bound after getCount.
                    if (bvis) {
                        String teacher_id = map_item.get("TeacherID");
                        Intent in = new Intent(mContext, VideoPlayerActivity.class);
                        in.putExtra("path", path_local);
                        in.putExtra("vid", map_item.get("Vid"));
                        in.putExtra("vkname", map_item.get("Vkname"));
                        in.putExtra("name", map_item.get("VideoName"));
                        for (int i = 0; i < lst_teacher.size(); i++) {
                            Map<String, String> map = lst_teacher.get(i);
                            if (teacher_id.equals(map.get("ID"))) {
                                in.putExtra("Name", map.get("Name"));
                                in.putExtra("Introduce", map.get("Introduce"));
                                in.putExtra("Title", map.get("Title"));
                                in.putExtra("Image", map.get("Image"));
                                in.putExtra("ShowT", true);
                            }
                        }
                        StopLoading();
                        ((AllUniteActivity_GZ) mContext).startActivityForResult(in, 1);
                    } else {
                        // A tile with a visible badge opens a pay menu anchored to the tapped view
                        // instead. setPayBoxListener must have been called first, because the menu
                        // is handed straight to the listener.
                        mPayBoxMenu = PayBoxMenu.makeMenu(view, PayBoxMenu.TAG_canlist).show();
                        mPayBoxListener.show(mPayBoxMenu);
                        mPayBoxMenu.setCallback(new PayBoxMenu.PayCallback() {
                            @Override
                            public void listItemClick(HashMap<String, getProductXML.ProINFO> listItems, ArrayList<String> noCanlist, int index) {

                            }

                            @Override
                            public void tipAlert() {

                            }

                            @Override
                            public void restore() {

                            }

                            // Only the dismiss callback acts: it lets the listener know the menu
                            // has closed. The other callbacks do nothing here.
                            @Override
                            public void dismissPay() {
                                mPayBoxListener.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The row map for the latest tap. For a second tile it is a copy with the "2" values moved
     * onto the plain keys.
     */
    Map<String, String> map_item;
    /**
     * The pay menu from the latest locked tap. setPayBoxDismiss closes it.
     */
    PayBoxMenu mPayBoxMenu;

    public void setPayBoxListener(PayBoxListener payInter) {
        this.mPayBoxListener = payInter;
    }

    /**
     * Closes the current pay menu, if any, and tells the listener. Both steps are null-checked,
     * and any exception from them is swallowed, so calling this when nothing is open does nothing.
     */
    public void setPayBoxDismiss() {
        try {
            if (mPayBoxMenu != null) {
                mPayBoxMenu.dismiss();
            }
            if (mPayBoxListener != null) {
                mPayBoxListener.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Downloads one cover off the main thread, caches it, and on the main thread places it on
     * whatever list view is tagged with the same URL.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        private RoundedImageView mImageView;
        String imageUrl;

        public BitmapWorkerTask(RoundedImageView imageView) {
            this.mImageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The URL is kept in a field so onPostExecute can use it as the lookup tag.
            imageUrl = params[0];
            // 在后台开始下载图片
            Bitmap bitmap = downloadBitmap(imageUrl);
            if (bitmap != null) {
                SoftReference<Bitmap> bitmap1 = new SoftReference<Bitmap>(bitmap);
                // The bitmap is cached from the background thread before delivery. A cover
                // scrolled off screen is therefore still found in the cache when its row is bound
                // again.
                addBitmapToMemoryCache(imageUrl, bitmap1);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The lookup searches the ListView's current children by tag. If the row was recycled
            // for another URL or scrolled away, nothing matches and the image is only cached. A
            // null bitmap from a failed download is skipped.
            ImageView image = (ImageView) mListView.findViewWithTag(imageUrl);
            if (image != null && bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }

        /**
         * 建立HTTP请求，并获取Bitmap对象。
         *
         * @param imageUrl 图片的URL地址
         * @return 解析后的Bitmap对象
         */
        private Bitmap downloadBitmap(String imageUrl) {
            Bitmap bitmap = null;
            HttpURLConnection con = null;
            try {
                Log.e("downloadBitmap: ", "url" + imageUrl);
                URL url = new URL(imageUrl);
                con = (HttpURLConnection) url.openConnection();
                // The connection has to open within 5000 ms and each read within 10000 ms. Past
                // either limit it throws, and the method returns null.
                con.setConnectTimeout(5 * 1000);
                con.setReadTimeout(10 * 1000);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                //直接读取位图有时会抛出OOM，这里缩小一半读取
                opts.inSampleSize = 2;
                // With a sample size of 2, a 600 by 336 source decodes to 300 by 168, a quarter of
                // the pixels. FIT_XY then stretches it to the 150 by 84dp cover.
                bitmap = BitmapFactory.decodeStream(con.getInputStream(), null, opts);
            } catch (Exception e) {
                // Any failure in connecting, reading or decoding ends here, and the method returns
                // null, so no cache entry is made.
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection whether decoding succeeded or
                // threw.
                if (con != null) {
                    con.disconnect();
                }
            }
            return bitmap;
        }
    }
}
