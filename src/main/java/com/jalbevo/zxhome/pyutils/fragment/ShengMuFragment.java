/*
 * Shows the pinyin initials as a grid of cells and plays a recording for the one tapped. onCreate
 * may swap the label array for a tablet layout. onCreateView then builds the grid and hands that
 * array and the handler to a PinyinAdapter. A click resets the adapter, marks the position with
 * play and asks the shared VoicePlayer for "hypy/<item>.mp3". When playback completes, the
 * registered VoiceCompleteInterface resets the adapter again.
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

import androidx.fragment.app.Fragment;

import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.pyutils.PinyinAdapter;
import com.jalbevo.zxhome.pyutils.VoicePlayer;
import com.obvovik.xxyw.interfaces.VoiceCompleteInterface;
import com.obvovik.xxyw.utils.Constant;

public class ShengMuFragment extends Fragment {
    /**
     * Empty strings are spacer cells; with four columns they pad the "g k h", "j q x" and "zh ch
     * sh" rows to full width, so each group of initials starts on a new row.
     */
    private String[] shengmu = {"b 播","p 坡","m 摸","f 佛","d 得","t 特","n 呢","l 乐","g 哥","k 科","h 喝","","j 鸡","q 气","x 西","","z 字","c 刺","s 丝","r 日","zh 知","ch 吃","sh 狮","","y 衣","w 乌"};
    private PinyinAdapter adapter;
    private Handler mHandler;
    private VoicePlayer vp;
    private GridView gridView;

    /**
     * Only stored here; the value is read once in onCreateView when the adapter is built, so this
     * must be called before the view is created, and a later call does not reach an existing
     * adapter.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tablet array is laid out for the eight fixed columns set in onCreateView: b to l
        // fill row one; g k h j q x and two blanks fill row two; z c s r and four blanks fill row
        // three; zh ch sh and five blanks fill row four; y w start row five. It must be set before
        // onCreateView reads the field.
        if(Constant.isPad(getContext())){
            shengmu = new String[]{"b 播","p 坡","m 摸","f 佛","d 得","t 特","n 呢","l 乐","g 哥","k 科","h 喝","j 鸡","q 气","x 西","","","z 字","c 刺","s 丝","r 日","","","","","zh 知","ch 吃","sh 狮","","","","","","y 衣","w 乌"};

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = new GridView(getActivity());
        gridView.setPadding(UIUtils.dip2px(getActivity(),12),
                UIUtils.dip2px(getActivity(),7),
                UIUtils.dip2px(getActivity(),12),
                UIUtils.dip2px(getActivity(),10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setHorizontalSpacing(UIUtils.dip2px(getActivity(),2));
        gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),4));
        if(Constant.isPad(getActivity())){
            // On tablets this replaces the whole phone padding: sides become 77dp, top 0 and
            // bottom 4dp.
            gridView.setPadding(UIUtils.dip2px(getContext(),77),0,UIUtils.dip2px(getContext(),77),UIUtils.dip2px(getContext(),4));
            gridView.setNumColumns(8);
            gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),36));
        }else{
            // Phones fit as many 80dp columns as the width allows, so the row breaks described for
            // the array depend on the screen width.
            gridView.setNumColumns(GridView.AUTO_FIT);
            gridView.setColumnWidth((int)getActivity().getResources().getDimension(R.dimen.dp_80));
        }
        gridView.setLayoutParams(params);
        adapter = new PinyinAdapter(getActivity(), shengmu, 0,mHandler);
        gridView.setAdapter(adapter);
        gridView.setSelector(R.color.al00000000);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pinyin = adapter.getItem(position);
                // Clicks whose item is null or empty play nothing and leave the adapter state
                // unchanged.
                if(!TextUtils.isEmpty(pinyin)){
                    adapter.reset();
                    adapter.play(position);
                    vp.playAsset("hypy/"+pinyin+".mp3");
                }
            }
        });
        // vp is assigned only here, so onDestroy relies on this view having been created.
        vp = VoicePlayer.getInstance();
        vp.addVoiceInterface(voiceCompleteInterface);
        return gridView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance added in onCreateView before calling onDestroy on the
        // instance obtained from getInstance.
        vp.removeCompleteInterface(voiceCompleteInterface);
        vp.onDestroy();
    }
    private VoiceCompleteInterface voiceCompleteInterface = new VoiceCompleteInterface() {
        @Override
        public void Complete(int playValue) {
            adapter.reset();
        }

        @Override
        public void paused(View view) {

        }

        @Override
        public void progress(int value) {

        }
    };
}
