package com.pridero.library2019.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic list adapter with an optional header view at position 0, an item click listener and a
 * checked position. Subclasses create and bind the rows; they see data indices only, the header
 * offset is removed before onBind.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    protected Context context;
    /**
     * The selected row; subclasses set it while binding and redraw when it changes.
     */
    protected int checkPosition;
    private View mHeaderView;
    private OnItemClickListener<T> mListener;
    private List<T> listData = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> mListener) {
        this.mListener = mListener;
    }

    /**
     * The header takes position 0 and moves every data row down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends to the current list and redraws.
     */
    public void addData(List<T> data) {
        // After setData the adapter holds the caller's list itself, so appending here also changes
        // that list. data must not be null.
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list (by reference) and redraws.
     */
    public void setData(List<T> listData) {
        // Later changes the caller makes to this list show after the next notify.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return listData;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Records the selected row; the caller redraws.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type appears only at position 0 and only while a header is set. Subclasses
        // receive TYPE_NORMAL in onCreate.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Position and item are captured when the row is bound, so a click reports the index as it
        // was at binding.
        final int pos = getRealPosition(holder);
        // The list must not change size without a notify, or this index can be out of range.
        final T data = listData.get(pos);
        onBind(holder, pos, data);
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans the whole row.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids get the same full width for the header as GridLayoutManager does.
        if (mHeaderView != null && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getLayoutPosition() == 0) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    /**
     * Data index of a holder: its layout position minus the header slot.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example: with a header, layout position 3 is data index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items plus a header gives 6 rows.
        return mHeaderView == null ? listData.size() : listData.size() + 1;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    /**
     * Plain holder for the header and for subclasses' rows.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
