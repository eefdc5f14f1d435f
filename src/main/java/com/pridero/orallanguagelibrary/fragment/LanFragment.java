/*
 * Keeps two flags, view prepared and data loaded, and both onActivityCreated and
 * setUserVisibleHint funnel into one check, so whichever arrives last triggers initData.
 */
package com.pridero.orallanguagelibrary.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载基类：视图准备好且对用户可见时，只调用一次initData()。
 */
public abstract class LanFragment extends Fragment {

    private boolean isPerpared=false;//view是否初始化化
    private boolean isLaZ=false;//数据是否加载过

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPerpared=true;
        lazLoanding();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazLoanding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPerpared=false;
        // Clearing the loaded flag with the view lets a recreated view load its data again.
        isLaZ=false;
    }

    //判断是否可以去执行懒加载的业务
    private void lazLoanding(){
        if (getUserVisibleHint() && isPerpared && !isLaZ){
            isLaZ=true;
            initData();
        }
    }

    public abstract void initData();
}
