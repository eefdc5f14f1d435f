/*
 * Presenter for a words screen: it loads the catalogue filtered to entries with words, then splits
 * a lesson's content into "9" sections, an "11" audio URL and "12" sections. It can also step to
 * the next lesson: requestNextWords raises a flag that setNid consumes on the next catalogue load.
 * setNid picks the next lesson across top-level entries and their children and updates the title.
 * requestNext and curNid are the state shared between these steps.
 */
package com.obvovik.xxyw.presenter;

import android.text.TextUtils;

import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ShengZiContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShengZiPresenter extends BaseNavPresenter implements ShengZiContract.IPresenter {

    private ShengZiContract.IView mView;
    /**
     * Set by requestNextWords and cleared by setNid, so one request moves forward by at most one
     * lesson.
     */
    private boolean requestNext = false;

    public ShengZiPresenter(ShengZiContract.IView view, String bookId, String contentId) {
        super(view.getContext(), bookId, contentId);
        mView = view;
        mView.setPresenter(this);
        requestNavData(false);
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial bean) {
        List<BeanRespContentmaterial.Contentmaterial> data = bean.getData();
        List<BeanRespContentmaterial.ContentSection> sectionList = new ArrayList<>();
        List<BeanRespContentmaterial.ContentSection> sectionList2 = new ArrayList<>();
        // Stays null if no "11" item is present; a later "11" item replaces an earlier one.
        String word_mp3Url = null;

        // Unlike ZaoJuPresenter, every item is scanned, so sections from several "9" or "12" items
        // are appended in order.
        for (int i = 0; i < data.size(); i++) {
            if ("9".equals(data.get(i).getStpid())) {//生字
                try {
                    JSONArray obj = new JSONArray(data.get(i).getSdata());
                    for (int j = 0; j < obj.length(); j++) {
                        JSONArray jsonArray = new JSONArray(obj.get(j).toString());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            sectionList.add(gson.fromJson(jsonArray.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                } catch (JSONException e) {
                    // A bad array stops only that item; sections parsed before the error stay in
                    // the list.
                    e.printStackTrace();
                }

            } else if ("11".equals(data.get(i).getStpid())) {//生字音频
                word_mp3Url = data.get(i).getSdata();
            } else if ("12".equals(data.get(i).getStpid())) {//领读跟读
                // Empty sdata is skipped, since an empty string is not a JSON array.
                if (data.get(i).getSdata() == null || TextUtils.isEmpty(data.get(i).getSdata()))
                    continue;
                try {
                    JSONArray obj = new JSONArray(data.get(i).getSdata());
                    for (int j = 0; j < obj.length(); j++) {
                        JSONArray jsonArray = new JSONArray(obj.get(j).toString());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            sectionList2.add(gson.fromJson(jsonArray.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // curNid is passed so the view knows which lesson, possibly advanced by setNid, these
        // words belong to.
        mView.loadWords(curNid, sectionList, word_mp3Url, sectionList2);
    }

    @Override
    protected void loadNullScs() {
        mView.loadWords(curNid, null, null, null);
    }

    /**
     * Does anything only when requestNext is set; otherwise curNid keeps the given contentId.
     * Example: with navs [U1 with children C1, C2; U2 with child D1] and curNid C2, U1 does not
     * match, C2 is its last child, and U1 is not the final entry. curNid therefore becomes D1 via
     * getNextNid and the title becomes U2's name. If curNid appears nowhere, nothing changes and
     * no title is set.
     */
    @Override
    protected void setNid() {
        if (requestNext) { // 请求下一个课文的生字
            requestNext = false;
            for (int i = 0; i < navs.size(); i++) {// 选择下一个课文
                if (navs.get(i).getNid().equals(curNid)) {//   找到当前课文所处的位置
                    if (i < navs.size() - 1) {//   没有越界就取下一个课文
                        curNid = getNextNid(navs.get(i + 1));
                        mView.setTitle(navs.get(i + 1).getName());
                        return;
                    } else {
                        // curNid is left unchanged, so the same lesson is requested again.
                        mView.prompt("已经是最后一课了");
                        mView.setTitle(navs.get(i).getName());
                        return;
                    }
                } else if (navs.get(i).getChildren() != null && navs.get(i).getChildren().size() > 0) {
                    List<BeanRespCatalogue.Catalogue> children = navs.get(i).getChildren();
                    for (int index = 0; index < children.size(); index++) {
                        if (children.get(index).getNid().equals(curNid)) {
                            if (index < children.size() - 1) {
                                curNid = children.get(index + 1).getNid();
                                mView.setTitle(children.get(index + 1).getName());
                                return;
                            } else {
                                // The last child of the final entry is the last lesson; otherwise
                                // the move goes into the next top-level entry, titled with that
                                // entry's name rather than a child's.
                                if (i == navs.size() - 1) {
                                    mView.prompt("已经是最后一课了");
                                    mView.setTitle(children.get(index).getName());
                                } else {
                                    curNid = getNextNid(navs.get(i + 1));
                                    mView.setTitle(navs.get(i + 1).getName());
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entering an entry means its first child when it has children, else the entry itself.
     */
    private String getNextNid(BeanRespCatalogue.Catalogue catalogue) {
        if (catalogue.getChildren() != null && catalogue.getChildren().size() > 0) {
            return catalogue.getChildren().get(0).getNid();
        }
        return catalogue.getNid();
    }

    @Override
    public void requestNextWords() {
        requestNext = true;
    }

    @Override
    public int getPositionFromNav(String nid) {
        // 0 when nothing matches, as for a match at index 0.
        int position = 0;
        for (int i = 0; i < navs.size(); i++) {
            if (nid.equals(navs.get(i).getNid())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void initNavView() {
        // Keeps entries with words; the i-- keeps the shifted entry from being skipped.
        for (int i = 0; i < navs.size(); i++) {
            if (!navs.get(i).hasWord()) {
                navs.remove(i--);
            }
        }
        mView.initNavDialog(navs);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
