/*
 * Builds a sentence-making page in code: a cropped header image, a title bar, a bold heading and a
 * scroll view whose list is filled by ZaoJuAdapter. The presenter pushes content through loadWords
 * and a catalogue through initNavDialog. showNav then shows that catalogue in a dialog, and
 * picking an entry either opens the pay menu or asks the presenter for that entry's content, which
 * comes back through loadWords. setPresenter must run before requestNavData or initNavDialog, and
 * initNavDialog before showNav, because those calls use mPresenter and textListView.
 */
package com.obvovik.xxyw.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.ZaoJuAdapter;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.WordBean;
import com.obvovik.xxyw.contract.ZaoJuContract;
import com.obvovik.xxyw.interfaces.ShowPayMenuInterFace;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.NewWordUtils;

import java.util.ArrayList;
import java.util.List;

public class ZaoJuView extends RelativeLayout implements ZaoJuContract.IView {

    /**
     * Id of the content now shown; loadWords replaces it and initNavDialog maps it to a catalogue
     * index.
     */
    private String nid;
    /**
     * Set on selection in the dialog but only pushed to the title bar by loadWords, so the bar
     * keeps the old name until the new content arrives.
     */
    private String title;
    private TitleClickInterface mTitleClickInterface;

    private ShowPayMenuInterFace showPayMenuInterFace;

    private ZaoJuAdapter adapter;

    private NoBgTitleView titleView;
    private ScrollView scrollView;

    private ZaoJuContract.IPresenter mPresenter;
    private TextListView textListView;
    /**
     * Built lazily by showNav; initNavDialog clears it so the next showNav wraps the new
     * TextListView.
     */
    private AlertDialog textListDialog;
    /**
     * Index of the current catalogue entry, used to highlight it in the dialog and to skip
     * reloading the same entry.
     */
    private int bookPosition;

    public ZaoJuView(Context context, String nid, String title, TitleClickInterface mTitleClickInterface, ShowPayMenuInterFace showPayMenuInterFace) {
        super(context);
        this.nid = nid;
        this.title = title;
        this.mTitleClickInterface = mTitleClickInterface;
        this.showPayMenuInterFace = showPayMenuInterFace;
        setBackgroundColor(getResources().getColor(R.color.eff9ff));
        initView();
    }

    private void initView() {
        //背景
        ImageView imageView = new ImageView(getContext());
        // Header image spans the full width at 123dp high; the scroll view below starts at 108dp,
        // so it overlaps the header's last 15dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(getContext(), 123));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(BitMapUtils.getDrawable(getContext(),R.mipmap.zj_bj));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);


        //Title
        titleView = new NoBgTitleView(getContext(), title, true, mTitleClickInterface);
        titleView.setId(R.id.title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 49));
        titleParams.topMargin = UIUtils.dip2px(getContext(), 25);
        titleView.setLayoutParams(titleParams);
        addView(titleView);

