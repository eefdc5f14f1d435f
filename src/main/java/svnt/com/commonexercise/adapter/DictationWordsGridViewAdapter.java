/*
 * Binds SdataBean items into grid cells whose look depends on showType and on where each position
 * lies relative to checkPosition: lower positions are done, the equal one is current, higher ones
 * are pending, except in SHOW_HEAR, which sets only the current one apart. The current cell's
 * SeekBar is held in the seekBar field for callers through getSeekBar, and in ONLY_SHOW_NUMBER its
 * playing icon's animation starts too. Moving the current item goes through setCheckPosition,
 * whose default refresh rebinds every row so the old bar is hidden and the new one claimed.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;

public class DictationWordsGridViewAdapter extends BaseRecyclerAdapter<SdataBean> {

    /**
     * Animation from the playing icon of the item last bound as current in ONLY_SHOW_NUMBER mode;
     * no other mode assigns it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Bar of the holder last bound at checkPosition; only one is tracked, and a new claim hides
     * the previous one first.
     */
    private SeekBar seekBar;
    /**
     * Mode keys for setShowType; any other string hits the default branch, leaving only the common
     * resets applied.
     */
    public static final String ONLY_SHOW_NUMBER = "OnlyShowNumber";
    public static final String SHOW_DETAIL = "ShowDetail";
    public static final String SHOW_HEAR = "ShowHear";
    private String showType = ONLY_SHOW_NUMBER;
    /**
     * Frame backgrounds for pending, done and current items, in that order.
     */
    private int normal = R.drawable.tx_normal_word_bg;
    private int dictation_end = R.drawable.tx_dictation_end_bg;
    private int dictating = R.drawable.tx_dictation_bg;
    /**
     * -1 means no item is current: every position counts as pending in ONLY_SHOW_NUMBER and
     * SHOW_DETAIL, and none is current in SHOW_HEAR.
     */
    private int checkPosition = -1;

    public DictationWordsGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new DictationWordsGridViewViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dictation_word_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SdataBean data) {
        if (holder != null) {
            DictationWordsGridViewViewHolder viewHolder = (DictationWordsGridViewViewHolder) holder;
            int size = getListData().size() - 1;
            // size becomes the first index of the last row, taking rows of 4 on a pad and 2
            // otherwise. Pad with 10 items: 10 % 4 = 2, so size = 8 and positions 8 and 9 count as
            // last row. Phone with 7 items: size = 6; with 6 items: size = 4.
            if (CustomUtils.isPad(context)) {
                if (getListData().size() % 4 == 0) {
                    size = getListData().size() - 4;
                } else {
                    size = getListData().size() - getListData().size() % 4;
                }
            } else {
                if (getListData().size() % 2 == 0) {
                    size = getListData().size() - 2;
                } else {
                    size = getListData().size() - 1;
                }
            }
            // Built fresh each bind with 12/15/12 margins; the current item in SHOW_DETAIL and
            // SHOW_HEAR drops the side margins, and the result is applied at the end.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Last row gets 15dp bottom padding; others are set back to 0 because holders are
            // recycled across positions.
            if (position >= size) {
                holder.itemView.setPadding(0, 0, 0, UIUtils.dip2px(context, 15));
            } else {
                holder.itemView.setPadding(0, 0, 0, UIUtils.dip2px(context, 0));
            }
            params.setMargins(UIUtils.dip2px(context, 12), UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 12), 0);
            // Recycled holders keep the previous item's color and visibility, so the number color,
            // number and playing icon are reset before each mode sets its own.
            viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.normal_number_color));
            // A holder that still owns the tracked bar hides it here; the field keeps pointing at
            // it until another current item claims one.
            if (this.seekBar == viewHolder.seekBar) {
                this.seekBar.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvSequenceNumber.setVisibility(View.GONE);
            viewHolder.ivPlaying.setVisibility(View.GONE);
            // String switch matches by equals, so any string with the same content as a key
            // selects that branch.
            switch (showType) {
                // 只展示序号
                case ONLY_SHOW_NUMBER:
                    showNumber(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                    // 待完成听写
                    if (position > checkPosition) {
                        viewHolder.ivSide.setVisibility(View.VISIBLE);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(normal));
                    }
                    // 正在听写
                    else if (position == checkPosition) {
                        viewHolder.ivSide.setVisibility(View.GONE);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictating));
                        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                        // Cast needs the icon's background to be an AnimationDrawable; keeping it
                        // lets playing and stopPlayingAnimation act on this item.
                        animationDrawable = (AnimationDrawable) viewHolder.ivPlaying.getBackground();
                        viewHolder.ivPlaying.setVisibility(View.VISIBLE);
                        // Bar is 5dp high with 12dp side margins, set only in this mode.
                        LinearLayout.LayoutParams seekBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 5));
                        seekBarParams.setMargins(UIUtils.dip2px(context, 12), 0, UIUtils.dip2px(context, 12), 0);
                        // Hiding the previous current item's bar before taking this holder's keeps
                        // an old bar from staying shown.
                        if (this.seekBar != null) {
                            this.seekBar.setVisibility(View.INVISIBLE);
                            this.seekBar = null;
                        }
                        this.seekBar = viewHolder.seekBar;
                        this.seekBar.setPadding(0, 0, 0, 0);
                        this.seekBar.setLayoutParams(seekBarParams);
                        this.seekBar.setProgress(0);
                        this.seekBar.setVisibility(View.VISIBLE);
                        // Animation starts again each time the current row is rebound.
                        playing();
                    }
                    // 已完成听写
                    else {
                        viewHolder.ivSide.setVisibility(View.GONE);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictation_end));
                        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                    }
                    break;
                // 展示单词详情
                case SHOW_DETAIL:
                    // 待完成听写
                    if (position > checkPosition) {
                        viewHolder.ivSide.setVisibility(View.VISIBLE);
                        showNumber(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(normal));
                    }
                    // 当前选中
                    else if (position == checkPosition) {
                        viewHolder.ivSide.setVisibility(View.GONE);
                        showWord(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictating));
                        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                        // Current frame loses its side margins in this mode but keeps the 15dp
                        // top.
                        params.setMargins(0, UIUtils.dip2px(context, 15), 0, 0);
                        if (this.seekBar != null) {
                            this.seekBar.setVisibility(View.INVISIBLE);
                            this.seekBar = null;
                        }
                        this.seekBar = viewHolder.seekBar;
                        this.seekBar.setPadding(0, 0, 0, 0);
                        // Only padding and progress are reset here; this method does not set
                        // visibility, layout or animation on the bar in this mode.
                        this.seekBar.setProgress(0);
                    }
                    // 已完成听写
                    else {
                        viewHolder.ivSide.setVisibility(View.GONE);
                        showNumber(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictation_end));
                        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                    }
                    break;
                // 仅展示听写
                case SHOW_HEAR:
                    // 当前选中
                    if (position == checkPosition) {
                        viewHolder.ivSide.setVisibility(View.GONE);
                        showWord(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictating));
                        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                        params.setMargins(0, UIUtils.dip2px(context, 15), 0, 0);
                        if (this.seekBar != null) {
                            this.seekBar.setVisibility(View.INVISIBLE);
                            this.seekBar = null;
                        }
                        this.seekBar = viewHolder.seekBar;
                        this.seekBar.setPadding(0, 0, 0, 0);
                        this.seekBar.setProgress(0);
                    }
                    // 其余条目只显示序号
                    else {
                        viewHolder.ivSide.setVisibility(View.VISIBLE);
                        showNumber(viewHolder.tvSequenceNumber, viewHolder.tvWord, viewHolder.tvDetail, position);
                        viewHolder.rlFrame.setBackground(context.getResources().getDrawable(normal));
                    }
                    break;
                default:
                    break;
            }
            // Applies the margins chosen above to the frame.
            viewHolder.rlFrame.setLayoutParams(params);
        }
    }

    /**
     * No-op until an item has been bound as current in ONLY_SHOW_NUMBER.
     */
    public void playing() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Stops only a running animation, then shows its first frame so the icon rests in its starting
     * state.
     */
    public void stopPlayingAnimation() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * Null until an item is bound as current; afterwards the bar of the last current holder.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Inner holder that looks up its views once when created.
     */
    class DictationWordsGridViewViewHolder extends Holder {
        TextView tvWord;
        TextView tvDetail;
        TextView tvSequenceNumber;
        SeekBar seekBar;
        ImageView ivPlaying;
        ImageView ivSide;
        RelativeLayout rlFrame;

        DictationWordsGridViewViewHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_word);
            tvDetail = itemView.findViewById(R.id.tv_word_detail);
            tvSequenceNumber = itemView.findViewById(R.id.tv_sequence_number);
            ivPlaying = itemView.findViewById(R.id.iv_playing);
            ivSide = itemView.findViewById(R.id.iv_side);
            rlFrame = itemView.findViewById(R.id.rl_frame);
            seekBar = itemView.findViewById(R.id.seek_bar);
        }
    }

    /**
     * Shows the 1-based number, e.g. position 0 shows "1"; word views go INVISIBLE so they keep
     * their space.
     */
    private void showNumber(TextView tvSequenceNumber, TextView tvWord, TextView tvDetail, int position) {
        tvSequenceNumber.setVisibility(View.VISIBLE);
        tvWord.setVisibility(View.INVISIBLE);
        tvDetail.setVisibility(View.INVISIBLE);
        tvSequenceNumber.setText(String.valueOf(position + 1));
    }

    /**
     * Text depends on Constants.DictationType: "english" fills word and detail from getEn and
     * getCh, "chinese" fills only the word from getKw, and any other value blanks both.
     */
    private void showWord(TextView tvSequenceNumber, TextView tvWord, TextView tvDetail, int position) {
        tvSequenceNumber.setVisibility(View.INVISIBLE);
        tvWord.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.VISIBLE);
        if (Constants.DictationType.equals("english")) {
            tvWord.setText(getListData().get(position).getEn());
            tvDetail.setText(getListData().get(position).getCh());
        } else if (Constants.DictationType.equals("chinese")) {
            tvWord.setText(getListData().get(position).getKw());
            tvDetail.setText("");
        } else {
            tvWord.setText("");
            tvDetail.setText("");
        }
    }

    public void setShowType(String type) {
        showType = type;
    }

    public String getShowType() {
        return showType;
    }

    /**
     * Same as passing true: the whole list is rebound at once.
     */
    public void setCheckPosition(int position) {
        setCheckPosition(position, true);
    }

    /**
     * With isRefresh false only the field changes; rows show the new state the next time each one
     * is bound.
     */
    public void setCheckPosition(int position, boolean isRefresh) {
        checkPosition = position;
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
