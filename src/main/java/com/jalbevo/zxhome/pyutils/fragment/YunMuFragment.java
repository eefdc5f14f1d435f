/*
 * Builds a scrolling page with four titled grids of pinyin finals and plays a recording when a
 * cell is tapped. Each grid gets its own PinyinAdapter, whose third argument is the number of
 * entries in the tables above it. Each grid is also given a fixed height by setGridViewHeight,
 * because it sits inside a ScrollView. All four grids use a click handler from getGridView that
 * resets every adapter, marks the tapped position and asks the shared VoicePlayer for
 * "hypy/<item>.mp3". The completion listener resets all four adapters again.
 */
package com.jalbevo.zxhome.pyutils.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.pyutils.PinyinAdapter;
import com.jalbevo.zxhome.pyutils.VoicePlayer;
import com.obvovik.xxyw.interfaces.VoiceCompleteInterface;
import com.obvovik.xxyw.utils.Constant;

public class YunMuFragment extends Fragment{

    private String[ ] danYunMu = {"a 啊","o 喔","e 鹅","i 衣","u 乌","ü 鱼"};
    private String[ ] fuYunMu = {"ai 矮","ei 诶","ui 威","ao 奥","ou 欧","iu 优","ie 耶","üe 约","er 耳"};
    private String[ ] qianBiYunMu = {"an 安","en 恩","in 因","un 温","ün 晕"};
    private String[ ] houBiYunMu = {"ang 昂","eng 亨的韵母","ing 英","ong 轰的韵母"};
    /**
     * All four must be assigned before any click or completion callback runs, since
     * resetAllAdapter calls each one.
     */
    private PinyinAdapter danAdapter,fuAdapter,qianAdapter,houAdapter;
    private VoicePlayer vp;
    private Handler mHandler;

    /**
     * Read only in onCreateView when the adapters are built, so this must be called before the
     * view is created.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // This sets horizontal padding only; each grid adds its own 10dp top and bottom margins in
        // getGridView.
        linearLayout.setPadding(UIUtils.dip2px(getContext(),12),0,UIUtils.dip2px(getContext(),12),0);
        scrollView.addView(linearLayout);
        //单韵母表
        linearLayout.addView(getGVTitle("单韵母"));
        GridView gv1 = getGridView();
        // The offsets passed are 0, 6, 15 and 20: the array lengths 6, 9 and 5 added up in order.
        // Resizing or reordering a table shifts every later offset.
        danAdapter = new PinyinAdapter(getActivity(), danYunMu, 0,mHandler);
        gv1.setAdapter(danAdapter);
        gv1.setSelector(R.color.al00000000);
        // Height is computed after setAdapter, because setGridViewHeight reads the adapter. It
        // also runs after getGridView has set layout params, whose height field it overwrites.
        setGridViewHeight(gv1);
        linearLayout.addView(gv1);
        //复韵母表
        linearLayout.addView(getGVTitle("复韵母"));
        GridView gv2 = getGridView();
        fuAdapter = new PinyinAdapter(getActivity(),fuYunMu,danYunMu.length,mHandler);
        gv2.setAdapter(fuAdapter);
        gv2.setSelector(R.color.al00000000);
        setGridViewHeight(gv2);
        linearLayout.addView(gv2);
        //前鼻韵母表
        linearLayout.addView(getGVTitle("前鼻韵母"));
        GridView gv3 = getGridView();
        qianAdapter = new PinyinAdapter(getActivity(),qianBiYunMu,danYunMu.length+fuYunMu.length,mHandler);
        gv3.setAdapter(qianAdapter);
        gv3.setSelector(R.color.al00000000);
        setGridViewHeight(gv3);
        linearLayout.addView(gv3);
        //后鼻韵母表
        linearLayout.addView(getGVTitle("后鼻韵母"));
        GridView gv4 = getGridView();
        houAdapter = new PinyinAdapter(getActivity(),houBiYunMu,danYunMu.length+fuYunMu.length+qianBiYunMu.length,mHandler);
        gv4.setAdapter(houAdapter);
        gv4.setSelector(R.color.al00000000);
        setGridViewHeight(gv4);
        linearLayout.addView(gv4);
        // vp is assigned only here, so onDestroy relies on this view having been created.
        vp = VoicePlayer.getInstance();
        vp.addVoiceInterface(voiceCompleteInterface);
        return scrollView;
    }

    /**
     * Resets every table, not just the clicked one, so a play mark left in another grid is cleared
     * too.
     */
    private void resetAllAdapter(){
        danAdapter.reset();
        fuAdapter.reset();
        qianAdapter.reset();
        houAdapter.reset();
    }

