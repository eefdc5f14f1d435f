/*
 * Sets up an English dictation session for one unit of a textbook. The presenter loads the word
 * list (`getContentData`) and the book's unit catalog (`getMuLuData`), and the view callbacks put
 * both into `dcData` and `itemData`. Tapping a word plays it, either as a downloaded mp3 reported
 * back through `downLoadHandler` or through speech synthesis. Play count, interval, language,
 * order and writing place are saved to SharedPreferences and sent to `TingXieActivity` when the
 * start button is pressed. Event-bus events switch the book or unit, and `onActivityResult`
 * re-checks VIP state after payment screens return.
 */
package com.example.yyfunction.oldv1.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyfunction.R;
import com.example.yyfunction.activity.TopMuLuActivity;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.NextDCBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.mvpview.TingXieHomeView;
import com.example.yyfunction.oldv1.adpter.TingXieHomeAdapter;
import com.example.yyfunction.presenter.TingXieHomePresenter;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.NetWorkUtil;
import com.example.yyfunction.utils.StatusBarUtils;
import com.example.yyfunction.widget.rangSeekBar.OnRangeChangedListener;
import com.example.yyfunction.widget.rangSeekBar.RangeSeekBar;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/xxyy/tingxie")
public class TingXieHomeActivity extends MvpBaseActivity<TingXieHomeView, TingXieHomePresenter> implements TingXieHomeView, View.OnClickListener, OnRangeChangedListener {
    /**
     * Holds the most recently created instance; it is assigned in `onCreate`.
     */
    public static TingXieHomeActivity instance;
    /**
     * Word list for the current unit. `onDanCiSuccess` refills it in place and then calls
     * `notifyDataSetChanged` on the adapter built over it. The start button sends it to the
     * dictation screen.
     */
    List<DCbean> dcData = new ArrayList<>();

    private SpeechSynthesizerPlayerUtils voicePlayer;

    private TingXieHomeAdapter mAdapter;

