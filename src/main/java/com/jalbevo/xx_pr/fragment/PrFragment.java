/*
 * Shows one page image with tappable point-read regions. newInstance packs the PointReadBean list
 * as JSON, together with the image path, into the arguments. onCreateView restores them, resolves
 * the image against the storage card list and loads it with Glide into MyImageView. It then gives
 * that view the regions and sets this fragment as its click listener. Taps are forwarded to the
 * hosting PRActivity, and setPosition lets callers highlight an entry.
 */
package com.jalbevo.xx_pr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pridero.library2019.base.BaseFragment;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.google.gson.Gson;
import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.activity.PRActivity;
import com.jalbevo.xx_pr.bean.PointReadBean;
import com.jalbevo.xx_pr.view.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class PrFragment extends BaseFragment implements MyImageView.MyClickListener {
    Unbinder unbinder;
    @BindView(R.id.prIv)
    MyImageView prIv;
    private Context mContext;
    List<PointReadBean> lists;

    /**
     * The list is stored as a JSON string rather than as objects, and PointReadBean.jsonList
     * parses it back when the view is created.
     */
    public static PrFragment newInstance(ArrayList<PointReadBean> mList, String resPath) {
        Bundle bundle = new Bundle();
        String strJson = new Gson().toJson(mList);
        bundle.putString("beans", strJson);
        bundle.putString("imgPath", resPath);
        PrFragment fragment = new PrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound prIv reference. unbinder is only assigned in onCreateView, so this
        // relies on that method having run.
        unbinder.unbind();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        lists = PointReadBean.jsonList(getArguments().getString("beans"));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pr, null);
        unbinder = ButterKnife.bind(this, view);
        String imagePath= getArguments().getString("imgPath");
        String imgUrl = FileUtils.checkFilePath("/" + imagePath, SdCardInfo.getInstance().getSdCardsList());
        Glide.with(mContext).load(imgUrl).into(prIv);
        prIv.setLists(lists);
        prIv.setListener(this);
        return view;
    }

    /**
     * Casts the host to PRActivity, so this fragment only works inside that activity. The start
     * and end values from the view are passed on unchanged.
     */
    @Override
    public void onClick(int start, int end) {
        ((PRActivity)getActivity()).setSingPositionClick(start, end,prIv);
    }

    /**
     * 设置答案高亮
     */
    public void setPosition(int position) {
        // prIv is null before onCreateView and after onDestroyView unbinds it, so calls made at
        // those times are ignored. postInvalidate schedules a redraw so that the new highlight
        // appears.
        if (null != prIv) {
            prIv.setPosition(position);
            prIv.postInvalidate();
        }
    }

    public int getindex(){
        // Returns the index of the first entry, or 0 when the list is null or empty.
        return null == lists || lists.size() <= 0 ? 0 : lists.get(0).getIndex();
    }
}