    private TextView getGVTitle(String text){
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setTextSize(UIUtils.dip2px(getContext(),7));
        textView.setTextColor(getResources().getColor(R.color.a303030));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = UIUtils.dip2px(getContext(),6f);
        // On tablets the 77dp left padding matches the grid's 77dp side padding, so the title
        // lines up with the first column.
        if(Constant.isPad(getContext())){
            textView.setPadding(UIUtils.dip2px(getContext(),77),0,0,0);
        }
        textView.setLayoutParams(params);
        return textView;
    }
    private GridView getGridView(){
        // Declared final so the click listener can read this grid's adapter at click time; the one
        // listener code then works for whichever of the four adapters is set later.
        final GridView gridView = new GridView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtils.dip2px(getContext(),10);
        params.bottomMargin = UIUtils.dip2px(getContext(),10);
        gridView.setLayoutParams(params);
        gridView.setHorizontalSpacing(UIUtils.dip2px(getActivity(),2));
        gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),4));
        // On tablets this replaces the padding with 77dp sides and no top or bottom padding, and
        // fixes eight columns with 36dp row spacing.
        if(Constant.isPad(getActivity())){
            gridView.setPadding(UIUtils.dip2px(getContext(),77),0,UIUtils.dip2px(getContext(),77),0);
            gridView.setNumColumns(8);
            gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),36));
        }else{
            gridView.setNumColumns(GridView.AUTO_FIT);
            gridView.setColumnWidth((int)getActivity().getResources().getDimension(R.dimen.dp_80));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is looked up when the click happens, so the grid must have had its
                // adapter set by then.
                String pinyin = ((PinyinAdapter) gridView.getAdapter()).getItem(position);
                if(!TextUtils.isEmpty(pinyin)){
                    resetAllAdapter();
                    ((PinyinAdapter) gridView.getAdapter()).play(position);
                    vp.playAsset("hypy/"+pinyin+".mp3");
                }
            }
        });
        return gridView;
    }
    /**
     * Sizes a grid so all its rows show at once, since a GridView inside a ScrollView does not
     * grow to fit its content by itself. It steps i by the column count and measures the first
     * item of each row. For each row it adds that item's height plus the grid's top and bottom
     * padding, and it adds one vertical spacing between rows. Example: nine compound finals on a
     * phone give i = 0, 4, 8, so three rows and two spacings.
     */
    private void setGridViewHeight(GridView gridView){
        ListAdapter adapter = gridView.getAdapter();
        int totalHeight = 0;
        // Phones are counted as four columns per row and tablets as the eight set in getGridView.
        int col = Constant.isPad(getContext())?8:4;
        for(int i=0;i<adapter.getCount();i+=col){
            if(i!=0){
                totalHeight += gridView.getVerticalSpacing();
            }
            View listItem = adapter.getView(i, null, gridView);
            // Passing 0 for both specs means UNSPECIFIED, so the item reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight()+gridView.getPaddingTop()+gridView.getPaddingBottom();
        }
        // Writes into the params set in getGridView, replacing WRAP_CONTENT with the computed
        // pixel height.
        gridView.getLayoutParams().height = totalHeight;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener instance registered in onCreateView, then calls onDestroy on the
        // instance from getInstance.
        vp.removeCompleteInterface(voiceCompleteInterface);
        vp.onDestroy();
    }

    private VoiceCompleteInterface voiceCompleteInterface = new VoiceCompleteInterface() {
        @Override
        public void Complete(int playValue) {
            // On completion all four tables are cleared, the same as a click does before it plays.
            resetAllAdapter();
        }

        @Override
        public void paused(View view) {

        }

        @Override
        public void progress(int value) {

        }
    };
}
