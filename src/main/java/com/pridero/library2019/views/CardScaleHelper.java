/*
 * Turns a horizontal RecyclerView into a card pager. It tracks the total horizontal scroll in
 * mCurrentItemOffset, derives the current page from it, and scales up to five nearby cards by how
 * far the scroll has moved past the page start. attachToRecyclerView must be called first, and it
 * needs a non-null listener because page changes are reported unconditionally. The page width is
 * measured only after the view's first layout.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardScaleHelper {
    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private float mScale = 0.9f;
    private int mPagePadding = 15;
    private int mShowLeftCardWidth = 15;
    private int mCardWidth;
    private int mOnePageWidth;
    private int mCardGalleryWidth;


    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }


    private Context mContext;
    private CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();
    private int mCurrentItemOffset;


    /**
     * setOnFlingListener(null) is needed because a snap helper refuses to attach while another
     * fling listener is set.
     */
    public void attachToRecyclerView(final RecyclerView mRecyclerView,OnPagerChangeListener onPagerChangeListener) {
        this.mRecyclerView = mRecyclerView;
        this.onPagerChangeListener=onPagerChangeListener;
        mContext = mRecyclerView.getContext();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Disables snapping only when idle at offset 0 or at the last page's offset,
                    // where a snap would move the list away from an exact page.
                    mLinearSnapHelper.mNoNeedToScroll =
                            mCurrentItemOffset == 0 ||
                                    mCurrentItemOffset == getDestItemOffset(mRecyclerView.getAdapter().getItemCount() - 1);
                } else {
                    mLinearSnapHelper.mNoNeedToScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0) {
                    // The offset is accumulated from dx alone, so it stays correct only if every
                    // horizontal scroll passes through this listener.
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                }
            }
        });
        initWidth();
        mRecyclerView.setOnFlingListener(null);
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    public void initWidth() {
        // Runs after layout, when the width is known. For example, a width of 1080 px at density 2
        // with the default 15 + 15 dp gives 1080 - 120 = 960 px per page. It then scrolls to the
        // stored position, and onScrolled updates the offset. Padding setters must be called
        // before this runs.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mCardGalleryWidth = mRecyclerView.getWidth();
                mCardWidth = mCardGalleryWidth - dip2px(mContext, (mPagePadding + mShowLeftCardWidth ) * 2);
                mOnePageWidth = mCardWidth;
                mRecyclerView.scrollBy(mCurrentItemPos * mOnePageWidth, 0);
                if (mCurrentItemPos == 0) {
                    computeCurrentItemPos();
                }
            }
        });
    }

    /**
     * 获取目标Item偏移量
     */
    private int getDestItemOffset(int pos) {
        return mOnePageWidth * pos;
    }

    private OnPagerChangeListener onPagerChangeListener;
    private void computeCurrentItemPos() {
        // Until the page width is known, no position can be computed and nothing is scaled.
        if (mOnePageWidth <= 0) return;
        boolean pageChanged = false;
        // 滑动超过一页说明已翻页
        if (Math.abs(mCurrentItemOffset - mCurrentItemPos * mOnePageWidth) >= mOnePageWidth) {
            pageChanged = true;
        }
        if (pageChanged) {
            int tempPos = mCurrentItemPos;
            mCurrentItemPos = mCurrentItemOffset / mOnePageWidth;
            onPagerChangeListener.changed(mCurrentItemPos);
            handler.sendEmptyMessageDelayed(0,10);
        } else {
            onScrolledChangedCallback();
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onScrolledChangedCallback();
        }
    };
    public void onScrolledChangedCallback() {


        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;

        // The fraction of a page scrolled past the current page's start, kept above zero. Cards at
        // current ±2 shrink from 1 toward mScale, and cards at ±1 grow from mScale toward 1. For
        // example, with mScale 0.9, at 0 the current card is 1 and its neighbours are 0.9, and at
        // 0.5 both are 0.95.
        float scale = Math.max((float) Math.abs(offset) / mOnePageWidth, 0.0001f);
        View leftView = null;
        View nextFarRightView = null;
        if (mCurrentItemPos > 1) {
            // 大于一屏的情况 拿到左边的上一个前置View
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 2);
        }
        View preView = null;
        View currentView = null;
        View rightView = null;
        if (mCurrentItemPos > 0) {
            preView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }
        currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }
        //拿到右边第二个View
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 2) {
            nextFarRightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 2);
        }

        if (leftView != null) {
            //以自己的高为基准
            leftView.setScaleY((mScale - 1) * scale + 1f);
            leftView.setScaleX((mScale - 1) * scale + 1f);
        }

        if (preView != null) {
            preView.setScaleY((1 - mScale) * scale + mScale);
            preView.setScaleX((1 - mScale) * scale + mScale);
        }

        if (currentView != null) {
            currentView.setScaleY((mScale - 1) * scale + 1f);
            currentView.setScaleX((mScale - 1) * scale + 1f);
        }

        if (rightView != null) {
            rightView.setScaleY((1 - mScale) * scale + mScale);
            rightView.setScaleX((1 - mScale) * scale + mScale);
        }
        if (nextFarRightView != null) {
            nextFarRightView.setScaleY((mScale - 1) * scale + 1f);
            nextFarRightView.setScaleX((mScale - 1) * scale + 1f);
        }
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setPagePadding(int pagePadding) {
        this.mPagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.mShowLeftCardWidth = showLeftCardWidth;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getOnePageWidth() {
        return mOnePageWidth;
    }

    public int getmCurrentItemOffset() {
        return mCurrentItemOffset;
    }


    public interface OnPagerChangeListener {
        void changed(int position);

        void loadEnd();
    }
}
