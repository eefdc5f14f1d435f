/*
 * Shows the whole-syllable pinyin readings in one grid and plays a recording when a cell is
 * tapped. onCreateView builds the grid around a PinyinAdapter given this array and the handler
 * from setHandler. A click resets the adapter, marks the position with play and asks the shared
 * VoicePlayer for "hypy/<item>.mp3", after first mapping three items onto other file names. A
 * completion listener registered with the player resets the adapter when playback ends.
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

public class ZhengTiFragment extends Fragment{
    /**
     * Sixteen entries with no blanks; the line breaks group them only in the source and do not
     * affect the grid.
     */
    private String[ ] zhengTi = {"zhi 织","chi 吃","shi 狮","ri 日",
            "zi 字","ci 刺","si 丝",
            "wu 乌","yi 衣","yu 鱼",
            "ye 椰","yue 月","yuan 元",
            "yin 音","yun 云","ying 鹰"};

    private PinyinAdapter adapter;
    private VoicePlayer vp;
    private Handler mHandler;
    private GridView gridView;

    /**
     * Read once in onCreateView when the adapter is built, so this must be called before the view
     * exists.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = new GridView(getActivity());
        gridView.setPadding(UIUtils.dip2px(getActivity(),12),UIUtils.dip2px(getActivity(),7),UIUtils.dip2px(getActivity(),12),UIUtils.dip2px(getActivity(),10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setHorizontalSpacing(UIUtils.dip2px(getActivity(),2));
        gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),4));
        // On tablets this replaces the whole padding: sides become 77dp and top and bottom 0. It
        // also sets eight fixed columns with 36dp row spacing.
        if(Constant.isPad(getActivity())){
            gridView.setPadding(UIUtils.dip2px(getContext(),77),0,UIUtils.dip2px(getContext(),77),0);
            gridView.setNumColumns(8);
            gridView.setVerticalSpacing(UIUtils.dip2px(getActivity(),36));
        }else{
            gridView.setNumColumns(GridView.AUTO_FIT);
            gridView.setColumnWidth((int)getActivity().getResources().getDimension(R.dimen.dp_80));
        }
        adapter = new PinyinAdapter(getActivity(), zhengTi, 0,mHandler);
        gridView.setAdapter(adapter);
        gridView.setSelector(R.color.al00000000);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pinyin = adapter.getItem(position);
                // Null or empty items play nothing and leave the adapter untouched.
                if(!TextUtils.isEmpty(pinyin)){
                    adapter.reset();
                    // The adapter is marked by position before the name is remapped, so only the
                    // asset path uses the mapped value. For example, an item of "wu" plays
                    // "hypy/u.mp3"; any other value is used as it is.
                    adapter.play(position);
                    // yi, wu and yu reuse the single-vowel recordings
                    if("yi".equals(pinyin)){
                        pinyin = "i";
                    }else if("wu".equals(pinyin)){
                        pinyin = "u";
                    }else if("yu".equals(pinyin)){
                        pinyin = "ü";
                    }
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
        // player.
        vp.removeCompleteInterface(voiceCompleteInterface);
        vp.onDestroy();
    }
    private VoiceCompleteInterface voiceCompleteInterface = new VoiceCompleteInterface() {
        @Override
        public void Complete(int playValue) {
            // Clears the adapter state set by play once the recording finishes.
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