        TextView s = new TextView(getContext());

        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.leftMargin = UIUtils.dip2px(getContext(), 25);
        titleTextParams.topMargin = UIUtils.dip2px(getContext(), 68.5f);
        // Tablets get an 85dp left margin instead of 25dp, matching the scroll view's side margins
        // further down.
        if (Constant.isPad(getContext())) {
            titleTextParams.leftMargin = UIUtils.dip2px(getContext(), 85);
        }
        s.setLayoutParams(titleTextParams);
        s.setText("造句");
        s.setTextColor(getResources().getColor(R.color.ffffff));
        // px2sp turns 46 px into an sp value, and the SP unit scales it back, so the heading is
        // about 46 physical pixels tall.
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 46));
        s.getPaint().setFakeBoldText(true);
        addView(s);

        scrollView = new ScrollView(getContext());
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollViewParams.leftMargin = UIUtils.dip2px(getContext(), 25);
        scrollViewParams.rightMargin = UIUtils.dip2px(getContext(), 25);
        scrollViewParams.topMargin = UIUtils.dip2px(getContext(), 108);
        if (Constant.isPad(getContext())) {
            scrollViewParams.leftMargin = UIUtils.dip2px(getContext(), 85);
            scrollViewParams.rightMargin = UIUtils.dip2px(getContext(), 85);
        }
        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setVerticalScrollBarEnabled(false);
        // Stretches the list to the viewport height when its content is shorter.
        scrollView.setFillViewport(true);
        addView(scrollView);

        DefindListView listView = new DefindListView(getContext());
        RelativeLayout.LayoutParams bookListViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(bookListViewParams);
        // A 6dp divider taken from a color resource separates the list items.
        listView.setDividerHeight(UIUtils.dip2px(getContext(), 6));
        listView.setDivider(getResources().getDrawable(R.color.al00000000));
        listView.setBackgroundColor(getResources().getColor(R.color.a00000000));
        listView.setVerticalScrollBarEnabled(false);
        // Bottom padding of 21dp keeps the last item clear of the screen edge when scrolled to the
        // end.
        listView.setPadding(0, 0, 0, UIUtils.dip2px(getContext(), 21));
        scrollView.addView(listView);

        adapter = new ZaoJuAdapter(getContext());
        listView.setAdapter(adapter);
    }


    @Override
    public void loadWords(String nid, List<BeanRespContentmaterial.ContentSection> contentSections) {
        this.nid = nid;
        // Converts the presenter's content sections into the word items the adapter displays.
        List<WordBean> wordBeans = NewWordUtils.getText(contentSections);
        titleView.setTitle(title);
        adapter.refresh(wordBeans);
        //滚动到顶部
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void initNavDialog(List<BeanRespCatalogue.Catalogue> navData) {
        // Each catalogue entry becomes one dialog row carrying its name and free flag, in the same
        // order, so row indexes equal catalogue indexes.
        List<TextListView.Text> texts = new ArrayList<>(navData.size());
        for (BeanRespCatalogue.Catalogue catalogue : navData) {
            texts.add(new TextListView.Text(catalogue.getName(), catalogue.isFree()));
        }

        textListView = new TextListView(getContext(), texts, textSelectListener);
        textListDialog = null;
        // Needs the presenter already set; finds the index of the current nid so showNav can
        // highlight it.
        bookPosition = mPresenter.getPositionFromNav(nid);
    }

    @Override
    public void showNav() {
        if (textListDialog == null) {
            textListDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog).setView(textListView).create();
        }
        if (!textListDialog.isShowing()) {
            textListDialog.show();
            int dialogHeightRootWidth = UIUtils.dip2px(getContext(), 440);
            // The integer division truncates, so 2340/1080 gives 2 and picks 530dp, while
            // 1920/1080 gives 1 and keeps 440dp.
            if (UIUtils.getScreenH() / UIUtils.getScreenW() > 1) {
                //屏幕高度至少为宽度两倍时对话框加高
                dialogHeightRootWidth = UIUtils.dip2px(getContext(), 530);
            }
            // The size is set after show(), once the dialog window exists; the width is fixed at
            // 339dp.
            textListDialog.getWindow().setLayout(UIUtils.dip2px(getContext(), 339), dialogHeightRootWidth);
            textListView.setSelected(bookPosition);
        }
    }

    @Override
    public void setPresenter(ZaoJuContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void requestNavData() {
        mPresenter.requestNavData(true);
    }

    private TextListView.TextSelectListener textSelectListener = new TextListView.TextSelectListener() {
        @Override
        public boolean onTextSelect(int position) {
            // Without VIP only index 0 can be opened; any other row closes the dialog, opens the
            // pay menu and returns false, leaving bookPosition unchanged.
            if (!Constant.IsVip && position > 0) { //非VIP用户
                textListDialog.dismiss();
                showPayMenuInterFace.showPayMenu();
                return false;
            }
            // Picking the entry already shown only closes the dialog; otherwise bookPosition and
            // title change at once, before the requested content arrives.
            if (bookPosition != position) {
                bookPosition = position;
                title = mPresenter.getNav().get(position).getName();
                mPresenter.requestScs(mPresenter.getNav().get(position).getNid());
            }
            textListDialog.dismiss();
            return true;
        }
    };
}
