/*
 * Shows one image per PicOneItem. When pathFront is empty, the item's img string goes to
 * BitmapUtil.getImageUrl, and the callback stores the returned newImg back on the item at that
 * position. This happens only while the position is still inside the list, so later binds use the
 * new value. Otherwise the image is loaded as a drawable from the local file pathFront + img.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.utils.BitMapUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.utils.BitmapUtil;

import java.io.File;
import java.util.List;

public class ImageQuestionAdapter extends BaseQuickAdapter<BaseContentData.PicOneItem, BaseViewHolder> {
    private String pathFront;
    private Context context;

    public ImageQuestionAdapter(Context context, int layoutResId, List<BaseContentData.PicOneItem> data, String pathFront) {
        super(layoutResId, data);
        this.pathFront = pathFront;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseContentData.PicOneItem item) {
        final ImageView mPic = helper.getView(R.id.item_image_show);
        if (TextUtils.isEmpty(pathFront)) {
            BitmapUtil.getImageUrl(item.getImg(), mPic, helper.getLayoutPosition(), (newImg, position) -> {
                // Guards against the list having shrunk before the callback ran; an out-of-range
                // position is ignored.
                if (getData().size() > position) {
                    getData().get(position).setImg(newImg);
                }
            });
        } else {
            mPic.setImageDrawable(BitMapUtils.getDrawable(context, new File(pathFront + item.getImg())));
        }
    }
}
