/*
 * Holds back the subclass's initData until the activity has been created and the fragment is
 * visible to the user, and runs it at most once per instance. Both callbacks call lazLoanding, so
 * the load fires on whichever condition becomes true last.
 */
package com.pridero.readlibrary.fragment;

import android.os.Bundle;

import com.pridero.readlibrary.base.BaseFragment;

public abstract class LanZFragment extends BaseFragment {
    //是否初始化view完成
    private boolean isPerpared=false;
    //是否是懒加载状态
    private boolean isLaZ=false;
    //当第一次创建fragment的时候，调用方法；如果需要第一次创建时加载，请初始化时加入；
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPerpared=true;
        lazLoanding();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazLoanding();
    }

    private void lazLoanding(){
        //表示完成懒加载，可以初始化data，加载数据
        if (getUserVisibleHint()&&isPerpared&&!isLaZ){
            isLaZ=true;
            initData();
        }
    }
    //初始化Data
    public abstract void initData();

}
