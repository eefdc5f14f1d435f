/*
 * A RecyclerView adapter that shows each row of mData as a column of images with a button below
 * it. Each item is a map of a name string (key 0), a Bitmap (key 1) and a state "a" or "d" (key
 * 2). The underscore-separated parts of a row's first name pick the column width, image size and
 * whether images form a plain list or an overlapping stack. Image clicks toggle or remove items,
 * and the button swaps a full row of ten between list and stack, rewriting mData and redrawing the
 * whole list.
 */
package com.pridero.xxsx.mathtools.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.AdapterNotifyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdapter extends RecyclerView.Adapter {
    /**
     * Click handlers change this list in place and find rows and items again through positions
     * stored in view tags and ids.
     */
    List<List<Map<Integer, Object>>> mData;
    Context mContext;
    /**
     * Bitmaps keyed by name, read by click_Add and click_Del; NameToBit must have been called
     * before either runs.
     */
    Map<String, Bitmap> Map_bit;
    /**
     * When 3, image clicks flip an item's state; any other value removes the item.
     */
    int detail;
    /**
     * Receives every item change made by click_item_del; must be set before an image is clicked.
     */
    AdapterNotifyData mAdapterNotifyData;


    public MyAdapter(Context mContext, List<List<Map<Integer, Object>>> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void SetTheDetail(int detail) {
        this.detail = detail;
    }

    public void NameToBit(Map<String, Bitmap> Map_bit) {
        this.Map_bit = Map_bit;

    }

    /**
     * @param people 新的数据集合，替换后通知Adapter数据已变更
     */
    public void updateData(List<List<Map<Integer, Object>>> people) {
        mData = people;
        notifyDataSetChanged();
    }

    public void setAdapterNotifyData(AdapterNotifyData adapterNotifyData) {
        mAdapterNotifyData = adapterNotifyData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Views are built in code: a column, an image area with id R.id.index kept 42 dp above the
        // bottom, and a 27x22 dp button with id R.id.index1 10 dp from the bottom. Type 0 uses a
        // 70 dp column with a 48 dp image area, type 1 uses 50 dp with 27 dp.
        RelativeLayout rl = new RelativeLayout(mContext);
        if (viewType == 0) {
            rl.setLayoutParams(new ViewGroup.LayoutParams(UIUtils.dip2px(mContext, 70), ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            rl.setLayoutParams(new ViewGroup.LayoutParams(UIUtils.dip2px(mContext, 50), ViewGroup.LayoutParams.MATCH_PARENT));
        }

        RelativeLayout rl_index = new RelativeLayout(mContext);
        rl_index.setId(R.id.index);
        rl.addView(rl_index);
        RelativeLayout.LayoutParams rlParam = null;
        if (viewType == 0) {
            rlParam = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            rlParam = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.MATCH_PARENT);

        }

        rlParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlParam.bottomMargin = UIUtils.dip2px(mContext, 42);

        rl_index.setLayoutParams(rlParam);


        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.titleUnSelect));
        tv.setTextSize(UIUtils.px2sp(mContext, 25));
        tv.setId(R.id.index1);
        rl.addView(tv);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 22));
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.bottomMargin = UIUtils.dip2px(mContext, 10);
        tv.setLayoutParams(param);
        if (viewType == 0) {
            Viewholder viewholder = new Viewholder(rl);
            return viewholder;
        } else {
            Viewholder_2 viewholder = new Viewholder_2(rl);
            return viewholder;
        }
    }

    /**
     * Holds the button and image area of a type 0 column; Viewholder_2 does the same for type 1.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        TextView tv;
        RelativeLayout rl;

        public Viewholder(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.index1);
            rl = itemView.findViewById(R.id.index);

        }

    }

    class Viewholder_2 extends RecyclerView.ViewHolder {
        TextView tv;
        RelativeLayout rl;

        public Viewholder_2(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.index1);
            rl = itemView.findViewById(R.id.index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Tests the suffix of the whole name of the row's first item, not one part: "3_1000" gives
        // type 0, "3_1_1" gives type 1.
        if (mData.get(position).get(0).get(0).toString().endsWith("100") || mData.get(position).get(0).get(0).toString().endsWith("1000")) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        RelativeLayout rl1 = null;
        TextView tv = null;
        if (viewHolder instanceof Viewholder) {
            Viewholder viewholder = (Viewholder) viewHolder;
            tv = viewholder.tv;
            rl1 = viewholder.rl;
        } else if (viewHolder instanceof Viewholder_2) {
            Viewholder_2 viewholder = (Viewholder_2) viewHolder;
            tv = viewholder.tv;
            rl1 = viewholder.rl;

        }
        // The first item's name sets the layout of the whole row: part 1 picks the image size, and
        // a third part "1" marks a stacked row. Names need at least two parts.
        String[] str = mData.get(position).get(0).get(0).toString().split("_");
        LinearLayout ll = null;
        RelativeLayout r2 = null;
        // Holders are reused, so images from an earlier binding are cleared first.
        rl1.removeAllViews();
        if (str.length >= 3 && str[2].equals("1")) {
            // Stacked rows use a RelativeLayout so images can be chained by id; other rows use a
            // bottom-aligned vertical LinearLayout with index 0 at the top.
            r2 = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lparam1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            r2.setLayoutParams(lparam1);
            rl1.addView(r2);
        } else {
            ll = new LinearLayout(mContext);
            RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll.setLayoutParams(rlParam);

            rl1.addView(ll);
            ll.setOrientation(LinearLayout.VERTICAL);
        }

        for (int i = 0; i < mData.get(position).size(); i++) {
            ImageView iv = new ImageView(mContext);
            if (ll != null)
                ll.addView(iv);
            else
                r2.addView(iv);
            LinearLayout.LayoutParams Params = null;
            RelativeLayout.LayoutParams rlparam = null;
            if (str[1].equals("1000")) {
                Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                Params.topMargin = UIUtils.dip2px(mContext, 12);

            } else if (str[1].equals("100")) {
                Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                Params.topMargin = UIUtils.dip2px(mContext, 12);
            } else {
                if (str.length >= 3 && str[2].equals("1")) {
                    rlparam = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
                    // Each image gets id i+1 and sits above id i; the first is pinned to the
                    // bottom and the rest overlap by 8 dp, so index 0 is at the bottom of the
                    // stack.
                    iv.setId(i + 1);
                    rlparam.addRule(RelativeLayout.ABOVE, i);
                    if (i != 0) {
                        rlparam.bottomMargin = UIUtils.dip2px(mContext, -8);

                    } else {
                        rlparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                } else {
                    Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
                    Params.topMargin = UIUtils.dip2px(mContext, 1);
                }

            }
            // rlparam is built only for stacked rows of the default size; every other case fills
            // Params.
            if (Params == null) {
                iv.setLayoutParams(rlparam);

            } else {
                iv.setLayoutParams(Params);

            }


            iv.setImageBitmap((Bitmap) mData.get(position).get(i).get(1));
            // State "d" dims the image to 20% opacity.
            if (mData.get(position).get(i).get(2).equals("d")) {
                iv.setAlpha((float) 0.2);
            } else {
                iv.setAlpha((float) 1);
            }
            String name = mData.get(position).get(i).get(0).toString();
            String[] str_name = name.split("_");
            // Only items whose first name part is "1" are clickable; a tag such as "4_2" (row 4,
            // item 2) lets the handler find the item.
            if (str_name[0].equals("1")) {
                iv.setTag(position + "_" + i);
                iv.setOnClickListener(new click_item_del());
            }


        }
        tv.setTextSize(10);
        // A full, unstacked row of ten shows the 合起 button, unless any of its items is dimmed, in
        // which case the button is blank and inert. Rows of any other size get no button.
        if (mData.get(position).size() == 10 && (str.length < 3 || !str[2].equals("1"))) {
            tv.setText("合起");
            tv.setOnClickListener(new click_Add());
            tv.setBackgroundResource(R.drawable.border_c4_solid_1c9cf6);
            for (int i = 0; i < 10; i++) {
                if (mData.get(position).get(i).get(2).equals("d")) {
                    tv.setText("");
                    tv.setBackground(null);
                    tv.setOnClickListener(new click_null());
                    break;
                }
            }
            // The tag joins the first name part of all ten items in index order, e.g. parts a to j
            // give "a_b_..._j", and the view id becomes the row position; click_Add reads both
            // back.
            String str_ = "";
            for (int id = 0; id < 10; id++) {
                String str_name = mData.get(position).get(id).get(0).toString();
                String[] s = str_name.split("_");
                if (id != 9)
                    str_ += s[0] + "_";
                else
                    str_ += s[0];

            }
            tv.setTag(str_);
            tv.setId(position);
        } else if (mData.get(position).size() == 10 && str[2].equals("1")) {
            String str_ = "";
            for (int id = 0; id < 10; id++) {
                String str_name = mData.get(position).get(id).get(0).toString();
                String[] s = str_name.split("_");
                if (id != 9)
                    str_ += s[0] + "_";
                else
                    str_ += s[0];
            }

            tv.setTag(str_);
            tv.setId(position);
            tv.setBackgroundResource(R.drawable.border_c4_solid_1c9cf6);
            tv.setText("拆开");
            tv.setOnClickListener(new click_Del());
        } else {
            tv.setText("");
            tv.setBackground(null);
            tv.setOnClickListener(new click_null());
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Handles an image click, finding the item from the row and item indexes in its tag.
     */
    class click_item_del implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String[] str_ = ((String) v.getTag()).split("_");
            String str_name = mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).get(0).toString();
            // The item is kept and its state flipped: going to "d" passes the negated second name
            // part (e.g. "10" becomes "-10"), returning to "a" passes it unsigned. Items with
            // second part "1" are flipped only when their name has fewer than three parts, so
            // stack members are left alone.
            if (detail == 3) {
                String[] str_name_ = str_name.split("_");
                String state = (String) mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).get(2);
                if (!str_name_[1].equals("1")) {

                    if (state.equals("a")) {
                        mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).put(2, "d");
                        mAdapterNotifyData.setdata("-" + str_name_[1], v, str_name);
                    } else {
                        mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).put(2, "a");
                        mAdapterNotifyData.setdata(str_name_[1], v, str_name);
                    }
                } else {
                    if (str_name_.length < 3) {
                        if (state.equals("a")) {
                            mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).put(2, "d");
                            mAdapterNotifyData.setdata("-" + str_name_[1], v, str_name);
                        } else {
                            mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).put(2, "a");
                            mAdapterNotifyData.setdata(str_name_[1], v, str_name);
                        }
                    }
                }

            } else {
                // Otherwise the item is removed, and its row too once empty; later rows and items
                // shift index, so the whole list is redrawn.
                String[] str_name_ = mData.get(Integer.parseInt(str_[0])).get(Integer.parseInt(str_[1])).get(0).toString().split("_");
                if (!str_name_[1].equals("1")) {
                    mData.get(Integer.parseInt(str_[0])).remove(Integer.parseInt(str_[1]));
                    if (mData.get(Integer.parseInt(str_[0])).size() == 0) {
                        mData.remove(Integer.parseInt(str_[0]));
                    }
                    mAdapterNotifyData.setdata(str_name_[1], v, str_name);
                    notifyDataSetChanged();
                } else {

                    if (str_name_.length < 3) {
                        mData.get(Integer.parseInt(str_[0])).remove(Integer.parseInt(str_[1]));
                        if (mData.get(Integer.parseInt(str_[0])).size() == 0) {
                            mData.remove(Integer.parseInt(str_[0]));
                        }
                        mAdapterNotifyData.setdata(str_name_[1], v, str_name);
                    } else {
                        // A stack member removes its whole row and reports "10", but only if none
                        // of the first ten items has first part "0": the loop breaks on a "0" and
                        // acts only at i == 9. The row must hold at least ten items.
                        if (str_name_[1].equals("1") && str_name_.length == 3)
                            for (int i = 0; i < 10; i++) {
                                String name_ = mData.get(Integer.parseInt(str_[0])).get(i).get(0).toString();
                                String[] name = name_.split("_");
                                if (name[0].equals("0"))
                                    break;
                                else if (i == 9) {
                                    mData.remove(Integer.parseInt(str_[0]));
                                    mAdapterNotifyData.setdata("10", v, str_name);
                                }
                            }
                    }

                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Replaces a full list row with a stacked row at the same position, using the row position
     * from the view id and the ten first name parts from the tag.
     */
    class click_Add implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            String[] str_ = ((String) v.getTag()).split("_");
            int p = v.getId();
            mData.remove(p);
            List<Map<Integer, Object>> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                Map<Integer, Object> map = new HashMap<>();
                // Parts are read in reverse to keep the on-screen order, since the list puts index
                // 0 at the top and the stack puts it at the bottom. The "_1_1" suffix adds a third
                // part "1", which marks the row as stacked; every item starts active.
                map.put(0, str_[9 - i] + "_1_1");
                map.put(1, Map_bit.get(str_[9 - i] + "_1"));
                map.put(2, "a");
                list.add(map);

            }

            mData.add(p, list);
            notifyDataSetChanged();
        }
    }

    /**
     * Undoes click_Add: rebuilds the row as ten active items named part plus "_1", whose two parts
     * render as a plain list, again reversing order so the visual order holds.
     */
    class click_Del implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String[] str_ = ((String) v.getTag()).split("_");
            int p = v.getId();
            mData.remove(p);
            List<Map<Integer, Object>> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                Map<Integer, Object> map = new HashMap<>();
                map.put(0, str_[9 - i] + "_1");
                map.put(1, Map_bit.get(str_[9 - i] + "_1"));
                map.put(2, "a");
                list.add(map);
            }
            mData.add(p, list);

            notifyDataSetChanged();

        }

    }

    /**
     * Used on buttons that must do nothing, replacing any listener left on a reused holder.
     */
    class click_null implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

}
