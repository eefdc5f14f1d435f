/*
 * Shows one row per unit of a Chinese-language menu in which a unit can hold two lists,
 * getWordData and getChineseData, each shown as its own tickable section. onBind fills each
 * non-empty section with a nested, non-scrolling flexbox grid of MenuYwAdapter chips and wires a
 * click toggle per section; tapping a chip forwards to the section's click. The first section's
 * state lives in the item's check flag and the base adapter's nids list, the second in checkWord
 * and wordsNid. Before changing checkedCount, a toggle checks whether the unit is in the other
 * section's list, so a unit with both sections ticked counts once, while checkedWord sums the
 * entries of every ticked section. calculationCheckedCount rebuilds the tallies from the item
 * flags by the same one-per-unit rule.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.bean.SdataBean;

public class MenuListYwAdapter extends MenuBaseAdapter {

    /**
     * Summary label owned by the hosting screen; every toggle and every setCheckedCount call
     * writes into it.
     */
    private TextView tv_choose_info;

    public MenuListYwAdapter(Context context, TextView tv_choose_info) {
        super(context);
        this.tv_choose_info = tv_choose_info;
        // Empties both nid lists so the one-per-unit checks below start with no unit recorded in
        // either section.
        nids.clear();
        wordsNid.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Both layouts must hold every id the holder looks up, including both sections and both
        // nested grids.
        if (isPad) {
            return new MenuListAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_listyw_item_pad, parent, false));
        } else {
            return new MenuListAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_listyw_item, parent, false));
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final MenuBean.NavdataBean bean) {
        if (holder != null) {
            MenuListAdapterViewHolder viewHolder = (MenuListAdapterViewHolder) holder;
            // VIP users see no badge; others see a free badge on row 0 and a VIP badge elsewhere,
            // matching the rule that non-VIP users may tick only row 0.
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

            viewHolder.tvTitle.setText(bean.getName());
            // The row is shown when at least one list is non-empty; each section is then shown or
            // hidden on its own, and a unit with both lists null or empty hides both sections and
            // the container.
            if ((getListData().get(position).getWordData() != null && getListData().get(position).getWordData().size() > 0)
                    || (getListData().get(position).getChineseData() != null && getListData().get(position).getChineseData().size() > 0)) {
                //唯一列单词
                viewHolder.relativeAll.setVisibility(View.VISIBLE);
                if (getListData().get(position).getWordData() != null && getListData().get(position).getWordData().size() > 0) {
                    viewHolder.ziLayout.setVisibility(View.VISIBLE);
                    // Returning false from canScrollVertically keeps the inner grid from scrolling
                    // inside the outer list; ROW with WRAP places chips left to right and wraps
                    // them onto as many lines as they need.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    //方向 主轴为水平方向，起点在左端。
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    //自动换行
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    ////设置主轴排列方式
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    viewHolder.worditemcontent.setLayoutManager(flexboxLayoutManager);
                    // A new MenuYwAdapter and layout manager are built on every bind, replacing
                    // whatever the recycled holder's grid held before.
                    MenuYwAdapter arrayTaskAdapter = new MenuYwAdapter(context);
                    viewHolder.worditemcontent.setAdapter(arrayTaskAdapter);
                    arrayTaskAdapter.setData(bean.getWordData());
                    viewHolder.worditemcontent.setVisibility(View.VISIBLE);
                    // Chip taps are routed to ziLayout.performClick so tapping any word toggles
                    // the whole section; the position argument here is the chip's index, not the
                    // row's.
                    arrayTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SdataBean>() {
                        @Override
                        public void onItemClick(int position, SdataBean data) {
                            viewHolder.ziLayout.performClick();
                        }
                    });
                    viewHolder.ziLayout.setOnClickListener(v -> {
                        // The first section's ticked state is read from bean, while the writes
                        // below go through getListData().get(position).
                        if (bean.isCheck()) {
                            viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_normal);
                            viewHolder.ziLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                            getListData().get(position).setCheck(false);
                            // checkedCount drops only if the unit is not in wordsNid, i.e. its
                            // second section is not ticked; so a unit with both sections ticked
                            // still counts as one lesson after this section is cleared, while
                            // checkedWord still loses this section's size.
                            if (!wordsNid.contains(getListData().get(position).getNid())) {
                                checkedCount--;
                            }
                            if (getListData().get(position).getWordData() != null) {
                                checkedWord -= getListData().get(position).getWordData().size();
                            }
                            isAllChecked = false;
                            tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
                            nids.remove(getListData().get(position).getNid());
                        } else {
                            // A null word list blocks ticking with a toast and changes nothing.
                            if (getListData().get(position).getWordData() == null) {
                                ToastUtils.show(context, "该单元无生字", Toast.LENGTH_LONG);
                                return;
                            }
                            //选择
                            if (Constants.IsVip || position == 0 || Constants.IsTxVip) {
                                if (getListData().get(position).getWordData() != null) {
                                    checkedWord += getListData().get(position).getWordData().size();
                                }
                                viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_checked);
                                viewHolder.ziLayout.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
                                getListData().get(position).setCheck(true);

                                // Increments only when the unit is not already in wordsNid, so
                                // ticking both sections of a unit with 6 and 4 entries raises the
                                // tally by 1 lesson and 10 words.
                                if (!wordsNid.contains(getListData().get(position).getNid())) {
                                    checkedCount++;
                                }
                                // Because checkedCount counts units rather than sections,
                                // isAllChecked becomes true once the lesson tally equals the
                                // number of rows.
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

                    // Reapplies the stored state so a recycled holder does not keep the icon and
                    // background of its previous row.
                    if (bean.isCheck()) {
                        viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_checked);
                        viewHolder.ziLayout.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
                    } else {
                        viewHolder.ivCheckbox.setImageResource(R.drawable.tx_checkbox_normal);
                        viewHolder.ziLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                } else {
                    // Hides the first section and its grid when the unit has no word list, so a
                    // recycled holder does not show stale chips.
                    viewHolder.worditemcontent.setVisibility(View.GONE);
                    viewHolder.ziLayout.setVisibility(View.GONE);
                }

                //唯一列生词
                if (getListData().get(position).getChineseData() != null && getListData().get(position).getChineseData().size() > 0) {
                    viewHolder.ciLayout.setVisibility(View.VISIBLE);
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    //方向 主轴为水平方向，起点在左端。
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    //自动换行
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    ////设置主轴排列方式
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    viewHolder.ciitemcontent.setLayoutManager(flexboxLayoutManager);
                    MenuYwAdapter arrayTaskAdapter = new MenuYwAdapter(context);
                    viewHolder.ciitemcontent.setAdapter(arrayTaskAdapter);
                    arrayTaskAdapter.setData(bean.getChineseData());
                    viewHolder.ciitemcontent.setVisibility(View.VISIBLE);
                    arrayTaskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SdataBean>() {
                        @Override
                        public void onItemClick(int position, SdataBean data) {
                            // Forwards chip taps to the second section's click so any word toggles
                            // the whole section.
                            viewHolder.ciLayout.performClick();
                        }
                    });
                    viewHolder.ciLayout.setOnClickListener(v -> {
                        if (bean.isCheckWord()) {
                            viewHolder.ivCheckboxci.setImageResource(R.drawable.tx_checkbox_normal);
                            viewHolder.ciLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                            getListData().get(position).setCheckWord(false);
                            // checkedCount drops only if the unit is not in nids, so a unit whose
                            // first section is still ticked remains one lesson.
                            if (!nids.contains(getListData().get(position).getNid())) {
                                checkedCount--;
                            }
                            if (getListData().get(position).getChineseData() != null) {
                                checkedWord -= getListData().get(position).getChineseData().size();
                            }
                            isAllChecked = false;
                            tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
                            wordsNid.remove(getListData().get(position).getNid());
                        } else {
                            // A null Chinese list blocks ticking with a toast and changes nothing.
                            if (getListData().get(position).getChineseData() == null) {
                                ToastUtils.show(context, "该单元无生词", Toast.LENGTH_LONG);
                                return;
                            }
                            //选择
                            if (Constants.IsVip || position == 0 || Constants.IsTxVip) {
                                if (getListData().get(position).getChineseData() != null) {
                                    checkedWord += getListData().get(position).getChineseData().size();
                                }
                                viewHolder.ivCheckboxci.setImageResource(R.drawable.tx_checkbox_checked);
                                viewHolder.ciLayout.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
                                getListData().get(position).setCheckWord(true);

                                // Increments only when the first section of this unit is not
                                // already in nids, keeping the one-per-unit count.
                                if (!nids.contains(getListData().get(position).getNid())) {
                                    checkedCount++;
                                }
                                if (checkedCount == getListData().size()) {
                                    isAllChecked = true;
                                }
                                tv_choose_info.setText("选择" + checkedCount + "课共" + checkedWord + "个词");
                                wordsNid.add(getListData().get(position).getNid());
                            } else {
                                if (vipListener != null) {
                                    vipListener.checkVip();
                                }
                            }
                        }
                    });
                    // Reapplies the second section's stored state for recycled holders.
                    if (bean.isCheckWord()) {
                        viewHolder.ivCheckboxci.setImageResource(R.drawable.tx_checkbox_checked);
                        viewHolder.ciLayout.setBackgroundColor(context.getResources().getColor(R.color.cf1f1ff));
                    } else {
                        viewHolder.ivCheckboxci.setImageResource(R.drawable.tx_checkbox_normal);
                        viewHolder.ciLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                } else {
                    viewHolder.ciitemcontent.setVisibility(View.GONE);
                    viewHolder.ciLayout.setVisibility(View.GONE);
                }
            } else {
                // A unit with no entries in either list hides both sections and the whole
                // container.
                viewHolder.ciLayout.setVisibility(View.GONE);
                viewHolder.ziLayout.setVisibility(View.GONE);
                viewHolder.relativeAll.setVisibility(View.GONE);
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
        // Recounts from zero over all rows; each nid is appended to nids or wordsNid without
        // duplicates, but this loop never removes any. Example: a unit with 6 words ticked and 4
        // Chinese entries ticked plus a unit with only 3 Chinese entries ticked returns {2, 13}.
        // The result is stored in the fields and returned, but the summary text is not updated
        // here.
        for (int i = 0; i < getListData().size(); i++) {
            if (getListData().get(i).isCheck() && getListData().get(i).getWordData() != null && getListData().get(i).getWordData().size() > 0) {
                checkedCount++;
                checkedWord += getListData().get(i).getWordData().size();
                if (!nids.contains(getListData().get(i).getNid())) {
                    nids.add(getListData().get(i).getNid());
                }
            }

            if (getListData().get(i).isCheckWord() && getListData().get(i).getChineseData() != null && getListData().get(i).getChineseData().size() > 0) {
                // Repeats the first section's condition so a unit that already counted for its
                // word list is not counted a second time, while its Chinese entries are still
                // added to checkedWord.
                if (!(getListData().get(i).isCheck() && getListData().get(i).getWordData() != null && getListData().get(i).getWordData().size() > 0)) {
                    checkedCount++;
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
     * Looks up both sections' views once per inflated layout so binding does not repeat
     * findViewById.
     */
    class MenuListAdapterViewHolder extends BaseRecyclerAdapter.Holder {

        ImageView ivCheckbox;
        ImageView ivCheckboxci;
        TextView tvTitle;
        RelativeLayout relativeAll;
        LinearLayout ziLayout;
        LinearLayout ciLayout;
        RecyclerView worditemcontent;
        RecyclerView ciitemcontent;
        TextView itemMenuVip;

        MenuListAdapterViewHolder(View itemView) {
            super(itemView);
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);
            ivCheckboxci = itemView.findViewById(R.id.iv_checkboxci);
            tvTitle = itemView.findViewById(R.id.tv_title);
            relativeAll = itemView.findViewById(R.id.relative_all);
            ziLayout = itemView.findViewById(R.id.ziLayout);
            ciLayout = itemView.findViewById(R.id.ciLayout);
            worditemcontent = itemView.findViewById(R.id.worditemcontent);
            ciitemcontent = itemView.findViewById(R.id.ciitemcontent);
            itemMenuVip=itemView.findViewById(R.id.itemMenuVip);
        }
    }


}
