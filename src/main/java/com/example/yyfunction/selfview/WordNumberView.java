/*
 * Shows a full-width dialog, 400 dp tall and anchored to the bottom, that lists the given entries
 * with sticky section headers. showDialog keeps the context and list in static fields and builds a
 * SpokenTextAdapter over the list. It then attaches a StickyItemDecoration that drives the
 * StickyHeadContainer overlay. The close label dismisses the dialog, and so does tapping an item
 * of type 1.
 */
package com.example.yyfunction.selfview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.Interface.OnStickyChangeListener;
import com.example.yyfunction.Interface.WordNumberListener;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.OnItemClickListener;
import com.example.yyfunction.adapter.SpokenTextAdapter;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WordNumberView {
    private static Context contexts;
    private static List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> list = new ArrayList<>();
    /**
     * Static, so each showDialog call replaces the dialog that the click handlers dismiss.
     */
    private static Dialog shareDialog;
    private static LinearLayout wx_share_friend, wx_share_pengyouquan;
    static WordNumberListener wordNumberListeners;

    public static void showDialog(Context contexts,  List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> dataList,boolean pause) {
        WordNumberView.contexts = contexts;
        // Stored and passed to the adapter below.
        WordNumberView.list  = dataList;

        View view = LayoutInflater.from(contexts).inflate(R.layout.word_number_view, null);
        shareDialog = new Dialog(contexts, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =UIUtils.dp2px(400);
        window.setLayout(lp.width, lp.height);
        shareDialog.show();
        TextView close = view.findViewById(R.id.tv_word_close);
        TextView ok = view.findViewById(R.id.tv_word_ok);
        RecyclerView recyclerView = view.findViewById(R.id.lv_word_number);
        // This container overlays the list and shows the header of the section currently at the
        // top.
        StickyHeadContainer rcDirView = view.findViewById(R.id.sc_dir_view);




        SpokenTextAdapter spokenTextAdapter = new SpokenTextAdapter(dataList,contexts);
        recyclerView.setLayoutManager(new LinearLayoutManager(contexts,RecyclerView.VERTICAL,false));
        StickyItemDecoration decoration = new StickyItemDecoration(rcDirView, 2);
        // On onScrollable, the overlay scrolls to the given header position and becomes visible.
        // On onInVisible, it is reset and hidden with INVISIBLE, which keeps its space in the
        // layout.
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                rcDirView.scrollChild(position);
                rcDirView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                rcDirView.reset();
                rcDirView.setVisibility(View.INVISIBLE);
            }
        });
        // The decoration is added before the adapter is set, so it is in place when the first
        // items are drawn.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(spokenTextAdapter);
        spokenTextAdapter.changeBg(pause,-1,0);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });




        spokenTextAdapter.setItemClickListener(new OnItemClickListener<DirectorItemBean.NavdataBean.ChildBean>() {
            @Override
            public void onItemClick(View view, DirectorItemBean.NavdataBean.ChildBean s, int position) {
                // Only items of type 1 close the dialog; taps on any other type leave it open and
                // do nothing else here.
                if (s.getItemType() == 1) {
                    shareDialog.dismiss();
                }
            }
        });



    }

    /**
     * Stores the listener in a static field, replacing any previous one for all later dialogs.
     */
    public static void setHPReduceInterface(WordNumberListener listener) {
        wordNumberListeners = listener;
    }

}
