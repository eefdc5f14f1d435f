/*
 * Lists grade labels in a RecyclerView and draws the label at selIndex in the selected style with
 * white text and the rest in the unselected style. A tap on any label passes its position and text
 * to the registered ClickListener. The adapter never changes selIndex on its own, so the caller
 * must call setSelIndex and then refresh the list for the highlight to move.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.readlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class GradeSelAdapter extends RecyclerView.Adapter<GradeSelAdapter.GradeSelViewHodler> {

    /**
     * The constructor replaces this empty list with the caller's list, which is kept and read
     * directly rather than copied.
     */
    private List<String> lists = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first label is highlighted until setSelIndex is called.
     */
    private int selIndex;

    public GradeSelAdapter(Context context, List<String> lists) {
        this.mContext = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public GradeSelViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grade_sel, parent, false);
        GradeSelViewHodler gradeSelViewHodler = new GradeSelViewHodler(view);
        return gradeSelViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull GradeSelViewHodler holder, int position) {
        holder.itemGradeSelTv.setText(lists.get(position));
        // Both branches set background and text color because holders are reused; without the else
        // branch a recycled row would keep the selected look.
        if (position == selIndex) {
            holder.itemGradeSelTv.setBackgroundResource(R.drawable.shape_grade_sel);
            holder.itemGradeSelTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.itemGradeSelTv.setBackgroundResource(R.drawable.shape_grade_nosel);
            holder.itemGradeSelTv.setTextColor(mContext.getResources().getColor(R.color.e666666));
        }
        holder.itemGradeSelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is the value captured at bind time, so it only matches the list if
                    // the list is refreshed after any change.
                    clickListener.onClick(position,lists.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class GradeSelViewHodler extends RecyclerView.ViewHolder{
        TextView itemGradeSelTv;
        public GradeSelViewHodler(@NonNull View itemView) {
            super(itemView);
            itemGradeSelTv = itemView.findViewById(R.id.itemGradeSelTv);
        }
    }

    /**
     * Only stores the index; the caller has to refresh the list for rows to be rebound with the
     * new highlight.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    private ClickListener clickListener;

    public void setOnClickListener(ClickListener clickListener) {

        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(int index,String strGrade);
    }
}
