/*
 * Presenter that mirrors ShengZiPresenter's parsing without next-lesson stepping: it collects
 * sections from every "9" item, the audio URL from "11" items and sections from "12" items. It
 * then hands them to the view with curNid. The catalogue is filtered to entries with words, and
 * setNid is not overridden, so curNid stays the given contentId.
 */
package com.obvovik.xxyw.presenter;

import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ZiDianContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZiDianPresenter extends BaseNavPresenter implements ZiDianContract.IPresenter {

    private ZiDianContract.IView mView;

    public ZiDianPresenter(ZiDianContract.IView view, String bookId, String contentId) {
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
        // Null until an "11" item is seen; the last one wins.
        String word_mp3Url = null;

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
                    e.printStackTrace();
                }

            } else if ("11".equals(data.get(i).getStpid())) {//生字音频
                word_mp3Url = data.get(i).getSdata();
            } else if ("12".equals(data.get(i).getStpid())) {//领读跟读
                // Unlike ShengZiPresenter, empty sdata is not skipped; new JSONArray on an empty
                // string throws JSONException, which is caught, so that item adds nothing.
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
        // The URL comes before the two section lists here, unlike ShengZiPresenter's call order.
        mView.loadWords(curNid, word_mp3Url, sectionList, sectionList2);
    }

    @Override
    protected void loadNullScs() {
        // Failure passes an empty string for the URL, not null, with null section lists.
        mView.loadWords(curNid, "", null, null);
    }

    @Override
    public int getPositionFromNav(String nid) {
        // 0 when no entry matches.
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
        // Keeps entries with words; stepping i back after a removal rechecks the shifted entry.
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
