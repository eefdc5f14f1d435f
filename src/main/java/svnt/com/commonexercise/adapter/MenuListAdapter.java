/*
 * Shows one row per unit in a lesson menu and lets the user tick units, keeping a running tally in
 * the summary TextView passed to the constructor. onCreate picks a tablet or phone row layout by
 * isPad, and onBind fills the row and installs a click toggle on its container. Each toggle
 * updates the item's check flag, the base adapter's checkedCount, checkedWord, nids and
 * isAllChecked, then rewrites the summary as "选择N课共M个词". calculationCheckedCount rebuilds the two
 * tallies from the items' flags, and setCheckedCount overwrites them and refreshes the text.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.ToastUtils;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.bean.SdataBean;

public class MenuListAdapter extends MenuBaseAdapter {

    /**
     * Summary label owned by the hosting screen; every toggle and every setCheckedCount call
     * writes into it.
     */
    private TextView tv_choose_info;

    public MenuListAdapter(Context context, TextView tv_choose_info) {
        super(context);
        this.tv_choose_info = tv_choose_info;
        // Empties the base adapter's nid lists so no entries already held there carry over into
        // this adapter's selection.
        nids.clear();
        wordsNid.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Both layouts must provide every view id the holder looks up, or the holder's fields end
        // up null.
        if (isPad) {
            return new MenuListAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_list_item_pad, parent, false));
        } else {
            return new MenuListAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_list_item, parent, false));
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final MenuBean.NavdataBean bean) {

        if (holder != null) {
            MenuListAdapterViewHolder viewHolder = (MenuListAdapterViewHolder) holder;
            // Users flagged by either VIP constant see no badge; others see a free badge on the
            // first row and a VIP badge on the rest, matching the click rule below that lets
            // non-VIP users tick only position 0.
            if (Constants.IsVip || Constants.IsTxVip) {
                viewHolder.itemMenuVip.setVisibility(View.GONE);
            } else {
                viewHolder.itemMenuVip.setVisibility(View.VISIBLE);
                if (position == 0) {
                    viewHolder.itemMenuVip.setBackgroundResource(R.drawable.tx_ml_mianfei);
                } else {
                    viewHolder.itemMenuVip.setBackgroundResource(R.drawable.tx_ml_vip);
                }
            }
            //有单词的单元显示全部选择按钮
            if (getListData().get(position).getWordData() == null || getListData().get(position).getWordData().size() <= 0) {
                viewHolder.relativeAll.setVisibility(View.GONE);
            } else {
                viewHolder.relativeAll.setVisibility(View.VISIBLE);
            }
            // The stored check state is reapplied on every bind because a recycled holder still
            // shows the icon and background of the row it last displayed.
            if (bean.isCheck()) {
                viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_checked);
                viewHolder.relativeAll.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
            } else {
                viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_normal);
                viewHolder.relativeAll.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The listener captures position and bean from this bind and reads and writes the item
            // through getListData().get(position), so it assumes the list has not shifted between
            // bind and click.
            viewHolder.relativeAll.setOnClickListener(v -> {
                if (bean.isCheck()) {
                    //取消
                    viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_normal);
                    viewHolder.relativeAll.setBackgroundColor(context.getResources().getColor(R.color.white));
                    getListData().get(position).setCheck(false);
                    // Unchecking subtracts the unit's whole word count; e.g. with units of 10 and
                    // 5 words ticked ("选择2课共15个词"), unticking the 5-word unit leaves "选择1课共10个词".
                    checkedCount--;
                    if (getListData().get(position).getWordData() != null) {
                        checkedWord -= getListData().get(position).getWordData().size();
                    }
                    isAllChecked = false;
                    tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
                    nids.remove(getListData().get(position).getNid());
                } else {
                    // A unit with a null word list cannot be ticked; a toast says it has no words
                    // and no state changes.
                    if (getListData().get(position).getWordData() == null){
                        ToastUtils.show(context,"该单元无单词",Toast.LENGTH_LONG);
                        return;
                    }
                    //选择
                    if (Constants.IsVip || position == 0 || Constants.IsTxVip) {
                        if (getListData().get(position).getWordData() != null) {
                            checkedWord += getListData().get(position).getWordData().size();
                        }
                        // title keeps the name of the most recently ticked unit; unticking does
                        // not reset it.
                        title = getListData().get(position).getName();
                        viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_checked);
                        viewHolder.relativeAll.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
                        getListData().get(position).setCheck(true);
                        checkedCount++;
                        // isAllChecked turns true only once the tally reaches the row count; with
                        // 3 rows it takes 3 ticks.
                        if (checkedCount == getListData().size()) {
                            isAllChecked = true;
                        }
                        tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
                        nids.add(getListData().get(position).getNid());
                    } else {
                        if (vipListener != null) {
                            vipListener.checkVip();
                        }
                    }
                }
            });
            viewHolder.tvTitle.setText(bean.getName());
            if (bean.getWordData() != null) {
                viewHolder.tvWordsCount.setText("(共" + bean.getWordData().size() + "词)");
                // Joins the words with three spaces and no trailing separator; DictationType
                // "english" takes getEn and "chinese" takes getKw, so words A, B, C under
                // "english" give "A   B   C", and any other value leaves only the separators.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bean.getWordData().size(); i++) {
                    SdataBean sdataBean = bean.getWordData().get(i);
                    if (TextUtils.equals("english", svnt.com.commonexercise.utils.Constants.DictationType)) {
                        sb.append(sdataBean.getEn());
                    }
                    if (TextUtils.equals("chinese", svnt.com.commonexercise.utils.Constants.DictationType)) {
                        sb.append(sdataBean.getKw());
                    }
                    if (i < (bean.getWordData().size() - 1)) {
                        sb.append("   ");
                    }
                }
                viewHolder.tvWords.setText(sb.toString());
            } else {
                // Rows without a word list show a zero count and an empty preview, so a recycled
                // holder does not keep the previous unit's words.
                viewHolder.tvWordsCount.setText("(共0词)");
                viewHolder.tvWords.setText("");
            }
        }
    }

    @Override
    public void setCheckedCount(int checkedCount, int checkedWord) {
        this.checkedCount = checkedCount;
        this.checkedWord = checkedWord;
        tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
    }

    @Override
    public int[] calculationCheckedCount() {
        int checkedCount = 0;
        int checkedWord = 0;
        // Recounts from zero: checkedWord adds the size of each ticked non-empty list, so a unit
        // with check set and 4 words plus checkWord set and 3 Chinese entries, next to an unticked
        // unit, yields {1, 7}. Nids are appended to nids or wordsNid without duplicates, but this
        // loop never removes any. The result is stored in the fields and returned, but the summary
        // text is not updated here.
        for (int i = 0; i < getListData().size(); i++) {
            boolean unitCounted = false;
            if (getListData().get(i).isCheck() && getListData().get(i).getWordData() != null && getListData().get(i).getWordData().size() > 0) {
                // A unit is counted once per call, whichever of the two branches reaches it first.
                if (!unitCounted) {
                    checkedCount++;
                    unitCounted = true;
                }
                checkedWord += getListData().get(i).getWordData().size();
                if (!nids.contains(getListData().get(i).getNid())) {
                    nids.add(getListData().get(i).getNid());
                }
            }

            if (getListData().get(i).isCheckWord() && getListData().get(i).getChineseData() != null && getListData().get(i).getChineseData().size() > 0) {
                if (!unitCounted) {
                    checkedCount++;
                    unitCounted = true;
                }
                checkedWord += getListData().get(i).getChineseData().size();
                if (!wordsNid.contains(getListData().get(i).getNid())) {
                    wordsNid.add(getListData().get(i).getNid());
                }
            }
        }
        this.checkedCount = checkedCount;
        this.checkedWord = checkedWord;
        return new int[]{checkedCount, checkedWord};
    }

    /**
     * Looks up the row's views once per inflated layout so onBind does not repeat findViewById on
     * each rebind.
     */
    class MenuListAdapterViewHolder extends BaseRecyclerAdapter.Holder {

        ImageView ivCheckbox;
        TextView tvTitle;
        TextView tvWordsCount;
        TextView tvWords;
        RelativeLayout relativeAll;
        TextView itemMenuVip;

        MenuListAdapterViewHolder(View itemView) {
            super(itemView);
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvWordsCount = itemView.findViewById(R.id.tv_words_count);
            tvWords = itemView.findViewById(R.id.tv_words);
            relativeAll = itemView.findViewById(R.id.relative_all);
            itemMenuVip=itemView.findViewById(R.id.itemMenuVip);
        }
    }

}
