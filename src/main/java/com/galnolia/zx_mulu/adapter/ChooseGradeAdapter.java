/*
 * Binds each ZXGradeBean to a row of volume cells (upper, lower and whole-volume) with an optional
 * junior or senior heading, using a separate layout on pad. The caller marks one row and term
 * through changeState, which rebinds every row. onBind then flags the matching cell as selected
 * and remembers it in selTextView. Every cell click goes to the one OnItemClickListener with that
 * remembered cell, the clicked view and the row position, so the listener tells cells apart by
 * view. Headings come from isFirstOfLevel, which rescans the earlier rows on each bind.
 */
package com.galnolia.zx_mulu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.bean.ZXGradeBean;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.galnolia.zx_mulu.R;

public class ChooseGradeAdapter extends BaseRecyclerAdapter<ZXGradeBean>{
    /**
     * isZx and isGz are set once and never reset. The heading itself goes to the first row in the
     * list with a junior or senior grade, however often or in whatever order rows are bound.
     */
    private boolean isZx = false;
    private boolean isGz = false;
    /**
     * Selected row index; -1 here or in xueqi turns off selection updates in onBind. Both start at
     * 0, so until changeState is called, row 0 is bound as selected on its whole-volume cell.
     */
    private int postition;
    /**
     * Selected term: 1 picks the upper cell, 2 the lower cell, and any other value except -1 the
     * whole-volume cell.
     */
    private int xueqi;
    private boolean isPad = false;//是否为pad
    /**
     * Cell last marked selected in onBind. It stays null until the selected row has been bound,
     * and it is handed unchanged to every click callback.
     */
    private TextView selTextView = null;

    public ChooseGradeAdapter(Context context) {
        super(context);
        if (CustomUtils.isPad(context)){
            isPad = true;
        }
    }

    /**
     * Stores the selection and rebinds all rows, because the previously selected row must also
     * clear its state.
     */
    public void changeState(int postition,int xueqi){
        this.postition = postition;
        this.xueqi = xueqi;
        notifyDataSetChanged();
    }

