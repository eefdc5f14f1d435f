/*
 * Renders a horizontal row of dictation cells, one per SdataBean, and each cell's look depends on
 * where its index sits relative to checkPosition. Later cells are pending, the equal cell is the
 * one being dictated, and earlier cells are finished. setCheckPosition moves that marker and
 * rebinds every row. Binding the current cell captures its playing AnimationDrawable and SeekBar,
 * so playing, stopPlayingAnimation and getSeekBar then act on that cell. setDictationWord stores
 * an answer for the cell just before the marker, which finished cells show as text in English mode
 * and as a locally loaded image otherwise.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.ImageLoader;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;

public class DictationWordsHorizontalAdapter extends BaseRecyclerAdapter<SdataBean> {

    /**
     * Background drawables for the pending, finished and current states, chosen in onBind.
     */
    private int normal = R.drawable.tx_normal_word_bg;
    private int dictation_end = R.drawable.tx_dictation_end_bg;
    private int dictating = R.drawable.tx_dictation_bg;
    /**
     * Seek bar of the most recently bound current cell, null until such a cell binds; binding a
     * new current cell hides the previous one so only one is shown.
     */
    private SeekBar seekBar;
    //  每一格value
    private List<String> dictationList;
    /**
     * Frame animation taken from the current cell's playing icon background; playing and
     * stopPlayingAnimation act on it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Index of the cell being dictated; -1 means none, so every cell binds as pending.
     */
    private int checkPosition = -1;
    /**
     * 第一个的 宽度、高度
     */
    private int firstWidth, firstHeight;

    public DictationWordsHorizontalAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 1 alphabet view
        // 2 ideograph view
        if (viewType == 1) {
            // Types 1 and 2 only choose the item layout; both are wrapped in the same holder, so
            // both layouts must contain the view ids it looks up.
            return new DictationWordsGridViewViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dictation_phone_word_item, parent, false));
        } else {
            return new DictationWordsGridViewViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dictation_phone_word_chinese_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // English mode, or a keyword longer than one character, gives type 1; a one-character
        // keyword in any other mode gives type 2, e.g. "ab" gives 1 and "a" gives 2.
        if ((Constants.DictationType != null && Constants.DictationType.equals("english"))//英文
                || (getListData().get(position).getKw().length() > 1)) { //汉字
            return 1;//alphabet view
        } else {
            return 2;//Ideograph view
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SdataBean bean) {
        if (holder == null) {
            return;
        }
        DictationWordsGridViewViewHolder viewHolder = ((DictationWordsGridViewViewHolder) holder);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(UIUtils.dip2px(context, 12), 0, UIUtils.dip2px(context, 12), 0);
        // Number colour, playing icon and seek bar are reset before branching because holders are
        // recycled and only the current-cell branch turns them back on.
        viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.normal_number_color));
        viewHolder.ivPlaying.setVisibility(View.GONE);
        viewHolder.seekBar.setVisibility(View.GONE);


        showNumber(viewHolder.tvSequenceNumber, position);

            if (!Constants.DictationType.equals("english")) { //汉字
                viewHolder.ivCustomAnswer.setImageBitmap(null);//先复用清除
            }
            // Example with checkPosition 2: indices 3 and up bind as pending, index 2 as current,
            // indices 0 and 1 as finished.
            if (position > checkPosition) {
                viewHolder.ivSide.setVisibility(View.VISIBLE);
                viewHolder.rlFrame.setBackground(context.getResources().getDrawable(normal));
                viewHolder.tvCenter.setVisibility(View.INVISIBLE);

            } else if (position == checkPosition) {
                viewHolder.ivSide.setVisibility(View.GONE);
                viewHolder.tvCenter.setVisibility(View.INVISIBLE);
                viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictating));
                viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
                // The cast requires the playing icon's background in both layouts to be an
                // AnimationDrawable.
                animationDrawable = (AnimationDrawable) viewHolder.ivPlaying.getBackground();
                viewHolder.ivPlaying.setVisibility(View.VISIBLE);
                //让播放声音那个滑动条一直是最上一条的状态
                LinearLayout.LayoutParams seekParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 5));
                seekParam.setMargins(UIUtils.dip2px(context, 12), 0, UIUtils.dip2px(context, 12), 0);
                // The seek bar kept from an earlier current cell is hidden before this cell's bar
                // replaces it.
                if (seekBar != null) {
                    seekBar.setVisibility(View.INVISIBLE);
                    seekBar = null;
                }
                seekBar = viewHolder.seekBar;
                seekBar.setPadding(0, 0, 0, 0);
                seekBar.setLayoutParams(seekParam);
                seekBar.setProgress(0);
                seekBar.setVisibility(View.VISIBLE);

                playing();

            } else {
                //已经听写结束

                if (!Constants.DictationType.equals("english")) { //汉字
                    // The frame size is recorded when index 0 binds as finished and reused as the
                    // size for every later finished cell's image; before layout getWidth and
                    // getHeight return 0.
                    if (position == 0) {
                        //获取第一张图片的格式
                        firstWidth = viewHolder.rlFrame.getWidth();
                        firstHeight = viewHolder.rlFrame.getHeight();
                    }
                    // Non-English finished cells show the bitmap ImageLoader returns for the
                    // stored string at this index.
                    viewHolder.ivCustomAnswer.setImageBitmap(ImageLoader.getBitmapFromLocal(dictationList.get(position), firstWidth, firstHeight));
                }
                viewHolder.tvCenter.setVisibility(View.VISIBLE);
                // English finished cells show the stored answer text; a list shorter than the data
                // leaves the text as it was.
                if (dictationList != null && dictationList.size() > position && TextUtils.equals("english", Constants.DictationType)) {//英文
                    viewHolder.tvCenter.setText(dictationList.get(position));

                }
                viewHolder.ivSide.setVisibility(View.GONE);
                viewHolder.rlFrame.setBackground(context.getResources().getDrawable(dictation_end));
                viewHolder.tvSequenceNumber.setTextColor(context.getResources().getColor(R.color.dictation_end_number_color));
            }
        // The 12 dp side margins built at the top are applied to the frame in every state.
        viewHolder.rlFrame.setLayoutParams(layoutParams);
    }

    public void playing() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Only a running animation is stopped, and it is then rewound to its first frame so the icon
     * shows a still image.
     */
    public void stopPlayingAnimation() {
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);//设置为第一帧
            }
        }
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * 给item上数字
     */
    private void showNumber(TextView tvSequenceNumber, int position) {
        tvSequenceNumber.setVisibility(View.VISIBLE);
        tvSequenceNumber.setText(String.valueOf(position + 1));
    }

    /**
     * notifyDataSetChanged rebinds every cell, so all three states are redrawn from the new index.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * The word is stored for the cell just passed: with checkPosition 3 it lands at index 2.
     */
    public void setDictationWord(String word) {
        // The list is created on the first call with one empty string per data item and is not
        // resized later.
        if (dictationList == null) {
            dictationList = new ArrayList<>();
            for (int j = 0; j < getListData().size(); j++) {
                dictationList.add("");
            }
        }
        int position = getCheckPosition() - 1;
        // An index outside the list, such as -1 when checkPosition is 0 or -1, is ignored.
        if (position < dictationList.size() && position >= 0)
            dictationList.set(position, word);

    }

    public List<String> getDictationList() {
        return dictationList;
    }

    class DictationWordsGridViewViewHolder extends Holder {
        TextView tvCenter;
        TextView tvSequenceNumber;
        RelativeLayout rlFrame;
        ImageView ivCustomAnswer;
        ImageView ivPlaying;
        ImageView ivSide;
        SeekBar seekBar;

        DictationWordsGridViewViewHolder(View view) {
            super(view);
            tvCenter = ((TextView) view.findViewById(R.id.tv_center));
            tvSequenceNumber = ((TextView) view.findViewById(R.id.tv_sequence_number));
            ivPlaying = ((ImageView) view.findViewById(R.id.iv_playing));
            ivSide = ((ImageView) view.findViewById(R.id.iv_side));
            rlFrame = ((RelativeLayout) view.findViewById(R.id.rl_frame));
            ivCustomAnswer = ((ImageView) view.findViewById(R.id.iv_custom_answer));
            seekBar = ((SeekBar) view.findViewById(R.id.seek_bar));
        }
    }
}
