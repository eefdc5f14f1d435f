/*
 * Same lesson text flow as ReadTextNewPresenter: sections come from the first "8" item, an audio
 * URL from a "4" item, and the catalogue is filtered to entries with text. Here bean and navs are
 * used without a null check, so both must be non-null when these hooks run.
 */
package com.obvovik.xxyw.presenter;

import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ReadTextContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadTextPresenter extends BaseNavPresenter implements ReadTextContract.IPresenter {

    private ReadTextContract.IView mView;
    /**
     * Not reset between lessons; keeps the last URL seen.
     */
    private String mp3Url;

    public ReadTextPresenter(ReadTextContract.IView view, String bookId, String contentId) {
        super(view.getContext(), bookId, contentId);
        mView = view;
        mView.setPresenter(this);
        requestNavData(false);
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial bean) {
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
                    // Each inner array's elements are parsed into sections; the first "8" item
                    // ends the loop whether or not it parses, so later "4" items are skipped.
                    JSONArray obj = new JSONArray(data.get(i).getSdata());
                    for (int j = 0; j < obj.length(); j++) {
                        JSONArray jsonArray = new JSONArray(obj.get(j).toString());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            tempList.add(gson.fromJson(jsonArray.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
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
        // Deleting at i then decrementing rechecks the element that moved into slot i.
        for (int i = 0; i < navs.size(); i++) {
            if (!navs.get(i).hasText()) {
                navs.remove(i--);
            }
        }
        mView.initNavDialog(navs);
    }

    @Override
    public int getPositionFromNav(String nid) {
        // Stays 0 when no entry matches, the same as a match on the first entry.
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
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