    /**
     * Pad rows use item_choose_grade_pad, whose viewLine divider onBind toggles only in pad mode.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        if (isPad){
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_grade_pad, null);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_grade, null);
        }
        ChooseGradeHolder holder = new ChooseGradeHolder(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, ZXGradeBean bean) {
        ChooseGradeHolder holder1 = (ChooseGradeHolder) holder;
        if (holder1 != null) {
            // A third grade tagged "c" shows all three cells at 14dp; otherwise the whole-volume
            // cell is removed and the rest use 17dp. Sizes pass through dp2px with
            // COMPLEX_UNIT_PX, so the value is already in pixels.
            if (bean.getGrades().size()>2 && TextUtils.equals("c",bean.getGrades().get(2).getAbc())){
                // The whole-volume click handler is attached only here; in the other branch that
                // cell is GONE and cannot be tapped.
                holder1.itemTvQyc.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(selTextView, view, position);
                    }
                });
                holder1.itemTvQyc.setVisibility(View.VISIBLE);
                holder1.itemTvXc.setVisibility(View.VISIBLE);
                holder1.itemTvQyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14));
                holder1.itemTvSc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14));
                holder1.itemTvXc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14));
            }else {
                holder1.itemTvQyc.setVisibility(View.GONE);
                holder1.itemTvQyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(17));
                holder1.itemTvSc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(17));
                holder1.itemTvXc.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(17));
                // The lower cell needs a second grade tagged "b". Without one it turns INVISIBLE,
                // which keeps its space in the row instead of collapsing it.
                if (bean.getGrades().size()>1 && TextUtils.equals("b",bean.getGrades().get(1).getAbc())){
                    holder1.itemTvXc.setVisibility(View.VISIBLE);
                }else {
                    holder1.itemTvXc.setVisibility(View.INVISIBLE);
                }
            }
            // FILL_AND_STROKE with a stroke width thickens the glyphs: 1px for the heading and
            // 0.6px for the upper and lower cells.
            holder1.itemTvGrade.getPaint().setStrokeWidth(1);
            holder1.itemTvGrade.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            holder1.itemTvSc.getPaint().setStrokeWidth(0.6f);
            holder1.itemTvSc.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            holder1.itemTvXc.getPaint().setStrokeWidth(0.6f);
            holder1.itemTvXc.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // With an empty grades list the heading's visibility is not touched, so it keeps the
            // state of whatever row last used this holder.
            if (bean.getGrades().size() > 0) {
                Grade grade = bean.getGrades().get(0);
                // Level comes from the first grade's nianji: 7 to 9 gives the junior heading and
                // 10 and up the senior one, each only on the first such row. Example: rows with
                // nianji 7, 8, 10, 11 put the junior heading on row 0 and the senior heading on
                // row 2.
                if (grade.getNianji() >= 7 && grade.getNianji() < 10 && isFirstOfLevel(position, 7, 10)) {//初中
                    holder1.itemTvGrade.setText("初中：");
                    holder1.itemTvGrade.setVisibility(View.VISIBLE);
                    isZx = true;
                } else if (grade.getNianji() >= 10 && isFirstOfLevel(position, 10, Integer.MAX_VALUE)) {//高中
                    holder1.itemTvGrade.setText("高中：");
                    holder1.itemTvGrade.setVisibility(View.VISIBLE);
                    isGz = true;
                } else {
                    // On pad the hidden heading keeps its space; on phone it collapses.
                    if (isPad){
                        holder1.itemTvGrade.setVisibility(View.INVISIBLE);
                    }else {
                        holder1.itemTvGrade.setVisibility(View.GONE);
                    }
                }
            }
            // Labels append fixed suffixes to the bean name, and all three are set even when a
            // cell is hidden.
            holder1.itemTvSc.setText(bean.getName() + "上册");
            holder1.itemTvXc.setText(bean.getName() + "下册");
            holder1.itemTvQyc.setText(bean.getName() + "全一册");
            holder1.itemTvSc.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(selTextView, view, position);
                }
            });
            holder1.itemTvXc.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(selTextView, view, position);
                }
            });
            // Holders are recycled, so each row that is not selected clears all three flags. The
            // selected row sets exactly one flag and records that cell as selTextView.
            if (postition != -1 && xueqi != -1){
                if (position == postition){
                    if (xueqi == 1){
                        holder1.itemTvQyc.setSelected(false);
                        holder1.itemTvSc.setSelected(true);
                        holder1.itemTvXc.setSelected(false);
                        selTextView = holder1.itemTvSc;
                    }else if (xueqi == 2){
                        holder1.itemTvQyc.setSelected(false);
                        holder1.itemTvSc.setSelected(false);
                        holder1.itemTvXc.setSelected(true);
                        selTextView = holder1.itemTvXc;
                    }else {
                        holder1.itemTvSc.setSelected(false);
                        holder1.itemTvXc.setSelected(false);
                        holder1.itemTvQyc.setSelected(true);
                        selTextView = holder1.itemTvQyc;
                    }
                }else {
                    holder1.itemTvSc.setSelected(false);
                    holder1.itemTvXc.setSelected(false);
                    holder1.itemTvQyc.setSelected(false);
                }
            }
        }
        // On pad, rows at positions 2, 5, 8 and so on hide their divider line, so every third row
        // has none.
        if (isPad){
            if (position%3 == 2){
                holder1.viewLine.setVisibility(View.GONE);
            }else {
                holder1.viewLine.setVisibility(View.VISIBLE);
            }
        }
        // Every row gets 10dp top padding, and only the last row also gets 20dp at the bottom.
        if (position == getListData().size()-1){
            holder1.itemRlLayout.setPadding(0, UIUtils.dp2px(10),0, UIUtils.dp2px(20));
        }else {
            holder1.itemRlLayout.setPadding(0, UIUtils.dp2px(10),0, 0);
        }
    }

    /**
     * Returns true when no earlier row's first grade falls in [min, max); rows with no grades are
     * skipped. Passing Integer.MAX_VALUE as max leaves the range open above. Each call scans from
     * row 0, so the cost grows with position.
     */
    private boolean isFirstOfLevel(int position, int min, int max) {
        for (int i = 0; i < position; i++) {
            ZXGradeBean b = getListData().get(i);
            if (b.getGrades().size() > 0 && b.getGrades().get(0).getNianji() >= min
                    && b.getGrades().get(0).getNianji() < max) {
                return false;
            }
        }
        return true;
    }

    /**
     * Caches the row's views; viewLine is read only in pad mode.
     */
    private class ChooseGradeHolder extends Holder {
        TextView itemTvGrade;
        RelativeLayout itemRlLayout;
        LinearLayout itemTvLL;
        TextView itemTvSc;
        TextView itemTvXc;
        TextView itemTvQyc;
        View viewLine;

        public ChooseGradeHolder(View view) {
            super(view);
            itemTvGrade = (TextView) view.findViewById(R.id.itemTvGrade);
            itemRlLayout = view.findViewById(R.id.itemRlLayout);
            itemTvLL = view.findViewById(R.id.itemTvLL);
            itemTvSc = view.findViewById(R.id.itemTvSc);
            itemTvXc = view.findViewById(R.id.itemTvXc);
            itemTvQyc = view.findViewById(R.id.itemTvQyc);
            viewLine = view.findViewById(R.id.viewLine);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * selTextView is the cell last recorded as selected, not the clicked one, and it may be null.
     */
    public interface OnItemClickListener {
        void onItemClick(TextView selTextView, View view, int postion);
    }

}
