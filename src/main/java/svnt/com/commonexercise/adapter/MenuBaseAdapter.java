/*
 * Holds the selection state shared by menu lists of NavdataBean entries. This covers the selected
 * item nids, a separate list of word nids, checked counts, an all-checked flag, whether the device
 * is a pad, and a listener for vip checks. Subclasses decide how the counts are set and
 * calculated.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;

import com.pridero.library2019.utils.CustomUtils;

import java.util.ArrayList;

import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.MenuBean;

public abstract class MenuBaseAdapter extends BaseRecyclerAdapter<MenuBean.NavdataBean> {

    protected String title;
    /**
     * The getter hands out this live list, so changes made by callers show up here.
     */
    protected ArrayList<String> nids = new ArrayList<>();
    protected ArrayList<String> wordsNid = new ArrayList<>();
    /**
     * Counts stay 0 until a subclass sets them; only checkedCount has a getter here.
     */
    protected int checkedCount = 0;
    protected int checkedWord = 0;
    protected boolean isAllChecked = false;
    protected boolean isPad;
    protected VipListener vipListener;

    public MenuBaseAdapter(Context context) {
        super(context);
        // Pad detection runs once at construction and is not refreshed.
        isPad = CustomUtils.isPad(context);
    }

    /**
     * @return 是否全选情况
     */
    public boolean isAllChecked() {
        return isAllChecked;
    }

    /**
     * @param allChecked 设置是否全选
     */
    public void setAllChecked(boolean allChecked) {
        this.isAllChecked = allChecked;
        // Setting the flag either way drops both nid selections.
        nids.clear();
        wordsNid.clear();
    }

    /**
     * 获取当前被选条目nid
     *
     * @return nid
     */
    public ArrayList<String> getNids() {
        return nids;
    }

    /**
     * 添加一个被选条目nid
     *
     * @param nid nid
     */
    public void setNids(String nid) {
        nids.add(nid);
    }

    /**
     * 设置当前被选条目nid集合
     *
     * @param nids nid集合
     */
    public void setNids(ArrayList<String> nids) {
        // Keeps the caller's list itself, so later additions go into that same list.
        this.nids = nids;
    }

    /**
     * 获取当前单词的nids，字词句融合时，单词nid和其他nid不一致
     */
    public ArrayList<String> getWordsNid() {
        return wordsNid;
    }

    /**
     * 设置当前单词的nid集合，字词句融合时，单词nid和其他nid不一致
     */
    public void setWordsNid(ArrayList<String> wordsNid) {
        this.wordsNid = wordsNid;
    }

    /**
     * 清除nid
     */
    public void clearNid() {
        // The old lists are emptied first, so any list got earlier from the getters ends up empty,
        // and fresh lists then take their place.
        wordsNid.clear();
        nids.clear();
        wordsNid = new ArrayList<>();
        nids = new ArrayList<>();
    }

    /**
     * 添加一个单词对应的nid
     */
    public void setWordsNid(String nid) {
        wordsNid.add(nid);
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取已被选条目个数
     *
     * @return 个数
     */
    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * 设置被选条目数量
     */
    public abstract void setCheckedCount(int checkedCount, int checkWord);

    /**
     * 计算勾中的条数
     */
    public abstract int[] calculationCheckedCount();

    /**
     * 设置监听器
     */
    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    /**
     * vip 监听器
     */
    public interface VipListener {
        void checkVip();
    }
}
