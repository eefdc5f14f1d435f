/*
 * Presenter that loads the catalogue filtered to entries with words and passes the current lesson
 * id with the sections parsed from its first "9" item to the view. setNid is not overridden, so
 * curNid stays the given contentId.
 */
package com.obvovik.xxyw.presenter;

import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ZaoJuContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZaoJuPresenter extends BaseNavPresenter implements ZaoJuContract.IPresenter {

    private ZaoJuContract.IView mView;

    public ZaoJuPresenter(ZaoJuContract.IView view, String bookId, String contentId) {
        super(view.getContext(), bookId, contentId);
        mView = view;
        mView.setPresenter(this);

        requestNavData(false);
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial bean) {
        List<BeanRespContentmaterial.Contentmaterial> data = bean.getData();
        List<BeanRespContentmaterial.ContentSection> tempList = new ArrayList<>();

        // Only the first "9" item is used: the break after it runs even when parsing fails,
        // leaving whatever sections were parsed before the error.
        for (int i = 0; i < data.size(); i++) {
            if ("9".equals(data.get(i).getStpid())) {//生字
                try {
                    // sdata is an array of arrays whose inner elements each become one section.
                    JSONArray obj = new JSONArray(data.get(i).getSdata());
                    for (int j = 0; j < obj.length(); j++) {
                        JSONArray jsonArray = new JSONArray(obj.get(j).toString());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            tempList.add(gson.fromJson(jsonArray.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        mView.loadWords(curNid, tempList);
    }

    @Override
    protected void loadNullScs() {
        // On any failure the view gets curNid with a null list, distinct from an empty list after
        // a successful parse.
        mView.loadWords(curNid, null);
    }

    @Override
    protected void initNavView() {
        // Removes entries without words; i-- rechecks the slot after a removal.
        for (int i = 0; i < navs.size(); i++) {
            if (!navs.get(i).hasWord()) {
                navs.remove(i--);
            }
        }
        mView.initNavDialog(navs);
    }

    @Override
    public int getPositionFromNav(String nid) {
        // 0 if no entry matches.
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
