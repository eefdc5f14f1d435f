/*
 * Shows the wrong-answer book as a list that grows in pages and fetches a thumbnail for each item.
 * initContent reads the stored book through XitiDataManager, parses it into map (id to ErrorBean
 * list), and keeps either every item or those of mbid in list as pending. addData moves up to 10
 * pending items into the adapter on the main-thread handler; it runs again each time the outer
 * scroll view reaches the end. getTidImage then walks the adapter from postion, one request at a
 * time. Removing an item edits map and marks isEBChange, and goBack writes map to books.t and
 * uploads or deletes it. An EventBus EventBean switches the shown book and reloads.
 */
package com.library.xiti_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.google.gson.Gson;
import com.library.xiti_base.R;
import com.library.xiti_base.R2;
import com.library.xiti_base.activity.ChooseErrorActivity;
import com.library.xiti_base.adapter.RVErrorAdapter;
import com.library.xiti_base.bean.BookBean;
import com.library.xiti_base.bean.EventBean;
import com.library.xiti_base.interfaces.HttpResultCallBack;
import com.library.xiti_base.model.ErrorBean;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.ErrorBookManager;
import com.library.xiti_base.utils.XitiDataManager;
import com.library.xiti_base.view.CustomScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题本
 */
public class ErrorBookFragment extends Fragment {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    Unbinder unbinder;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.layout_choice)
    LinearLayout layoutChoice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    protected Gson gson;
    @BindView(R2.id.errorbook_nodata)
    LinearLayout errorbookNodata;
    @BindView(R2.id.errFragmentLayout)
    RelativeLayout errFragmentLayout;
    @BindView(R2.id.errorbookLayout)
    RelativeLayout errbookLayout;
    @BindView(R2.id.errorbook_scroll)
    CustomScrollView errorbookScroll;
    /// 是否展示返回键，默认是不展示
    private boolean isShowBack = false;
    //数据变化标志
    private boolean isEBChange;
    private Context mContext;
    private RVErrorAdapter adapter;
    //解析完整 的Map
    private Map<String, List<ErrorBean>> map = new LinkedHashMap<>();
    //错题本版版本信息
    private String countText = "";
    /**
     * Handles two jobs: addData posts to it, and it is handed to getErrBooks, where a message 4
     * reruns initData.
     */
    private ErrorBookHandler contentHandler = new ErrorBookHandler();
    //获取version.t后回调
    private ErrorBookHandler muluHandler = new ErrorBookHandler(true);
    public String mbid;
    //当前加载缩略图的索引
    private int postion = 0;
    //待分页展示的数据集合
    List<ErrorBean> list = new ArrayList<>();
    //获取缩略图重试次数
    private int tidIndex = 0;
    /**
     * While true, getTidImage returns at once. It is set when a load or the choose screen starts,
     * and cleared by addData or onMessageEvent.
     */
    private boolean isResLoading = false;

    /**
     * Must be called before onCreateView, because initAdapter reads isShowBack and saves countText
     * under "info" when the view is built.
     */
    public void setData(String countText, boolean isShowBack) {
        this.countText = countText;
        this.isShowBack = isShowBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(CustomUtils.isPad(getContext()) ? R.layout.fragment_error_book_pad : R.layout.fragment_error_book, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        if (gson == null) gson = new Gson();
        initAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when there is no adapter or it holds no rows, so returning to a filled list
        // keeps its rows and scroll.
        if (adapter == null || (adapter != null && adapter.getItemCount() == 0)) //adapter为空时初始化数据
            initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void initData() {
        initContent();
    }

    /**
     * The count label is set from list before the posted addData removes anything, so it shows the
     * full total: with 25 items it shows 25 while only 10 rows appear. An empty mbid clears
     * countText and shows all books. A missing mbid key yields an empty list. If errBook is empty,
     * list keeps its previous contents.
     */
    public void initContent() {
        isResLoading = true;
        XitiDataManager.getInstance().getErrBookVer(new Handler());
        String errBook = XitiDataManager.getInstance().getErrBooks(contentHandler);
        if (!TextUtils.isEmpty(errBook)) {
            map = ErrorBean.parserMap(errBook);
            if (map != null) {
                if (TextUtils.isEmpty(mbid)) {
                    countText = "";
                    list = ErrorBean.parserArray(map);//解析错题本所有题目
                } else {
                    list = map.get(mbid) == null ? null : new ArrayList<>(map.get(mbid));//解析当前mbid的题目
                }
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // Clearing the adapter and resetting postion to 0 restarts both the paging and the
            // thumbnail chain from the first row.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            postion = 0;
            addData();
        }
        tvCount.setText("（" + list.size() + "）");
        tvVersion.setText(countText);
        tvVersion.setVisibility(View.VISIBLE);
        showNoDataLayout();
    }

    private void initAdapter() {
        // The status bar height is added to the top padding, plus 24dp when the back button is
        // hidden.
        ivBack.setColorFilter(Color.parseColor("#FFFFFF"));
        SharePreferenceUtils.setString(mContext, "info", countText);
        if (isShowBack) {
            ivBack.setVisibility(View.VISIBLE);
            errbookLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        } else {
            ivBack.setVisibility(View.GONE);
            errbookLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()) + UIUtils.dp2px(24), 0, 0);
        }
        adapter = new RVErrorAdapter(mContext, R.layout.item_error_show);
        // Scrolling is disabled in this manager because the outer CustomScrollView does it. That
        // view's scroll-to-end callback drives paging.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: Glide loads resume when the list is
                // idle and pause while it moves.
                if (newState == 0) {
                    if (getActivity() != null) {
                        Glide.with(getActivity()).resumeRequests();
                    }
                } else {
                    if (getActivity() != null) {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });
        adapter.setOnItemClickListener((View view, int position, ErrorBean bean) -> {
            if (view.getId() == R.id.button_error_practice) {
                Constant.E_BID = bean.getBid();
                Constant.XQ = bean.getXq();
                Constant.NJ = bean.getNj();
                Constant.BB = bean.getEname();
                // The book fields go into shared Constant values and a hand-built JSON extra
                // before the practice screen opens for this item's bid and nid.
                String extraJson = "{\"videoImg\":\"" + bean.getVideoImg() + "\",\"hasVideo\":true,\"unitPosition\":" + bean.getUnPosition() + ",\"tid\":" + bean.getTxType() + ",\"isNextCours\":true}";
                PageSkippingUtil.startMathExercises(getActivity(), bean.getBid(), bean.getNid(), 0, bean.getUnitTitle(), extraJson);//跳转错题本练习
            } else if (view.getId() == R.id.button_error_remove) {
                // The count shows only the rows in the adapter, not the pending list. The version
                // entry is dropped only when both the adapter and the pending list are empty.
                adapter.getData().remove(bean);
                removeMap(bean);
                adapter.notifyDataSetChanged();
                tvCount.setText("（" + adapter.getData().size() + "）");
                isEBChange = true;
                // When the last item goes and none are waiting, its version entry is removed as well.
                if (adapter.getData().size() == 0 && list.size() == 0) {
                    showNoDataLayout();
                    changChooseErrorData();//删除所选版本信息
                }
            }
        });
        errorbookScroll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                if (list.size() > 0) addData();
            }

            @Override
            public void onScrollToStart() {

            }
        });
    }

    private void addData() {
        contentHandler.post(() -> {
            if (list != null && list.size() > 0) {
                List<ErrorBean> data = new ArrayList<>();
                // Takes at most 10 items per call, so 25 pending items fill in as 10, 10 and 5
                // over three scroll-to-end events.
                if (list.size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        data.add(list.get(i));
                    }
                } else {
                    data.addAll(list);
                }
                // Worked out before the add: a chain should start if a load just began or the
                // previous chain has already passed the last row. Otherwise a running chain will
                // reach the new rows on its own.
                boolean chainIdle = isResLoading || postion >= adapter.getData().size();
                adapter.getData().addAll(data);
                list.removeAll(data);
                adapter.notifyItemRangeChanged(postion, adapter.getData().size());
                isResLoading = false;
                // This runs after isResLoading is cleared, so it starts the thumbnail chain at
                // postion unless a chain is still running.
                if (chainIdle) getTidImage(adapter.getData().get(postion).getTxType());
            }
        });
    }

    /**
     * 展示空界面
     */
    private void showNoDataLayout() {
        // Only the pending list is checked. After initContent it still holds the items the posted
        // addData has not yet moved, so a non-empty book shows the list.
        if (list.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            errorbookNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorbookNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 移除map集合内对应数据
     */
    private void removeMap(ErrorBean bean) {
        // The emptied entry is removed and re-added only if items remain. Empty groups therefore
        // vanish, and a remaining group moves to the end of the LinkedHashMap order.
        if (map != null) {
            List<ErrorBean> list = map.get(bean.getBid());
            if (list != null) {
                list.remove(bean);
                map.remove(bean.getBid());
                if (list.size() > 0) {
                    map.put(bean.getBid(), list);
                }
            }
        }
    }

    /**
     * 删除当前选择的版本信息，未选择时清空全部
     **/
    protected void changChooseErrorData() {
        // When version.t is missing, it is requested through muluHandler, which calls this method
        // again on message 4. With no mbid the file is emptied. Otherwise every semester entry
        // whose e_bid equals mbid is pruned, along with grades and books left empty. The rest is
        // written back, or "" when nothing remains. A temp file is made when a user id exists.
        SharePreferenceUtils.setString(mContext, "info", "");
        List<String> sdCardsList = SdCardInfo.getInstance().sdCardsList;
        if (TextUtils.isEmpty(FileUtils.checkFilePath("/error_book/version.t", sdCardsList))) {
            XitiDataManager.getInstance().getErrBookVer(muluHandler);
        } else {
            // 读取版本数据
            String bookBean = FileUtils.getStrFromFile(sdCardsList, "/error_book/version.t");
            if (TextUtils.isEmpty(bookBean)) return;
            if (TextUtils.isEmpty(mbid)) {
                FileUtils.writeStringFilePath("", "/error_book/version.t");
                if (!TextUtils.isEmpty(ProjectInfo.getUserId()))
                    ErrorBookManager.createTempFile(1);
            } else {
                List<BookBean> data = BookBean.parserAllData(bookBean);
                for (int i = 0; i < data.size(); i++) {
                    BookBean bean = data.get(i);
                    List<BookBean.GradeBean> list = bean.getGrade();
                    for (int j = 0; j < list.size(); j++) {
                        BookBean.GradeBean grade = list.get(j);
                        List<BookBean.GradeBean.XqBean> xqBeans = grade.getXq();
                        for (int k = 0; k < xqBeans.size(); k++) {
                            if (TextUtils.equals(xqBeans.get(k).getE_bid(), mbid)) {
                                xqBeans.remove(k);
                            }
                        }
                        if (xqBeans.size() == 0) {
                            list.remove(grade);
                        }
                    }
                    if (list.size() == 0) {
                        data.remove(bean);
                    }
                }
                String ver = "";
                if (data.size() != 0) {
                    ver = gson.toJson(data);
                }
                FileUtils.writeStringFilePath(ver, "/error_book/version.t");
                if (!TextUtils.isEmpty(ProjectInfo.getUserId()))
                    ErrorBookManager.createTempFile(1);
            }
        }
    }


    /**
     * 接收EventBean消息，更新版本信息并刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        // Always takes the new version text and clears isResLoading. A different unit id reloads
        // everything. The same id resumes the thumbnail chain at postion, which stopped while the
        // choose screen was open.
        countText = bean.getVersionInfo();
        isResLoading = false;
        if (!TextUtils.equals(mbid, bean.getUnitId())) {
            mbid = bean.getUnitId();
            initContent();
        }else if (postion < adapter.getData().size()){
            getTidImage(adapter.getData().get(postion).getTxType());
        }
    }

    @OnClick({R2.id.iv_back, R2.id.layout_choice})
    public void onViewClicked(View view) {
        // Back syncs through goBack and then closes the activity. The choice button also syncs,
        // then clears isEBChange and sets isResLoading so no thumbnail requests run while
        // ChooseErrorActivity is shown.
        if (view == ivBack) {
            goBack();
            getActivity().finish();
        } else if (view == layoutChoice) {
            goBack();
            // 跳转到选择页面
            isEBChange = false;
            isResLoading = true;
            startActivity(new Intent(mContext, ChooseErrorActivity.class));
        }
    }

    /**
     * 返回上一个页面可能的操作，同步数据
     */
    public void goBack() {
        // Writes only when a removal set isEBChange. A non-empty map becomes books.t and is
        // uploaded under the user's errorbook_sx path when both a user id and the local path
        // exist. An empty map ("{}") deletes the local file and, for a logged-in user, the remote
        // and local copies.
        ErrorBookManager.postErrorBook(null);
        if (isEBChange) {
            String ver = gson.toJson(map);
            if (!TextUtils.isEmpty(ver) && !TextUtils.equals("{}", ver)) {
                ErrorBookManager.createAndSaveTempFile("/error_book/books.t", ver);
                String localErrBookPath = FileUtils.checkFilePath("/error_book/books.t", SdCardInfo.getInstance().sdCardsList);
                if (ProjectInfo.getUserId().length() > 0 && localErrBookPath.length() > 0) {
                    ErrorBookManager.postEB(localErrBookPath, "class/errorbook_sx/" + ProjectInfo.getUserId() + "/books.t", new HttpRequestCenter.httpCenterCallBack() {
                        @Override
                        public void successCallback(String result) {
                        }

                        @Override
                        public void failureCallback(String result) {
                        }
                    });
                }
            } else {
                FileUtils.deleteFile("/error_book/books.t");
                if (!TextUtils.isEmpty(ProjectInfo.getUserId())) {
                    ErrorBookManager.deleteFile("class/errorbook_sx/" + ProjectInfo.getUserId() + "/books.t");
                    ErrorBookManager.delLoaciontFile("books.t".replace(".t", ""));
                }
            }
        }
    }

    private class ErrorBookHandler extends Handler {
        private boolean isVer = false;

        public ErrorBookHandler() {
        }

        public ErrorBookHandler(boolean isVer) {
            this.isVer = isVer;
        }

        /**
         * isVer chooses the follow-up for message 4: rebuild the version file, or reload the book.
         * Other message codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Thread.currentThread().isInterrupted())
                if (msg.what == 4) {
                    if (isVer) {
                        changChooseErrorData();
                    } else {
                        initData();
                    }
                }
        }
    }

    /**
     * 获取缩略图，并处理视频图片丢失问题
     *
     * @param tid 题型
     */
    private void getTidImage(String tid) {
        // Fetches the thumbnail for the row at postion. An empty URL is retried while tidIndex is
        // below 2, so three empty replies in a row accept the empty URL. The image is then stored,
        // rows 0..postion are refreshed, and the chain moves to the next row. A failed request
        // skips the row without setting an image.
        if(isResLoading)return;
        com.library.xiti_base.utils.HttpRequestCenter.requesTmimg(tid, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String url) {
                /// 如果返回视频图片为空
                if (TextUtils.isEmpty(url) && tidIndex < 2) {
                    tidIndex++;
                    getTidImage(tid);
                } else {
                    tidIndex = 0;
                    adapter.getData().get(postion).setErrImage(url);
                    adapter.notifyItemRangeChanged(0, postion + 1);
                    postion += 1;
                    if (postion < adapter.getData().size())
                        getTidImage(adapter.getData().get(postion).getTxType());
                }
            }

            @Override
            public void onResultFail(String error) {
                postion += 1;
                if (postion < adapter.getData().size())
                    getTidImage(adapter.getData().get(postion).getTxType());
            }
        });
    }

}
