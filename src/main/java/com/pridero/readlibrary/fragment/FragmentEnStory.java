/*
 * Shows one story as a horizontally swiped set of text pages inside a host EnStoryActivity.
 * newInstance stores the story bean in the arguments, and onCreateView reads it back. initView
 * then attaches an adapter over the shared views list and sets the page background. After that,
 * initData inflates and styles one page per content entry, adds it to that list, refreshes the
 * adapter and jumps to the remembered page. Page changes report the content index and page
 * position back to the activity, which later supplies the starting page through getVpChildCurr.
 */
package com.pridero.readlibrary.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.activity.EnStoryActivity;
import com.pridero.readlibrary.adapter.EnStoryAdapter;
import com.pridero.readlibrary.base.BaseFragment;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.utils.ConvertUtils;
import com.pridero.readlibrary.utils.StringUtil;
import com.pridero.readlibrary.view.EnZoomTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentEnStory extends BaseFragment implements ViewPager.OnPageChangeListener{

    private Context mContext;
    private LinearLayout fragmentStroyLayout;
    private RelativeLayout fragmentStroyPadd;
    private ImageView fragmentStroyIv;
    private EnStoryBean.StoryBean bean;
    private ViewPager fragmentStroyViewPager;
    private List<View> views=new ArrayList<>();
    public EnStoryAdapter adapter;
    Display display;

    /**
     * onCreateView reads the bean back from these arguments under the same "bean" key, so the
     * fragment has to be built through this method.
     */
    public static FragmentEnStory newInstance(EnStoryBean.StoryBean storyBean) {
        Bundle args = new Bundle();
        FragmentEnStory fragment = new FragmentEnStory();
        args.putSerializable("bean",storyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getContext();
        // initView searches this root view for the story widgets, so appendMainBody has to run
        // before it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        appendMainBody(this,R.layout.fragment_enstory);
        bean= (EnStoryBean.StoryBean) getArguments().getSerializable("bean");
        display = getActivity().getWindowManager().getDefaultDisplay();
        // initView must come first: it creates the adapter that initData fills and then notifies.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        fragmentStroyLayout = (LinearLayout) view.findViewById(R.id.fragmentStroyLayout);
        fragmentStroyPadd = (RelativeLayout) view.findViewById(R.id.fragmentStroyPadd);
        fragmentStroyViewPager = (ViewPager) view.findViewById(R.id.fragmentStroyViewPager);
        // The adapter gets the views list while it is still empty; pages show only after initData
        // adds views and calls notifyDataSetChanged.
        adapter=new EnStoryAdapter(mContext,views);
        fragmentStroyViewPager.setAdapter(adapter);
        fragmentStroyViewPager.addOnPageChangeListener(this);
        // The top padding equals the measured top bar plus the status bar height, so the content
        // starts below both.
        fragmentStroyLayout.setPadding(0, ConvertUtils.topHeight(mContext),0,0);
        //设置背景图片
        fragmentStroyIv = (ImageView) view.findViewById(R.id.fragmentStroyIv);
        // An empty bgPicture uses the bean's resource id when it is non-zero, else bg_en;
        // otherwise the picture is loaded as a path with Glide.
        if (StringUtil.isEmpty(bean.getBgPicture())){
            if (bean.getPicture()!=0){
                fragmentStroyIv.setImageResource(bean.getPicture());
            }else{
                fragmentStroyIv.setImageResource(R.mipmap.bg_en);
            }

        }else{
            // A bgPicture without addr is a bare name, so it is joined into a file path. For addr
            // "/sd/s/" and name "bg1" this gives "/sd/s/bg1.jpg", or "/sd/s/bg1.png" when the jpg
            // file is absent. Writing the path back lets initData load the same path and stops a
            // later pass from prefixing it again.
            if (!bean.getBgPicture().contains(bean.getAddr())) {

                String path=bean.getAddr()+bean.getBgPicture()+".jpg";
                File file=new File(path);
                if (!file.exists()){
                    path=bean.getAddr()+bean.getBgPicture()+".png";
                }
                bean.setBgPicture(path);
            }

            Glide.with(mContext)
                    .load(bean.getBgPicture())
                    .into(fragmentStroyIv);
        }
        //设置背景颜色
        try{
            // If parsing fails, including for a missing colour string, the background falls back
            // to the cffffff colour resource.
            fragmentStroyLayout.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        }catch (Exception e){
            fragmentStroyLayout.setBackgroundColor(getResources().getColor(R.color.cffffff));
        }

        StringBuffer sb=new StringBuffer();
        if (bean.getBeans()!=null){
            for (EnStoryBean.StoryBean.ContentBean b:bean.getBeans()) {

                sb.append(b.getOriginal());

            }
        }
    }

//  会先赋值adapter,然后setdata之后进行item赋值即如下initData方法！
    public void initData() {

        // Pages are added in list order, so a pager position is also an index into getBeans(),
        // which onPageSelected relies on.
        for (final EnStoryBean.StoryBean.ContentBean bean : this.bean.getBeans()) {
            View view= View.inflate(mContext, R.layout.item_enstory,null);
            if (bean.getIndex() == 0) {
                // The entry with index 0 uses the home layout instead of the normal page layout.
                view = View.inflate(mContext, R.layout.item_enstory_home, null);//判断是否是首页
            }
            LinearLayout itemEnStoryStroyPadd = view.findViewById(R.id.itemEnStoryStroyPadd);
            try{
                itemEnStoryStroyPadd.setBackgroundColor(Color.parseColor(this.bean.getBgColor()));
            }catch (Exception e){
                itemEnStoryStroyPadd.setBackgroundColor(getResources().getColor(R.color.cffffff));
            }
            //设置背景图片
            ImageView itemEnStoryStroyIv= (ImageView) view.findViewById(R.id.itemEnStoryStroyIv);
            if (StringUtil.isEmpty(this.bean.getBgPicture())){
                if (this.bean.getPicture()!=0){
                    itemEnStoryStroyIv.setImageResource(this.bean.getPicture());
                }else{
                    itemEnStoryStroyIv.setImageResource(R.mipmap.bg_en);
                }

            }else{
                Glide.with(mContext)
                        .load(this.bean.getBgPicture())
                        .into(itemEnStoryStroyIv);
            }
            EnZoomTextView itemEnStory = view.findViewById(R.id.itemEnStory);
            // The context is cast to EnStoryActivity, so this fragment works only inside that
            // activity, whose visHeight limits the text area.
            itemEnStory.setVisHeight(((EnStoryActivity) mContext).visHeight);
            Typeface type = Typeface.createFromAsset(mContext.getAssets(),"fonts/bookos.ttf");//bookos
            itemEnStory.setTypeface(type);
            if (bean.getIndex() == 0) {
                // The home page is centred, uses 12dp text given in pixels, and has its visible
                // height reduced by dime100.
                itemEnStory.setGravity(Gravity.CENTER_HORIZONTAL);
                float fontSize= UIUtils.dp2px(mContext,12f);
                itemEnStory.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                itemEnStory.setVisHeight((int) (((EnStoryActivity) mContext).visHeight - getResources().getDimension(R.dimen.dime100)));
            }
            String original=bean.getOriginal();
            int zero = original.lastIndexOf("\n");
            String substring =original;
            // This strips a newline only when it is the last character. For "Hi\n" (length 3) zero
            // is 2, which is greater than 1, so the text becomes "Hi". For "A\nB" zero is 1, which
            // is not greater than 1, so the text is kept.
            if (zero>=0 && zero>substring.length()-2){
                substring=original.substring(0,zero);
            }
            // Only one leading space is removed.
            if (substring.indexOf(" ")==0){
                substring=substring.substring(1,substring.length());
            }
            itemEnStory.setText(substring);
            try{
                itemEnStory.setTextColor(Color.parseColor(this.bean.getTextColor()));
            }catch (Exception e){
                itemEnStory.setTextColor(getResources().getColor(R.color.c303030));
            }
            views.add(view);
        }
        // The views list now holds every page, so the pager can show them.
        adapter.notifyDataSetChanged();
        //设置viewpage默认展示的view
        if (curr==0){
            curr=((EnStoryActivity)getActivity()).getVpChildCurr();
        }
        setViewpageIndex(curr);
    }

    private int curr=0;
    /**
     * This can run before the view exists; the index is kept in curr and applied when initData
     * calls it again.
     */
    public void setViewpageIndex(int index) {
        curr=index;
        if (fragmentStroyViewPager!=null){
            fragmentStroyViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the content list directly because initData added one page per entry
        // in order.
        EnStoryBean.StoryBean.ContentBean contentBean = bean.getBeans().get(position);
        ((EnStoryActivity)getActivity()).setBottomIndex(contentBean.getIndex());
        ((EnStoryActivity)getActivity()).setChildVpCurr(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
