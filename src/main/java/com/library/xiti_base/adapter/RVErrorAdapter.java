/*
 * Binds ErrorBean rows for a list of wrong answers. Each row gets a reformatted time, a fixed
 * label, an optional image and two buttons. Both buttons report to the same OnItemClickListener,
 * which can tell them apart by the clicked view. Margins depend on the row's position, so the
 * first and last rows get extra outer spacing.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.xiti_base.R;
import com.library.xiti_base.model.ErrorBean;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RVErrorAdapter extends BaseQuickAdapter<ErrorBean, BaseViewHolder> {
    private RVErrorAdapter.OnItemClickListener onItemClickListener;
    private Context mContext;

    public RVErrorAdapter(Context context, int layoutResId) {
        // Starts with an empty list; rows appear only after data is given to the base adapter.
        super(layoutResId, new ArrayList<ErrorBean>());
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ErrorBean item) {
        TextView time = helper.getView(R.id.tv_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
        try {
            // The stored time is parsed and formatted with the same pattern. If parsing fails, the
            // exception is swallowed and the view keeps whatever text it already had.
            time.setText(sdf.format(sdf.parse(item.getErrTime())));
        } catch (ParseException e) {

        }
        TextView classification = helper.getView(R.id.tv_error);
        classification.setText("题目&错题");

        ImageView errImage = helper.getView(R.id.ivtx_error);
        if (!TextUtils.isEmpty(item.getErrImage())) {
            // The image view is left untouched when the error image string is empty.
            BitmapUtil.getImageUrl(item.getErrImage(), errImage, true, -1, helper.getLayoutPosition(), null);
        }

        View reset = helper.getView(R.id.button_error_practice);
        reset.setOnClickListener((view) -> {
            if (null != onItemClickListener) {
                // The position is read at click time rather than captured at bind, so it follows
                // the row if items have moved.
                onItemClickListener.onItemClick(view, helper.getLayoutPosition(), item);
            }
        });
        View delete = helper.getView(R.id.button_error_remove);
        delete.setOnClickListener((view) -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(view, helper.getLayoutPosition(), item);
            }
        });
        LinearLayout contentLayout = helper.getView(R.id.itemerrorShowLayout);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) contentLayout.getLayoutParams();
        // The last row shows the bottom view and gets a 55dp bottom margin. With a single item,
        // position 0 takes this branch, so that row gets no 20dp top margin.
        if (helper.getLayoutPosition() >= getData().size() - 1) {
            helper.getView(R.id.item_err_vbtm).setVisibility(View.VISIBLE);

            // The margins are changed on the row's existing layout params object rather than a new
            // one.
            lp.setMargins(UIUtils.dp2px(20), 0, UIUtils.dp2px(20), UIUtils.dp2px(55));
        } else {
            helper.getView(R.id.item_err_vbtm).setVisibility(View.GONE);
            if (helper.getLayoutPosition() == 0) {
                lp.setMargins(UIUtils.dp2px(20), UIUtils.dp2px(20), UIUtils.dp2px(20), 0);
            } else {
                lp.setMargins(UIUtils.dp2px(20), 0, UIUtils.dp2px(20), 0);
            }
        }
    }

    public void setOnItemClickListener(RVErrorAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ErrorBean item);
    }

}