    private Context mContext;
    private RangeSeekBar sbSetNumber, sbSetTime;
    private TextView tvSetNumber, tvSetTime, tvStart, tvTitle, tvNumber;
    String title = "";
    /**
     * Adapter index of the word being played. The completion listeners use it to clear that row's
     * playing state, and every unit or book change resets it to 0.
     */
    private int isBfItem = 0;
    String bid;
    String nid;
    private String pid;
    private String fid;
    private ArrayList<Grade> gradelists;
    /**
     * Index into `itemData` of the current unit. It comes from the "uPotion" extra, and
     * `onDataSuccess` uses it to pick a unit when `nid` is empty.
     */
    int isCheakPostion;
    private int childPosition;
    private RecyclerView rv;
    /**
     * Unit catalog of the current book, replaced as a whole by `onDataSuccess` and passed to the
     * catalog and dictation screens.
     */
    List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private String type = "1";
    private boolean isAnime = true;
    private MediaPlayerUtils mediaPlayer;
    private RelativeLayout llHome;
    /**
     * Seconds between words; the default 10 is replaced from the "bftime" preference in
     * `initView`.
     */
    private int time = 10;
    private String ench = "英文";
    private String en, fee;
    /**
     * Times each word is played; the default 2 is replaced from the "bfnumber" preference in
     * `initView`.
     */
    private int number=2;
    private Object data;
    private List<String> nowSdPath;
    private TingXieHomePresenter mPresenter;
    /**
     * Each flag allows one automatic retry after a failure, and the matching success callback
     * clears it again.
     */
    private boolean muLuRetried, danCiRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CustomUtils.isPad(this)) {
            StatusBarUtils.with(this).init();
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
        // Picks the phone or pad layout; this must run before any `findViewById` below, including
        // those in `initView`.
        CustomUtils.setPadMode(this,R.layout.activity_tingxie_home_view,R.layout.activity_tingxie_home_view_pad);
        instance = this;
        mContext = this;
        if (!CustomUtils.isPad(this)) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.e6291dd));
        } else {
            // On pads the back button and the header row are moved down by the status bar height
            // so they start below the status bar.
            RelativeLayout.LayoutParams vi = new RelativeLayout.LayoutParams(UIUtils.dip2px(this, 45f), UIUtils.dip2px(this, 45f));
            vi.leftMargin = UIUtils.dip2px(this, 10f);
            vi.topMargin = StatusBarUtil.getStatusBarHeight(this);
            findViewById(R.id.iv_base_fh).setLayoutParams(vi);
            LinearLayout.LayoutParams vis = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            vis.weight = 3f;
            vis.topMargin = StatusBarUtil.getStatusBarHeight(this);
            findViewById(R.id.ll_head).setLayoutParams(vis);
        }
        // Launch extras. When `nid` is absent or empty, the unit is chosen later from the catalog
        // in `onDataSuccess`.
        title = getIntent().getStringExtra("title");
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        isCheakPostion = getIntent().getIntExtra("uPotion", 0);
        childPosition = getIntent().getIntExtra("cPotion", 0);
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");

        initView();
        nowSdPath = SdCardInfo.getInstance().getSdCardsList();

        mPresenter = new TingXieHomePresenter(this);
        mPresenter.attachView(this);

        // Both data requests go out at once. If `nid` is still empty here, `onDataSuccess` picks a
        // unit and issues a second `getContentData` with the real `nid`.
        checkVip();
        mPresenter.getContentData(bid, nid);
        mPresenter.getMuLuData(bid, false);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 获取目录数据
     */
    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> datas) {
        muLuRetried = false;
        itemData.clear();
        itemData.addAll(datas);
        // Only a book without a chosen unit (fresh launch or a book-change event) takes this
        // branch. The book-change event sets `nid` to "" and `isCheakPostion` to 0, so the first
        // catalog entry is loaded. `isCheakPostion` must be a valid index into the new list.
        if (itemData.size() != 0 && TextUtils.isEmpty(nid)) {
            nid = itemData.get(isCheakPostion).getData().getNid();
            String unitTitle0 = itemData.get(isCheakPostion).getData().getName();
            tvTitle.setText(unitTitle0);
            mPresenter.getContentData(bid, nid);
            String pid0 = itemData.get(isCheakPostion).getData().getPid();
            // Saves the chosen book and unit under the same four keys the unit-change and
            // next-unit events write.
            SharePreferenceUtils.setString(mContext, "bid0", bid);
            SharePreferenceUtils.setString(mContext, "nid0", nid);
            SharePreferenceUtils.setString(mContext, "pid0", pid0);
            SharePreferenceUtils.setString(mContext, "unitTitle0", unitTitle0);
        }
    }

    /**
     * 获取单词数据数据
     */
    @Override
    public void onDanCiSuccess(List<DCbean> datas) {
        danCiRetried = false;
        dcData.clear();
        dcData.addAll(datas);
        // Header shows the word count, e.g. 12 words gives "本课生词（12个）".
        tvNumber.setText("本课生词（" + dcData.size() + "个）");
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mediaPlayer = new MediaPlayerUtils();
        voicePlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        ImageView ivBase = (ImageView) findViewById(R.id.iv_base_fh);
        tvTitle = (TextView) findViewById(R.id.tv_base_title);
        ImageView ml = (ImageView) findViewById(R.id.iv_base_ml);
        tvStart = (TextView) findViewById(R.id.tv_tingxiehome_start);
        rv = (RecyclerView) findViewById(R.id.rv_tingxie);
        tvNumber = (TextView) findViewById(R.id.tv_dc_number);
        llHome = (RelativeLayout) findViewById(R.id.ll_tingxiehome);
        tvSetTime = (TextView) findViewById(R.id.tv_txhome_settime);
        tvSetNumber = (TextView) findViewById(R.id.tv_txhome_setnumber);
        sbSetTime = (RangeSeekBar) findViewById(R.id.sb_txhome_settime);
        sbSetNumber = (RangeSeekBar) findViewById(R.id.sb_txhome_setnumber);
        SegmentedButtonGroup sbGroupEnch = (SegmentedButtonGroup) findViewById(R.id.sw_ench);
        SegmentedButtonGroup sbGroupSun = (SegmentedButtonGroup) findViewById(R.id.sw_sunxu);
        SegmentedButtonGroup sbGroupWei = (SegmentedButtonGroup) findViewById(R.id.sw_phone);

        tvStart.setOnClickListener(this);
        ivBase.setOnClickListener(this);
        ml.setOnClickListener(this);

        tvTitle.setText(title);
        sbSetTime.setOnRangeChangedListener(this);
        sbSetNumber.setOnRangeChangedListener(this);
        // Restores the saved settings; the order flag is stored under the key "shuxu".
        number = SharePreferenceUtils.getInt(this, "bfnumber", 2);
        time = SharePreferenceUtils.getInt(this, "bftime", 10);
        weizhi = SharePreferenceUtils.getString(this, "weizhi", "纸上");
        ench = SharePreferenceUtils.getString(this, "ench", "英文");
        shunxu = SharePreferenceUtils.getBoolean(this, "shuxu", false);
        // Only the exact stored value "手机" selects the phone segment; any other value shows paper.
        if (TextUtils.equals("手机", weizhi)) {
            sbGroupWei.setPosition(1);
        } else {
            sbGroupWei.setPosition(0);
        }
        // Only "英文" selects segment 0; any other stored language shows segment 1.
        if (TextUtils.equals("英文", ench)) {
            sbGroupEnch.setPosition(0);
        } else {
            sbGroupEnch.setPosition(1);
        }
        if (shunxu) {
            sbGroupSun.setPosition(1);
        } else {
            sbGroupSun.setPosition(0);
        }
        sbSetTime.setValue(time);
        sbSetNumber.setValue(number);
        View footerView = View.inflate(this, R.layout.spoken_foot_view, null);

        // Pads and phones use different row layouts but share the same `dcData` list.
        if (CustomUtils.isPad(this)) {
            mAdapter = new TingXieHomeAdapter(R.layout.tingxie_home_item_pad, dcData, TingXieHomeActivity.this);
        } else {
            mAdapter = new TingXieHomeAdapter(R.layout.tingxie_home_item, dcData, TingXieHomeActivity.this);
        }
        mAdapter.setFooterView(footerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the row so the completion listeners can stop its animation. A word
                // with a `fid` is first downloaded by the presenter, and the outcome comes back as
                // a message to `downLoadHandler`; a word without one is synthesized at once.
                isBfItem = position;
                mAdapter.changeState(position, isAnime);
                fid = dcData.get(position).getFid();
                en = dcData.get(position).getEn();
                if (!TextUtils.isEmpty(fid)) {
                    mPresenter.dowlondWord(fid, downLoadHandler);
                } else {
                    // The synthesis tag prefix follows the language setting, "word_" for English
                    // and "wordch_" otherwise, each followed by `Constants.XX_ZX`.
                    if (TextUtils.equals("英文", ench)) {
                        voicePlayer.play(true, en, 0, isBfItem, bid, nid, "word_" + Constants.XX_ZX);
                    } else {
                        voicePlayer.play(true, en, 0, isBfItem, bid, nid, "wordch_" + Constants.XX_ZX);
                    }
                }
            }
        });

        // Of the three status listeners, only the one registered for status 4 does anything: it
        // clears the playing state of row `isBfItem`.
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object tag) {
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object tag) {
                mAdapter.changeState(isBfItem, false);
            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object tag) {
            }
        });
        // When synthesis finishes, whether or not with an error, the playing state of row
        // `isBfItem` is cleared.
        voicePlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void spokenBegrn() {
            }

            @Override
            public void Complete(SpeechError speechError) {
                mAdapter.changeState(isBfItem, false);
            }

            @Override
            public void progress(int i, int i1, int i2) {

            }

            @Override
            public void paused(View view) {
            }
        });
        // Each segmented control updates both the field, read when the dictation screen starts,
        // and the preference, read back in `initView`.
        sbGroupEnch.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    SharePreferenceUtils.setString(TingXieHomeActivity.this, "ench", "英文");
                    ench = "英文";
                } else {
                    SharePreferenceUtils.setString(TingXieHomeActivity.this, "ench", "中文");
                    ench = "中文";
                }
            }
        });

        sbGroupSun.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    SharePreferenceUtils.setBoolean(TingXieHomeActivity.this, "shuxu", false);
                    shunxu = false;
                } else {
                    SharePreferenceUtils.setBoolean(TingXieHomeActivity.this, "shuxu", true);
                    shunxu = true;
                }
            }
        });
        sbGroupWei.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    weizhi = "纸上";
                    SharePreferenceUtils.setString(TingXieHomeActivity.this, "weizhi", "纸上");
                } else {
                    weizhi = "手机";
                    SharePreferenceUtils.setString(TingXieHomeActivity.this, "weizhi", "手机");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tingxiehome_start) {
            // Dictation starts only once words are loaded; otherwise a "no data" toast is shown.
            // `dcData` and `itemData` are ArrayLists, so the `Serializable` casts hold.
            if (dcData.size() != 0) {
                Intent it = new Intent(TingXieHomeActivity.this, TingXieActivity.class);
                it.putExtra("content", (Serializable) dcData);
                it.putExtra("postion", isCheakPostion);
                it.putExtra("list", (Serializable) itemData);
                it.putExtra("bid", bid);
                it.putExtra("nid", nid);
                it.putExtra("time", time);
                it.putExtra("number", number);
                it.putExtra("ench", ench);
                it.putExtra("sun", shunxu);
                it.putExtra("wei", weizhi);
                // Passes the title currently shown, which unit changes may have replaced since
                // launch.
                it.putExtra("title", tvTitle.getText());
                startActivity(it);
            } else {
                ToastUtils.showShort(this, "暂无数据");
            }
        } else if (id == R.id.iv_base_fh) {
            finish();
        } else if (id == R.id.iv_base_ml) {
            // The catalog opens only after the unit list has loaded, with `isdc` set to 1 and the
            // current unit index.
            if (itemData.size() != 0) {
                Intent it = new Intent(TingXieHomeActivity.this, TopMuLuActivity.class);
                it.putExtra("list", (Serializable) itemData);
                it.putExtra("isdc", 1);
                it.putExtra("postion", isCheakPostion);
                startActivity(it);
                if (CustomUtils.isPad(this)) {
                    overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
                } else {
                    overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. Every key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 1118481:
                //选择书籍
                ChooseBookBean data = (ChooseBookBean) event.getData();
                // A status of "300" closes this screen instead of switching books.
                if ("300".equals(data.getScstatu())) {
                    finish();
                    return;
                }
                bid = data.getBid();
                String titleName = data.getTitleName();
                type = data.getType();
                String cover = data.getCover();
                String eName = data.geteName();
                String position = String.valueOf(data.getPositionb());
                // Clears the unit selection so that `onDataSuccess`, run from the catalog request
                // below, loads the first unit of the new book.
                isBfItem = 0;
                isCheakPostion = 0;
                nid = "";
                mPresenter.getMuLuData(bid, true);
                break;
            case 5662294:
                //选择单元id
                DirectorItemBean.NavdataBean.ChildBean childBean = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
                int potion = event.getPotion();
                int itemType = childBean.getItemType();
                // Units marked with `is_dc` "0" only show a "no words" toast, and units with item
                // type 2 are ignored.
                if (TextUtils.equals(childBean.getIs_dc(), "0")) {
                    ToastUtils.showShort(this, "暂无单词");
                    return;
                }
                if (itemType == 2) {
                    return;
                }
                String is_free = childBean.getIs_free();
                isBfItem = 0;
                // VIP users switch units directly and the choice is saved. Non-VIP users see the
                // pay box only for units whose `is_free` is "0"; for other units nothing changes
                // besides `isBfItem`.
                if (Constant.IsVip) {
                    nid = childBean.getNid();
                    String title = childBean.getName();
                    tvTitle.setText(title);
                    mPresenter.getContentData(bid, nid);
                    SharePreferenceUtils.setString(this, "NID", nid);
                    SharePreferenceUtils.setString(this, "BID", bid);
                    pid = childBean.getPid();
                    SharePreferenceUtils.setString(mContext, "bid0", bid);
                    SharePreferenceUtils.setString(mContext, "nid0", nid);
                    SharePreferenceUtils.setString(mContext, "pid0", pid);
                    SharePreferenceUtils.setString(mContext, "unitTitle0", title);
                    isCheakPostion = potion;
                } else {
                    if (TextUtils.equals(is_free, "0")) {
                        showVip();
                    }
                }
                break;
            case 5592406:
                // Clears the "isweek" flag and re-checks VIP, then loads the next unit without any
                // VIP check, saving it under the same keys as a normal unit change.
                SharePreferenceUtils.setString(this, "isweek", "0");
                checkVip();
                NextDCBean Nextdata = (NextDCBean) event.getData();
                nid = Nextdata.getNid();
                isCheakPostion = Nextdata.getIsCheckPosition();
                title = Nextdata.getTitle();
                tvTitle.setText(title);
                isBfItem = 0;
                mPresenter.getContentData(bid, nid);
                pid = Nextdata.getPid();
                SharePreferenceUtils.setString(mContext, "bid0", bid);
                SharePreferenceUtils.setString(mContext, "nid0", nid);
                SharePreferenceUtils.setString(mContext, "pid0", pid);
                SharePreferenceUtils.setString(mContext, "unitTitle0", Nextdata.getTitle());
                break;
            //跳转设置课本
            case 6710870:
                ComponentName componentName2 = null;
                // The book chooser is started by class name; the "ZX" variant is used unless
                // `Constant.XX_ZX` is "0".
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    componentName2 = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                } else {
                    componentName2 = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                }
                Intent intent2 = new Intent();
                intent2.putExtra("xueke", 0);
                intent2.putExtra("gradeList", gradelists);
                intent2.setComponent(componentName2);
                startActivity(intent2);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 always clear "isweek", re-check VIP and close the pay box.
        if (requestCode == 14)
        {
            SharePreferenceUtils.setString(TingXieHomeActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(TingXieHomeActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(TingXieHomeActivity.this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // Code 17 does the same only when the result carries `HuifuST` equal to 1. The catch
            // also covers a null result `Intent`, in which case nothing happens.
            try {
                int stat = data.getIntExtra("HuifuST", -1);
                if (stat == 1) {
                    SharePreferenceUtils.setString(TingXieHomeActivity.this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18) {
            // Code 18 only closes the pay box, and only when the result code is 41.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            // Clearing the reference makes a second call do nothing.
            payBoxMenu = null;
        }
    }

    /**
     * 验证是否是vip
     */
    private void checkVip() {
        mPresenter.isCheckVip();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailed() {
        // Retries the catalog once while the network is reachable. It passes true when no unit is
        // chosen, like the book-change request, and false otherwise, like `onCreate`. The flag
        // resets only in `onDataSuccess`.
        if (NetWorkUtil.noteIntent(mContext) && !muLuRetried) {
            muLuRetried = true;
            if (TextUtils.isEmpty(nid)) {
                mPresenter.getMuLuData(bid, true);
            } else {
                mPresenter.getMuLuData(bid, false);
            }
        }
    }

    @Override
    public void onDanCiFailed() {
        // Retries the word list once while the network is reachable; without a network it shows a
        // toast each time instead.
        if (NetWorkUtil.noteIntent(mContext)) {
            if (!danCiRetried) {
                danCiRetried = true;
                mPresenter.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void downloadWordSuccess(String path) {
        // An empty path means no local recording was found, so playback falls back to synthesis
        // with the same tags as a direct tap.
        if (!TextUtils.isEmpty(path)) {
            mediaPlayer.Play(path);
        } else {
            if (TextUtils.equals("英文", ench)) {
                voicePlayer.play(true, en, 0, isBfItem, bid, nid, "word_" + Constants.XX_ZX);
            } else {
                voicePlayer.play(true, en, 0, isBfItem, bid, nid, "wordch_" + Constants.XX_ZX);
            }
        }
    }

    @Override
    public void onWordFailed() {
        // A failed download also falls back to synthesis, so the tap still produces sound.
        if (TextUtils.equals("英文", ench)) {
            voicePlayer.play(true, en, 0, isBfItem, bid, nid, "word_" + Constants.XX_ZX);
        } else {
            voicePlayer.play(true, en, 0, isBfItem, bid, nid, "wordch_" + Constants.XX_ZX);
        }
    }

    public void showVip() {
        // Gets the fee text, records an analytics event, then shows the pay menu anchored on the
        // root layout. The menu is kept in `payBoxMenu` so `setPayBoxMenuDismiss` can close it
        // after a payment result.
        fee = CustomUtils.getFu(this, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语听写-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(llHome, "", fee, Constants.PAY_VERSION).setCallback(new PayBoxMenuManager.PayCallback() { //购买回调
            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {
            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> paymap, ArrayList<String> listType, int postion) {
            }

            @Override
            public void dismissPay() {
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter first, then releases the recorded-audio player and the speech
        // synthesizer.
        mPresenter.dettachView();
        mediaPlayer.release();
        if(voicePlayer!=null){
            voicePlayer.releaseSpeaking();
        }

        super.onDestroy();
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        int id = view.getId();
        if (id == R.id.sb_txhome_setnumber) {//设置播放次数
            // The seek bar value is truncated, e.g. 3.7 becomes 3. The label and the preference
            // are updated on every change, whether or not the user made it.
            int i = (int) leftValue;
            number = i;
            tvSetNumber.setText("播放次数(" + i + ")次");
            SharePreferenceUtils.setInt(this, "bfnumber", number);
        } else if (id == R.id.sb_txhome_settime) {//设置间隔时间
            int i1 = (int) leftValue;
            time = i1;
            tvSetTime.setText("每词间隔(" + i1 + ")秒");
            SharePreferenceUtils.setInt(this, "bftime", time);
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    /**
     * Dictation order, set from the "shuxu" preference in `initView`; it reaches the dictation
     * screen as the "sun" extra.
     */
    private boolean shunxu = false;
    /**
     * Where answers are written, "纸上" or "手机"; it reaches the dictation screen as the "wei" extra.
     */
    private String weizhi = "纸上";
    /**
     * Created during construction on the main thread, so messages run there. What 5 falls back to
     * synthesis; what 4 looks for `/resources/<fid>.mp3` on the SD card list and plays it, or
     * falls back to synthesis if nothing is found.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 5:
                        onWordFailed();
                        break;
                    case 4:
                        String wordPath = FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
                        downloadWordSuccess(wordPath);
                        break;
                }
            }
        }
    };
}
