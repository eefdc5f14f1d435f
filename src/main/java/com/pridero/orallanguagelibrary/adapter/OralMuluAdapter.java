/*
 * Shows a course's exercises grouped under section headers, with one group per isdh value. addAll
 * and add insert a synthetic header bean that carries only showData before the first item of each
 * new group. lists remembers which groups already have a header so that later calls add no second
 * one, and clear resets it. When binding, a header is drawn as a label with an icon loaded through
 * Glide from address, and an item is drawn as a numbered card whose highlight follows the index
 * field.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.KyCourseDataBean;

import java.util.ArrayList;
import java.util.List;

public class OralMuluAdapter extends BaseRecyclerViewAdapter<KyCourseDataBean.DataBean> {


    private Context mContext;

    /**
     * This value is compared with DataBean.getIndex, which is the item's position in the data
     * passed to addAll, not its adapter position. The matching item gets the green card and the
     * marker view.
     */
    private int index = 0;

    /**
     * Holds the isdh values that already have a header, in order of first appearance, and is
     * shared by addAll, add and clear.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * This prefix is joined directly to the image file name, so it must be set through setAddress
     * before headers bind, and it must supply any trailing separator itself.
     */
    private String address;

    public OralMuluAdapter(int index) {
        this.index = index;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // 或者想实现什么效果 直接xml 以及 viewholder中定制

        View view = View.inflate(parent.getContext(), R.layout.item_oralmulu, null);

        return new OralMuluViewHolder(view);
    }

    class OralMuluViewHolder extends BaseRecyclerViewHolder<KyCourseDataBean.DataBean> {
        RelativeLayout contentLayoutItem;
        RelativeLayout labeLayoutItem;
        ImageView duImageItem;
        TextView duTypeItem;
        TextView duDescItem;
        LinearLayout scoreLayoutItem;
        RelativeLayout contenLayoutItem;
        View viewItemMulu;
        TextView ScoreItemMulu;
        TextView titleItemMulu;
        TextView numItemMulu;
        ImageView imageItem;

        public OralMuluViewHolder(View itemView) {
            super(itemView);
            contentLayoutItem = (RelativeLayout) itemView.findViewById(R.id.contentLayoutItem);
            labeLayoutItem = (RelativeLayout) itemView.findViewById(R.id.labeLayoutItem);
            duImageItem = (ImageView) itemView.findViewById(R.id.duImageItem);
            duTypeItem = (TextView) itemView.findViewById(R.id.duTypeItem);
            duDescItem = (TextView) itemView.findViewById(R.id.duDescItem);
            scoreLayoutItem = (LinearLayout) itemView.findViewById(R.id.scoreLayoutItem);
            contenLayoutItem = (RelativeLayout) itemView.findViewById(R.id.contenLayoutItem);
            viewItemMulu = itemView.findViewById(R.id.viewItemMulu);
            ScoreItemMulu = (TextView) itemView.findViewById(R.id.ScoreItemMulu);
            titleItemMulu = (TextView) itemView.findViewById(R.id.titleItemMulu);
            numItemMulu = (TextView) itemView.findViewById(R.id.numItemMulu);
            imageItem = (ImageView) itemView.findViewById(R.id.imageItem);
        }

        @Override
        public void onBindViewHolder(final KyCourseDataBean.DataBean object, final int position) {
            // A non-empty showData marks a synthetic header made by addAll or add, while real
            // items take the else branch.
            if (!TextUtils.isEmpty(object.getShowData())) {

                labeLayoutItem.setVisibility(View.VISIBLE);
                contentLayoutItem.setVisibility(View.GONE);
                // Header "1" gets the dialogue label and image, and every other value gets the key
                // expressions label.
                if ("1".equals(object.getShowData())) {
                    duImageItem.setImageResource(R.mipmap.ml_dh);
                    duTypeItem.setText("真是情景会话");
                    duDescItem.setText("模拟实际场景进行对话练习");

                    Glide.with(mContext).load(address + "ml_dh.png")
                            .placeholder(R.mipmap.ml_dh_1)
                            .error(R.mipmap.ml_dh_1).into(imageItem);
                } else {
                    duImageItem.setImageResource(R.mipmap.ml_dj);
                    duTypeItem.setText("关键表达式");
                    duDescItem.setText("本话题最常用的核心表达句式");

                    Glide.with(mContext).load(address + "ml_dj.png")
                            .placeholder(R.mipmap.ml_dj_2)
                            .error(R.mipmap.ml_dj_2).into(imageItem);
                }
            } else {
                labeLayoutItem.setVisibility(View.GONE);
                contentLayoutItem.setVisibility(View.VISIBLE);

                // Numbering follows the index set in addAll, so index 0 shows "1." no matter how
                // many header rows come before it.
                numItemMulu.setText((object.getIndex() + 1) + ".");
                if (TextUtils.isEmpty(object.getT())) {
                    titleItemMulu.setText(object.getTc());
                } else {
                    titleItemMulu.setText(object.getT());
                }
                ScoreItemMulu.setText("" + object.getScore());

                // INVISIBLE is used rather than GONE, so the row keeps its layout space when the
                // score is 0.
                if (object.getScore() == 0) {
                    scoreLayoutItem.setVisibility(View.INVISIBLE);
                } else {
                    scoreLayoutItem.setVisibility(View.VISIBLE);
                }

                if (index == object.getIndex()) {
                    contenLayoutItem.setBackgroundResource(R.drawable.shape_green_radius6);
                    viewItemMulu.setVisibility(View.VISIBLE);
                } else {
                    contenLayoutItem.setBackgroundResource(R.drawable.shape_white_radius6);
                    viewItemMulu.setVisibility(View.GONE);
                }

                contentLayoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The position reported here is the adapter position, which counts
                            // header rows, unlike object.getIndex.
                            listener.onClick(object, view, position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void addAll(List<KyCourseDataBean.DataBean> data) {
        List<String> tempListStr = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            KyCourseDataBean.DataBean dataBean = data.get(i);
            dataBean.setIndex(i);
            String isdh = dataBean.getIsdh();
            if (!lists.contains(isdh)) {
                tempListStr.add(isdh);
                lists.add(isdh);
            }
        }

        List<KyCourseDataBean.DataBean> dataBeanList = new ArrayList<>();
        // Every known group is walked, including groups from earlier calls, but only items from
        // this call's data are appended, placed after a header when the group is new.
        for (String st : lists) {
            if (tempListStr.contains(st)) {
                KyCourseDataBean.DataBean point1 = new KyCourseDataBean.DataBean();
                point1.setShowData(st);
                dataBeanList.add(point1);
            }
            for (KyCourseDataBean.DataBean pojo : data) {
                if (st.equals(pojo.getIsdh())) {
                    dataBeanList.add(pojo);
                }
            }

        }
        super.addAll(dataBeanList);
    }

    @Override
    public void add(KyCourseDataBean.DataBean object) {
        String isdh = object.getIsdh();
        if (!lists.contains(isdh)) {
            lists.add(isdh);
            KyCourseDataBean.DataBean point1 = new KyCourseDataBean.DataBean();
            point1.setShowData(isdh);
            super.add(point1);
        }
        super.add(object);
    }

    @Override
    public void clear() {
        // Resetting lists as well makes later adds create headers again.
        super.clear();
        lists.clear();
    }

    public void setIndex(int indexs) {
        // Only rows bound after this call show the new highlight.
        this.index = indexs;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
