/*
 * Converts content material into word sections for a words view and prepares the navigation list
 * that view shows. The constructor registers itself with the view and requests navigation data at
 * once. disposeScs and loadNullScs then pass the view either the parsed sections or null, together
 * with the current nid. initNavView keeps only the navs that have words.
 */
package com.obvovik.xxyw.presenter;

import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.contract.ZuCiContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZuCiPresenter extends BaseNavPresenter implements ZuCiContract.IPresenter {

    private ZuCiContract.IView mView;

    public ZuCiPresenter(ZuCiContract.IView mView, String bid, String nid) {
        super(mView.getContext(), bid, nid);
        this.mView = mView;
        mView.setPresenter(this);
        requestNavData(false);
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial material) {
        List<BeanRespContentmaterial.Contentmaterial> list = material.getData();
        List<BeanRespContentmaterial.ContentSection> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only the first entry whose stpid is "9" is read; the break below skips any later
            // ones even when parsing fails.
            if ("9".equals(list.get(i).getStpid())) {
                try {
                    // sdata holds a JSON array of arrays; each inner element is mapped by gson to
                    // a ContentSection and appended, so the nesting is flattened in order.
                    JSONArray array0 = new JSONArray(list.get(i).getSdata());
                    for (int j = 0; j < array0.length(); j++) {
                        JSONArray array1 = new JSONArray(array0.get(j).toString());
                        for (int k = 0; k < array1.length(); k++) {
                            result.add(gson.fromJson(array1.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                } catch (JSONException e) {
                    // Sections parsed before the bad element stay in result, so the view may
                    // receive a partial or empty list.
                    e.printStackTrace();
                }
                break;
            }
        }
        mView.loadWords(curNid, result);
    }

    @Override
    protected void loadNullScs() {
        mView.loadWords(curNid, null);
    }

    @Override
    protected void initNavView() {
        if (navs != null){
            for (int i = 0; i < navs.size(); i++) {
                if (!navs.get(i).hasWord()){
                    navs.remove(i);
                    // Step back because the removal shifts the next nav into slot i, and that nav
                    // must also be checked.
                    i--;
                }
            }
            mView.initNavDialog(navs);
        }
    }

    @Override
    public int getPositionFromNav(String nid) {
        for (int i = 0; i < navs.size(); i++) {
            if (nid.equals(navs.get(i).getNid())){
                return i;
            }
        }
        // An unknown nid falls back to the first position.
        return 0;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }
}
