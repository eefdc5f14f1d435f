/*
 * Lists the entries of one catalog group. For each entry it resolves a local folder, loads the
 * cover image from that folder with Glide and shows the name. It also labels a read button from
 * stored progress, or with a member tag when Constants.IsVip is false. The folder is the entry's
 * own address or else the group address from setAddress, moved onto the current SD card path when
 * it lies elsewhere. Progress comes from a chengji object built in the constructor and queried
 * with a key derived from the grade, and taps on the image, title or button all reach the same
 * ClickListener.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.utils.ConvertUtils;

import java.io.File;
import java.util.List;

public class MuluChildAdapter extends RecyclerView.Adapter<MuluChildAdapter.MuluChildViewHodler> {

    private List<DuwuMuluBean.DuwuMuluChild> beans;
    private Context mContext;
    /**
     * Group folder used when a child has no address of its own; it must be set through setAddress
     * before binding, because a null here with an empty child address reaches address.contains and
     * throws NullPointerException.
     */
    private String address;

    public MuluChildAdapter(List<DuwuMuluBean.DuwuMuluChild> result) {
        this.beans = result;
        // Built once from the SD card list and reused for the progress lookup of every bind.
        chengji = new chengji(SdCardInfo.getInstance().sdCardsList);
    }

    @NonNull
    @Override
    public MuluChildViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mulu_child, parent, false);
        MuluChildViewHodler muluViewHodler = new MuluChildViewHodler(view);
        return muluViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull MuluChildViewHodler holder, int position) {
        DuwuMuluBean.DuwuMuluChild duwuMuluChild = beans.get(position);
        // A child's own address overrides the group address set through setAddress; otherwise the
        // group address is used.
        String address = this.address;
        if (!TextUtils.isEmpty(duwuMuluChild.getAddr())) {
            address = duwuMuluChild.getAddr();
        }

        //替换SD卡路径
        String sdcard = FileUtils.checkFilePath("", SdCardInfo.getInstance().sdCardsList);
        // A path on another storage root is rebased: the part from "com.obvovik." up to the first
        // slash is dropped, and the rest is appended to the current SD card path.
        if (!address.contains(sdcard)) {
            // An address without "com.obvovik." makes indexOf return -1, and substring then throws.
            String tempAddr = address.substring(address.indexOf("com.obvovik."), address.length());
            String tempPr = tempAddr.substring(0, tempAddr.indexOf("/"));
            // For example, with sdcard "/sd/" and address "/mnt/x/com.obvovik.demo/books/",
            // tempAddr is "com.obvovik.demo/books/", the part after the first slash is "books/",
            // and the result is "/sd/books/".
            address = sdcard + tempAddr.substring(tempAddr.indexOf("/") + 1, tempAddr.length());
        }

        // The address is used as a folder prefix, so it has to end with a separator; the .jpg name
        // is used when that file exists and the .png name otherwise, without checking that the png
        // exists.
        String imgUrl = address + duwuMuluChild.getId() + ".jpg";
        File imgFile = new File(imgUrl);
        if (!imgFile.exists()) {
            imgUrl = address + duwuMuluChild.getId() + ".png";
        }
        Glide.with(mContext).load(imgUrl).into(holder.itemmlChildIv);
        String title = duwuMuluChild.getName();
        holder.itemmlChildTitle.setText(title);

        // Integer.parseInt throws NumberFormatException unless the id is a plain integer, so ids
        // must be numeric.
        int keyg = Integer.parseInt(duwuMuluChild.getId());
        String key = "kwdw" + duwuMuluChild.getGrade() + ConvertUtils.key;
        // A null result means no stored record, which leaves value at 0 and shows the
        // start-reading state.
        chengji.cj_u_INFO cj_u_info = chengji.getCJ(key, keyg);
        float value = 0;
        if (cj_u_info != null) {
            value = cj_u_info.value;
        }

        if (Constants.IsVip) {
            // Padding and compound drawable are reset here because a recycled holder may still
            // carry the member icon and padding from a non-member bind.
            holder.itemmlChildRead.setPadding(0, holder.itemmlChildRead.getPaddingTop(), 0, holder.itemmlChildRead.getPaddingBottom());
            holder.itemmlChildRead.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (value == 0) {
                holder.itemmlChildRead.setText("开始阅读");
                holder.itemmlChildRead.setBackgroundResource(R.drawable.shape_start_read);
                holder.itemmlChildRead.setTextColor(mContext.getResources().getColor(R.color.fec74e));
            } else {
                // value is treated as a fraction: 0.456 gives (int) 45.6 = 45, so the button reads
                // 已读45%.
                holder.itemmlChildRead.setText("已读" + (int) (value * 100) + "%");
                holder.itemmlChildRead.setBackgroundResource(R.drawable.shape_already_read);
                holder.itemmlChildRead.setTextColor(mContext.getResources().getColor(R.color.cffffff));
            }
        } else {
            // Non-members always see the member label, whatever progress is stored, with 20dp of
            // right padding to leave room for the icon.
            holder.itemmlChildRead.setPadding(UIUtils.dp2px(5), holder.itemmlChildRead.getPaddingTop(), UIUtils.dp2px(20), holder.itemmlChildRead.getPaddingBottom());
            holder.itemmlChildRead.setText("会员");
            holder.itemmlChildRead.setBackgroundResource(R.drawable.shape_vip_read);
            holder.itemmlChildRead.setTextColor(mContext.getResources().getColor(R.color.cffffff));
            Drawable vip = mContext.getResources().getDrawable(R.mipmap.kwdw_mulu_vip);
            vip.setBounds(0, 0, 20, 20);//第一个0是距左边距离，第二个0是距上边距离，20分别是长宽
            holder.itemmlChildRead.setCompoundDrawablesWithIntrinsicBounds(null, null, vip, null);
        }

        holder.itemmlChildTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClicRecycler(duwuMuluChild);
                }
            }
        });

        holder.itemmlChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClicRecycler(duwuMuluChild);
                }
            }
        });

        holder.itemmlChildRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClicRecycler(duwuMuluChild);
                }
            }
        });

        // The divider under the last entry is hidden, and the else branch brings it back for
        // holders recycled into other positions.
        if (position == beans.size() - 1) {
            holder.mulnchildView.setVisibility(View.GONE);
        } else {
            holder.mulnchildView.setVisibility(View.VISIBLE);
        }
    }

    private chengji chengji;
    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    class MuluChildViewHodler extends RecyclerView.ViewHolder {

        RelativeLayout rlMuluChild;
        ImageView itemmlChildIv;
        TextView itemmlChildTitle;
        TextView itemmlChildRead;
        View mulnchildView;

        public MuluChildViewHodler(@NonNull View itemView) {
            super(itemView);
            rlMuluChild = itemView.findViewById(R.id.rlMuluChild);
            itemmlChildIv = itemView.findViewById(R.id.itemmlChildIv);
            itemmlChildTitle = itemView.findViewById(R.id.itemmlChildTitle);
            itemmlChildRead = itemView.findViewById(R.id.itemmlChildRead);
            mulnchildView = itemView.findViewById(R.id.mulnchildView);
        }
    }

    ClickListener clickListener;

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClicRecycler(DuwuMuluBean.DuwuMuluChild duwuMuluChild);
    }
}
