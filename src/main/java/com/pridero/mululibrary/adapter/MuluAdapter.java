/*
 * Binds a list of directory rows to seven layouts, one per item type, and shows a completion
 * percentage on unlocked content rows. convert picks the binding by item type, looks up each row's
 * images in a shared bitmap map by adapter position, and reads scores from a store built from the
 * SD card list, keyed by cid and the row's numeric u value. Either the VIP flag or a free row
 * unlocks images and progress; locked rows get a lock badge or a substitute image. refreshChengji
 * rebuilds the score store and redraws, and recycleBmp frees and empties the bitmap map.
 */
package com.pridero.mululibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.mululibrary.R;
import com.pridero.mululibrary.utils.ShapeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MuluAdapter extends BaseMultiItemQuickAdapter<MyMultipleItem, BaseViewHolder> {
    /**
     * Same list handed to the base adapter; convert reads a row's neighbours from it by position
     * to choose the background.
     */
    private List<MyMultipleItem> data;
    private Context context;
    /**
     * Images keyed by position: p for a row's normal image, p*1000 for its pressed image, and
     * p*-1000 for its locked substitute.
     */
    private Map<Integer, Bitmap> bitmapMap;
    /**
     * Score store read in convert; it is replaced only by refreshChengji.
     */
    private chengji chengji;
    /**
     * Course key for score lookups; if it contains "ky_xt", image rows compute progress from
     * progress and maxProgress instead of the stored value.
     */
    private  String cid;
    /**
     * When true, image rows in courses without "ky_xt" hide their percentage even when a score
     * exists.
     */
    private boolean isTeshuMulu = false;

    public void setTeshuMulu(boolean isTeshuMulu){
        this.isTeshuMulu = isTeshuMulu;
    }

    public MuluAdapter(Context context, String cid, List<MyMultipleItem> data, Map<Integer, Bitmap> bitmapMap) {
        super(data);
        this.cid = cid;
        this.data = data;
        // Each item type needs a registered layout before items are bound; BG_TITLE and TITLE_IMG
        // share one layout.
        addItemType(MyMultipleItem.TITLE, R.layout.mulubase_item_title);
        addItemType(MyMultipleItem.CONTENT, R.layout.mulubase_item_content);
        addItemType(MyMultipleItem.DIVIDER, R.layout.mulubase_item_divider);
        addItemType(MyMultipleItem.CONTENT_IMG, R.layout.mulubase_item_imgcontent);
        addItemType(MyMultipleItem.TITLE_IMG, R.layout.mulubase_item_imgtitle);
        addItemType(MyMultipleItem.BG_TITLE,R.layout.mulubase_item_imgtitle);
        addItemType(MyMultipleItem.BOTTOM, R.layout.layout_bottom_jieshu);
        this.context = context;
        this.bitmapMap = bitmapMap;
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
    }

    /**
     * Rebuilds the score store from the current SD card list and redraws every row so new
     * percentages appear.
     */
    public void refreshChengji() {
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        // 刷新UI
        notifyDataSetChanged();
    }

    /**
     * Recycles each non-null bitmap and drops its entry; any exception ends the loop silently, and
     * clear then empties whatever is left, including null entries.
     */
    public void recycleBmp() {
        if (bitmapMap != null && bitmapMap.size() > 0) {
            // 遍历，回收所有图片
            Iterator<Integer> iterator = bitmapMap.keySet().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = iterator.next();
                    if (bitmapMap.get(key) != null) {
                        bitmapMap.get(key).recycle();
                        iterator.remove();
                    }
                }
            }catch (Exception e){
            }
            bitmapMap.clear();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MyMultipleItem item) {
        if(item==null){
            return;
        }
        // The holder's position serves both as the bitmap key and as the index into data for
        // neighbour checks.
        int p = helper.getPosition();
        switch (helper.getItemViewType()) {
            case MyMultipleItem.TITLE:
                helper.setText(R.id.tv_title, item.getData().getTch());
                break;
            case MyMultipleItem.CONTENT:
                // Shows tch, falling back to ten when tch is empty; taps on the arrow go to the
                // adapter's child click listener.
                helper.setText(R.id.tv_ic_title, TextUtils.isEmpty(item.getData().getTch())?item.getData().getTen():item.getData().getTch()).addOnClickListener(R.id.iv_ic_jiantou);
                if(Constants.IsVip || item.getData().isFree()){
                    helper.getView(R.id.iv_ic_vip).setVisibility(View.GONE);
                    // parseInt throws NumberFormatException if u is not numeric.
                    com.pridero.library2019.tools.chengji.cj_u_INFO cj = chengji.getCJ(cid, Integer.parseInt(item.getData().getU()));
                    helper.getView(R.id.iv_ic_vip).setVisibility(View.GONE);
                    float progress2;
                    if (cj != null) {
                        progress2 = cj.value;
                        // The stored value is a fraction: 0.42 becomes 42 and shows "42%".
                        int progress = (int) (progress2 * 100);
                        helper.setVisible(R.id.tv_dir_progress, true);
                        // The limit is Integer.MAX_VALUE / 10000 = 214748, so a stored value above
                        // about 2147 (a float cast saturates at Integer.MAX_VALUE) deletes the
                        // record and shows 100%.
                        if (progress > (Integer.MAX_VALUE / 10000)) {
                            deleteChengJiCidUid(cid, item.getData().getU(), 0);
                            progress = 100;
                            helper.setText(R.id.tv_dir_progress, progress + "%");
                        } else {
                            helper.setText(R.id.tv_dir_progress, progress + "%");
                        }
                    } else {
                        helper.getView(R.id.tv_dir_progress).setVisibility(View.GONE);
                    }
                }else{
                    helper.getView(R.id.iv_ic_vip).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_dir_progress).setVisibility(View.GONE);
                }
                // First row gets mulu_beijing1 and last gets mulu_beijing3; a row between a title
                // and a divider gets mulu_beijing1; a row between a divider or image row and a
                // divider gets mulu_beijing2; anything else gets mulu_beijing3. Testing first and
                // last positions before the others keeps p - 1 and p + 1 inside data.
                if (p == 0) {
                    helper.getView(R.id.linearlayout_conent).setBackground(context.getResources().getDrawable(R.drawable.mulu_beijing1));
                } else if (p == data.size() - 1) {
                    helper.getView(R.id.linearlayout_conent).setBackground(context.getResources().getDrawable(R.drawable.mulu_beijing3));
                } else if ((data.get(p - 1).getItemType() == MyMultipleItem.TITLE||data.get(p - 1).getItemType()==MyMultipleItem.TITLE_IMG) && data.get(p + 1).getItemType() == MyMultipleItem.DIVIDER) {
                    helper.getView(R.id.linearlayout_conent).setBackground(context.getResources().getDrawable(R.drawable.mulu_beijing1));
                } else if (data.get(p + 1).getItemType() == MyMultipleItem.DIVIDER && (data.get(p - 1).getItemType() == MyMultipleItem.DIVIDER || data.get(p - 1).getItemType() == MyMultipleItem.CONTENT_IMG)) {
                    helper.getView(R.id.linearlayout_conent).setBackground(context.getResources().getDrawable(R.drawable.mulu_beijing2));
                } else {
                    helper.getView(R.id.linearlayout_conent).setBackground(context.getResources().getDrawable(R.drawable.mulu_beijing3));
                }
                ShapeUtils.changeColor(helper.getView(R.id.linearlayout_conent), "#FFFFFF");
                // Both branches set the margin because holders are reused; without the reset, a
                // reused first-row view would keep its 30 dp top gap.
                if (p == 0) {
                    LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)helper.getView(R.id.linearlayout_conent).getLayoutParams();  //父控件的布局方式
                    param.topMargin= UIUtils.dp2px(context,30);  //可以是int型数字，注意，是px单位
                } else {
                    LinearLayout.LayoutParams param2=(LinearLayout.LayoutParams)helper.getView(R.id.linearlayout_conent).getLayoutParams();  //父控件的布局方式
                    param2.topMargin= 0;  //可以是int型数字，注意，是px单位
                }
                break;
            case MyMultipleItem.DIVIDER:
                break;
            case MyMultipleItem.CONTENT_IMG:
                Bitmap bm_selected = null;
                Bitmap bm_unselected = null;
                // -1 marks a row without that image; otherwise its bitmap is taken from the offset
                // key.
                if(item.getData().getImageP() != -1) {
                    // 按下状态的图片
                    bm_selected = bitmapMap.get(p*1000);
                }
                if(item.getData().getImageV() != -1) {
                    // 非会员锁定时替代显示的图片
                    bm_unselected = bitmapMap.get(p*-1000);
                }
                if(Constants.IsVip || item.getData().isFree()){
                    // Unlocked rows show the normal image, switching to the pressed image while
                    // touched.
                    helper.setImageDrawable(R.id.imageview_content, makeStateListDrawable(bitmapMap.get(p), bm_selected));
                    helper.getView(R.id.iv_ic_vip).setVisibility(View.GONE);
                    com.pridero.library2019.tools.chengji.cj_u_INFO cj = chengji.getCJ(cid,  Integer.parseInt(item.getData().getU()));
                    // "ky_xt" courses count steps: progress and maxProgress come from the JSON
                    // info, or from the record's own fields when parsing yields null.
                    if (cid.contains("ky_xt")) {
                        float progress = 0f;
                        float max = 0f;
                        if (cj != null && !TextUtils.isEmpty(cj.info)) {
                            JinduDetailBean bean = GsonUtils.parseJsonToBean(cj.info, JinduDetailBean.class);
                            if (bean == null) {
                                progress = cj.progress;
                                max = cj.maxProgress;
                            } else {
                                progress = bean.getProgress();
                                max = bean.getMaxProgress();
                            }
                        }
                        // The percentage shows only when both progress and max are non-zero; no
                        // record or empty info leaves both at 0 and hides it.
                        if (progress != 0f && max != 0f) {
                            helper.setVisible(R.id.tv_dir_progress, true);
                            // Adds one to the progress before dividing: progress 4 of max 10 gives
                            // (5 / 10) * 100 = 50%.
                            int p1 = (int) ((((progress + 1)) / max) * 100);
                            if (p1 > (Integer.MAX_VALUE / 10000)) {
                                deleteChengJiCidUid(cid, item.getData().getU(), 0);
                                p1 = 100;
                                helper.setText(R.id.tv_dir_progress, p1 + "%");
                            } else {
                                helper.setText(R.id.tv_dir_progress, p1 + "%");
                            }
                        } else {
                            helper.getView(R.id.tv_dir_progress).setVisibility(View.GONE);
                        }
                    } else {
                        if (cj != null && !isTeshuMulu) {
                            int progress = (int) (cj.value * 100);
                            helper.setVisible(R.id.tv_dir_progress, true);
                            if (progress > (Integer.MAX_VALUE / 10000)) {
                                deleteChengJiCidUid(cid, item.getData().getU(), 0);
                                progress = 100;
                                helper.setText(R.id.tv_dir_progress, progress + "%");
                            } else {
                                helper.setText(R.id.tv_dir_progress, progress + "%");
                            }
                        } else {
                            helper.getView(R.id.tv_dir_progress).setVisibility(View.GONE);
                        }
                    }
                }else{
                    helper.getView(R.id.tv_dir_progress).setVisibility(View.GONE);
                    // Locked rows with a substitute image show it alone without the badge;
                    // otherwise they show the normal image with the VIP badge.
                    if(bm_unselected != null) {
                        helper.setImageDrawable(R.id.imageview_content,new BitmapDrawable(bm_unselected));
                        helper.getView(R.id.iv_ic_vip).setVisibility(View.GONE);
                    } else {
                        helper.setImageDrawable(R.id.imageview_content,makeStateListDrawable(bitmapMap.get(p), bm_selected));
                        helper.getView(R.id.iv_ic_vip).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MyMultipleItem.TITLE_IMG:
                helper.setImageBitmap(R.id.imageview_title,bitmapMap.get(p));
                break;
            case MyMultipleItem.BG_TITLE:
                helper.setImageBitmap(R.id.iv_bk_mulu, bitmapMap.get(p));
                break;
            case MyMultipleItem.BOTTOM:
                break;
        }
    }

    /**
     * The pressed state is added before the empty state because StateListDrawable uses the first
     * matching entry and an empty set matches every state; reversed, the pressed image would never
     * show.
     */
    private StateListDrawable makeStateListDrawable(Bitmap defaultImage, Bitmap pressedImage) {
        StateListDrawable sl = new StateListDrawable();
        if (pressedImage != null) {
            sl.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(pressedImage));
        }
        sl.addState(new int[]{}, new BitmapDrawable(defaultImage));
        return sl;
    }

    /**
     * 此方法： 根据cid uid 值  删除成绩
     *
     * @param cid
     * @param uid
     * @param value 为0时直接删除，否则成绩不小于该值才进行删除
     */
    public boolean deleteChengJiCidUid(String cid, String uid, float value) {
        // Uses a fresh store, so the adapter's chengji field stays as it was until refreshChengji.
        chengji c = new chengji(SdCardInfo.getInstance().sdCardsList);

        com.pridero.library2019.tools.chengji.cj_u_INFO cj = c.getCJ(cid, Integer.parseInt(uid));
        if (cj != null) {
            // Returns true only when a record existed and was deleted; a missing record returns
            // false whatever value is. With a stored 0.8, value 0.5 deletes and value 0.9 does
            // not.
            if (value == 0f) {
                c.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            }
            if (value <= cj.value) {
                c.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            }
        }

        return false;
    }
}
