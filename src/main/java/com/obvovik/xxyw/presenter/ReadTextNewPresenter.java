/*
 * Presenter for the lesson text screen: it registers itself with the view and starts the base
 * class loading with onlyReqNav false, so the catalogue and then the lesson given by contentId are
 * fetched. Lesson content becomes a list of sections plus an audio URL for the view, and the
 * catalogue is narrowed to entries that have text.
 */
package com.obvovik.xxyw.presenter;

import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ReadTextNewContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadTextNewPresenter extends BaseNavPresenter implements ReadTextNewContract.IPresenter {

    private ReadTextNewContract.IView mView;
    /**
     * Not reset between calls, so it holds the last URL found, which may come from an earlier
     * lesson.
     */
    private String mp3Url;

    public ReadTextNewPresenter(ReadTextNewContract.IView view, String bookId, String contentId) {
        super(view.getContext(), bookId, contentId);
        mView = view;
        mView.setPresenter(this);
        requestNavData(false);
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial bean) {
        // A null bean or null data leads to the same empty view as loadNullScs.
        if (bean == null) {
            logger.info("请求课文数据失败");
            mView.loadText(null, null);
            return;
        }
        List<BeanRespContentmaterial.Contentmaterial> data = bean.getData();
        if (data == null) {
            logger.info("请求课文数据失败");
            mView.loadText(null, null);
            return;
        }

        List<BeanRespContentmaterial.ContentSection> tempList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if ("4".equals(data.get(i).getStpid())) {//音频地址
                mp3Url = data.get(i).getSdata();
            } else if ("8".equals(data.get(i).getStpid())) {
                try {
                    // sdata holds an array of arrays; each inner element is parsed by Gson into
                    // one section, in order.
                    JSONArray obj = new JSONArray(data.get(i).getSdata());
                    for (int j = 0; j < obj.length(); j++) {
                        JSONArray jsonArray = new JSONArray(obj.get(j).toString());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            tempList.add(gson.fromJson(jsonArray.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                    // The loop stops at the first "8" item, so a "4" item after it is not read; a
                    // JSONException also stops it but keeps the sections parsed before the error.
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        mView.loadText(tempList, mp3Url);
    }

    @Override
    protected void loadNullScs() {
        mView.loadText(null, null);
    }

    @Override
    protected void initNavView() {
        if (navs != null) {
            for (int i = 0; i < navs.size(); i++) {
                // Removing at i and stepping i back keeps the entry that shifted into slot i from
                // being skipped; e.g. with [A without text, B], A is removed, i goes to -1 and
                // then 0, and B is checked.
                if (!navs.get(i).hasText()) {
                    navs.remove(i--);
                }
            }
            mView.initNavDialog(navs);
        }
    }

    @Override
    public int getPositionFromNav(String nid) {
        if (navs != null) {
            for (int i = 0; i < navs.size(); i++) {
                if (nid.equals(navs.get(i).getNid())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
