/*
 * Binds catalogue entries (NavdataBean) to rows with an optional section header, a VIP or free
 * badge and a play icon. Clicks do not come from click listeners. Instead, each bind attaches
 * OnTouchLayout to the row and to the icon; it swaps the icon to its pressed image on touch and
 * calls MuluClickListener on release. A single moveOutCancel flag is shared by all rows, so each
 * gesture's DOWN must clear it before its UP can report. Pad and phone share one layout and differ
 * only in padding and in move-out cancelling.
 */
package com.galnolia.zx_mulu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.utils.Constant;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.galnolia.zx_mulu.R;
import com.galnolia.zx_mulu.bean.ZxMuLuBean;

public class ZxMuluAdapter extends BaseRecyclerAdapter<ZxMuLuBean.NavdataBean>{
    private boolean isPad = false;//是否为pad
    /**
     * Set by CANCEL or by a move outside the view and cleared by DOWN; UP reports a click only
     * while it is false. It is shared by every OnTouchLayout of this adapter.
     */
    private boolean moveOutCancel = false;

    public ZxMuluAdapter(Context context) {
        super(context);
        if (CustomUtils.isPad(context)){
            isPad = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        // Pad and phone use the same layout; pad differences are applied as padding in onBind.
        view = LayoutInflater.from(context).inflate(R.layout.item_zxmulu, null);
        ZxMuluHolder holder = new ZxMuluHolder(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ZxMuLuBean.NavdataBean bean) {
        ZxMuluHolder holder1 = (ZxMuluHolder) holder;
        holder1.itemZxMuluTitle.getPaint().setStrokeWidth(1);
        //爬边字
        holder1.itemZxMuluTitle.getPaint().setStyle( Paint.Style.FILL_AND_STROKE);
        holder1.itemZxMuluContent.getPaint().setStrokeWidth(0.6f);
        //爬边字
        holder1.itemZxMuluContent.getPaint().setStyle( Paint.Style.FILL_AND_STROKE);
        // New listeners are created on each bind so they capture this bind's position and bean.
        // The row listener finds the icon with findViewById inside the touched row, so the icon
        // must be a descendant of itemZxMuluLayout.
        holder1.itemZxMuluLayout.setOnTouchListener(new OnTouchLayout(position,bean,false));
        holder1.itemZxMuluPlay.setOnTouchListener(new OnTouchLayout(position,bean,true));
        // Resetting the image here keeps a recycled holder from showing another row's pressed
        // image.
        holder1.itemZxMuluPlay.setImageResource(R.mipmap.iczx_mulu_play);
        holder1.itemZxMuluPlay.setEnabled(false);
        holder1.itemZxMuluPlay.setFocusable(false);
        holder1.itemZxMuluPlay.setFocusableInTouchMode(false);
        // Header rows show their headName above the entry; other rows hide the header completely.
        if (bean.isHead()){
            holder1.itemZxMuluTitle.setText(bean.getHeadName());
            holder1.itemZxMuluHead.setVisibility(View.VISIBLE);
        }else {
            holder1.itemZxMuluHead.setVisibility(View.GONE);
        }
        holder1.itemZxMuluContent.setText(bean.getName());
        // Constant.IsVip is a global flag read at bind time, so changing it takes effect only when
        // rows are rebound.
        if (Constant.IsVip){
            holder1.itemZxMuluVip.setVisibility(View.GONE);
        }else {
            holder1.itemZxMuluVip.setVisibility(View.VISIBLE);//1:不需要vip 0：需要vip
            // A bean with index 0 and cposition 0 shows the free badge even when is_free is not
            // "1". The free badge is 25dp wide and the VIP badge 30dp.
            if ((bean.getIndex() == 0 && bean.getCposition() == 0) || TextUtils.equals("1",bean.getIs_free())) {
                holder1.itemZxMuluVip.setImageResource(R.drawable.iczx_novip);
                holder1.itemZxMuluVip.getLayoutParams().width = UIUtils.dp2px(25);
            } else {
                holder1.itemZxMuluVip.setImageResource(R.drawable.iczx_vip);
                holder1.itemZxMuluVip.getLayoutParams().width = UIUtils.dp2px(30);
            }
        }
        //pad
        if (isPad){
            // Pad rows have 123dp side insets. The first row gets 15dp top padding when it opens
            // with a header, else 30dp, and the last row gets 30dp bottom padding. With a single
            // row only the first-row branch runs, so that row gets no bottom padding.
            if (position == 0){
                if (bean.isHead()) {
                    holder1.itemZxMLTopLayout.setPadding(UIUtils.dp2px(123),UIUtils.dp2px(15),UIUtils.dp2px(123),0);
                } else {
                    holder1.itemZxMLTopLayout.setPadding(UIUtils.dp2px(123),UIUtils.dp2px(30),UIUtils.dp2px(123),0);
                }
            }else if (position == getListData().size()-1){
                holder1.itemZxMLTopLayout.setPadding(UIUtils.dp2px(123),0,UIUtils.dp2px(123), UIUtils.dp2px(30));
            }else {
                holder1.itemZxMLTopLayout.setPadding(UIUtils.dp2px(123),0,UIUtils.dp2px(123), 0);
            }
            // Returning here keeps the phone padding below from overwriting the pad values.
            return;
        }
        // Phone rows follow the same top and bottom rules as pad, without side insets.
        if (position == 0){
            if (bean.isHead()){
                holder1.itemZxMLTopLayout.setPadding(0,UIUtils.dp2px(15),0,0);
            }else {
                holder1.itemZxMLTopLayout.setPadding(0,UIUtils.dp2px(30),0,0);
            }
        }else if (position == getListData().size()-1){
            holder1.itemZxMLTopLayout.setPadding(0,0,0, UIUtils.dp2px(30));
        }else {
            holder1.itemZxMLTopLayout.setPadding(0,0,0, 0);
        }
    }

    class ZxMuluHolder extends Holder {
        RelativeLayout itemZxMuluHead;
        TextView itemZxMuluTitle;
        TextView itemZxMuluContent;
        ImageView itemZxMuluPlay;
        RelativeLayout itemZxMuluLayout;
        RelativeLayout itemZxMLTopLayout;
        ImageView itemZxMuluVip;
        public ZxMuluHolder(View view) {
            super(view);
            itemZxMuluHead = view.findViewById(R.id.itemZxMuluHead);
            itemZxMuluTitle = (TextView) view.findViewById(R.id.itemZxMuluTitle);
            itemZxMuluContent = (TextView) view.findViewById(R.id.itemZxMuluContent);
            itemZxMuluPlay = (ImageView) view.findViewById(R.id.itemZxMuluPlay);
            itemZxMuluLayout = view.findViewById(R.id.itemZxMuluLayout);
            itemZxMLTopLayout = view.findViewById(R.id.itemZxMLTopLayout);
            itemZxMuluVip = view.findViewById(R.id.itemZxMuluVip);
        }

    }

    /**
     * Touch handler for one row or its icon; isView tells whether the touched view is the icon
     * itself or a row that contains it.
     */
    private class OnTouchLayout implements View.OnTouchListener{
        private int position ;
        private ZxMuLuBean.NavdataBean bean;
        private boolean isView = false;
        public OnTouchLayout(int postion,ZxMuLuBean.NavdataBean bean,boolean isView){
            this.position = postion;
            this.bean = bean;
            this.isView = isView;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            ImageView imageView;
            if (isView){
                imageView = (ImageView) view;
            }else {
                imageView = view.findViewById(R.id.itemZxMuluPlay);
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    imageView.setImageResource(R.mipmap.iczx_mulu_play_sel);
                    moveOutCancel = false;
                    break;
                // A click is reported only when no CANCEL or move-out came after DOWN, and the
                // normal image is restored either way.
                case MotionEvent.ACTION_UP:
                    if (!moveOutCancel){
                        if (listener != null){
                            listener.onItemClick(position,bean);
                        }
                    }
                    imageView.setImageResource(R.mipmap.iczx_mulu_play);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    imageView.setImageResource(R.mipmap.iczx_mulu_play);
                    moveOutCancel = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // X is compared to 0 and the width, and Y to 0 and the height, all local
                    // values. On pad, moving out
                    // never cancels the click.
                    if (!isPad && (event.getX() < 0 ||
                            event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight())){
                        imageView.setImageResource(R.mipmap.iczx_mulu_play);
                        moveOutCancel = true;
                    }
                    break;
            }
            // Consuming every event keeps the rest of the gesture, including UP, coming to this
            // listener, and it also keeps the view's own click handling from running.
            return true;
        }
    }

    //点击监听
    public interface MuluClickListener{
        /**
         * Receives the position and bean captured when the row was bound.
         */
        void onItemClick(int postion, ZxMuLuBean.NavdataBean bean);
    }

    private MuluClickListener listener;

    /**
     * Until a listener is set, touches still toggle the icon image but report nothing.
     */
    public void setListener(MuluClickListener listener) {
        this.listener = listener;
    }
}
