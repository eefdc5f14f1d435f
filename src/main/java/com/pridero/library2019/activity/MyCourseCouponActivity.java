/*
 * Shows the signed-in user's course coupons in a list. On creation the activity builds, once per
 * process, a static flat list of course entries from an embedded JSON catalogue, then posts an
 * encoded request with the user id and handles the reply in an asynchronous callback. A reply with
 * status 200 and at least one coupon fills the adapter and counts the coupons whose status is
 * "100" into a remaining-count label. The adapter shows each coupon's expiry as its creation time
 * plus 365 days. For coupons whose status is not "100", it looks up the redeemed course's title in
 * the static list by course id. A generic base adapter underneath supports an optional header row
 * that shifts every data position by one.
 */
package com.pridero.library2019.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.CourseCouponBean;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 课程抵扣券
 */
public class MyCourseCouponActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Created once in initWidget and filled later from the network callback, so it shows no rows
     * until setData runs.
     */
    private CusRecyclerViewAdapter adapter;
    /**
     * Flat list of every course entry from all catalogue categories, shared by every instance of
     * this screen and read by the adapter's onBind. Because it is static, the first initData
     * builds it and later screens in the same process reuse it. It must be filled before any used
     * coupon is bound.
     */
    private static List<QbkcBean.CidItem> listBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // initWidget must run first, because the callback started in initData writes into the
        // adapter that initWidget creates.
        initWidget();
        initData();
    }

    /**
     * Attaches the adapter before any data exists, so the list starts empty, and routes the back
     * icon to onClick.
     */
    private void initWidget() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new CusRecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Fills the static course list if it is still null, then posts the coupon query. onCreate
     * returns before any reply arrives, and the callback below later updates the adapter and the
     * remaining-count label.
     */
    private void initData() {
        // 准备taocan的课程id和名字
        if (listBean == null) {
            // Only the first call parses the catalogue. Later screens reuse the list, so a
            // different taocan value takes effect only once the class is loaded again.
            listBean = new ArrayList<>();
            // getData yields one TypeItem per category, and their item lists are joined in
            // catalogue order. A lookup by course id therefore finds the earliest entry when an id
            // appears in more than one category.
            List<QbkcBean.TypeItem> listTypeBean = GsonUtils.parseJsonToBean(taocan, QbkcBean.class).getData();
            for (int i = 0; i < listTypeBean.size(); i++) {
                listBean.addAll(listTypeBean.get(i).getItems());
            }
        }

        // The request body is a single form field named "s" that holds the encoded JSON. uid and
        // dotp are the only keys put into it.
        RequestParams entity = new RequestParams("http://api.coursecenter.example/app_actc/getmyact");
        JSONObject jsonObject = new JSONObject();
        // The user id is read when the request is built, so the list belongs to whoever is signed
        // in when the screen opens.
        jsonObject.put("uid", ProjectInfo.getUserId());
        jsonObject.put("dotp", "300");
        // codeString turns the JSON object into the string sent as "s". Its encoding is defined in
        // CoursePayUtil.
        String s = CoursePayUtil.getInstance().codeString(jsonObject);
        entity.addBodyParameter("s", s);

        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that doesn't parse gives null here, and it is only logged. The user sees
                // an empty list and an unchanged label.
                CourseCouponBean bean = GsonUtils.parseJsonToBean(result, CourseCouponBean.class);
                if (null == bean){
                    LogUtils.e("解析异常");
                    return;
                }
                // Any status other than 200, a null data list or an empty one leaves both the
                // adapter and the label untouched.
                if (bean.getStatus() == 200) {
                    List<CourseCouponBean.DataBean> listData = bean.getData();

                    if (listData != null && listData.size() > 0) {
                        // The parsed list goes to the adapter as is, so the adapter and the
                        // counting loop below read the same items.
                        adapter.setData(listData);
                        // Counts coupons whose status is exactly "100". Every other status is
                        // treated as used. For statuses "100", "200" and "100", the label reads
                        // 剩余2张.
                        int couponCount = 0;
                        int sum = listData.size();
                        for (int i = 0; i < sum; i++) {
                            String statusCoupon = listData.get(i).getStatus(); // 100是可用
                            if (statusCoupon.equals("100")) {
                                couponCount += 1;
                            }
                        }
                        // The label is looked up on each successful reply instead of in
                        // initWidget. It is written only when the reply has at least one coupon.
                        TextView tvCouponCount = (TextView) findViewById(R.id.tv_residue);
                        tvCouponCount.setText("剩余" + couponCount + "张");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures are only logged, and the list stays as it was.
                LogUtils.e(ex.getMessage());
            }

            // Cancellation and completion need no work here. No retry or progress state is kept.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so clicks on any other id do
        // nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Binds CourseCouponBean.DataBean items into rows that show the expiry date, the usage state
     * and, for used coupons, the redeemed course name. The class is static, so it reads the
     * activity's static course list rather than any activity instance.
     */
    private static class CusRecyclerViewAdapter extends BaseRecyclerAdapter<CourseCouponBean.DataBean> {
        /**
         * One formatter per adapter, used only from onBind. It renders in the device's default
         * time zone and locale.
         */
        private SimpleDateFormat format;

        public CusRecyclerViewAdapter(Context context) {
            super(context);
            format  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            // Inflates the coupon row with attachToRoot false, since RecyclerView attaches the row
            // itself. Every non-header view type gets this same layout.
            return new CusRecyclerViewViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_coupon_item, parent, false));
        }

        @Override
        public void onBind(RecyclerView.ViewHolder hd, int position, CourseCouponBean.DataBean item) {
            // Returns early on a null holder, so nothing is bound.
            if(hd==null){
                return;
            }
            CusRecyclerViewViewHolder holder = ((CusRecyclerViewViewHolder) hd);
            // 创建时间加一年为到期时间
            String ctime = item.getCtime();
            // ctime holds seconds since the epoch. Times 1000 gives milliseconds, and a fixed 365
            // × 24 h span of 31,536,000,000 ms is added. For example, ctime "1600000000" gives
            // 1,600,000,000,000 + 31,536,000,000 = 1,631,536,000,000 ms. The 1000L literal keeps
            // the product in long arithmetic. A non-numeric ctime makes parseLong throw
            // NumberFormatException.
            long endTime = Long.parseLong(ctime) * 1000 + 1000L*60*60*24*365;
            String formatEndTime = format.format(new Date(endTime));
            holder.tvTimeEnd.setText(formatEndTime + "到期");

            // 已激活
            String actstatus = item.getStatus(); // 100是可用
            // Row views are recycled, so both branches set the background, the hint text and
            // tvUsed's visibility. Leaving out a setter in one branch would let a row keep the
            // previous coupon's look.
            if (!actstatus.equals("100")) {
                holder.itemView.setBackgroundResource(R.drawable.activity_coupon_item_bg2);
                holder.tvUseHint.setText("已激活");
                holder.tvUsed.setVisibility(View.VISIBLE);
                String actcid = item.getActcid();
                // Linear search through the whole catalogue. The first entry whose courseID equals
                // actcid supplies the title and ends the loop. listBean is non-null here because
                // initData fills it before the request that produces these items is sent.
                for (int i = 0; i < listBean.size(); i++) {
                    if (listBean.get(i).getCourseID().equals(actcid)) {
                        holder.tvUsed.setText("已兑换" + listBean.get(i).getTitle2());
                        break;
                    }
                }
            } else { // 未使用
                // Status "100" means unused. The row gets the default background and the 未使用 hint,
                // and the redeemed-course line is hidden with GONE so it takes no space.
                holder.itemView.setBackgroundResource(R.drawable.activity_coupon_item_bg);
                holder.tvUseHint.setText("未使用");
                holder.tvUsed.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the three text views of a coupon row, so onBind doesn't look them up again on each
         * bind.
         */
        class CusRecyclerViewViewHolder extends Holder {
            public TextView tvTimeEnd;
            public TextView tvUseHint;
            public TextView tvUsed;

            public CusRecyclerViewViewHolder(View itemView) {
                super(itemView);
                tvTimeEnd = (TextView) itemView.findViewById(R.id.tv_time_end);
                tvUseHint = (TextView) itemView.findViewById(R.id.tv_use_hint);
                tvUsed = (TextView) itemView.findViewById(R.id.tv_used);
            }

        }

    }

    /**
     * Generic adapter that keeps a list of T and leaves row creation and binding to subclasses.
     * When a header view is set, it occupies adapter position 0 and every data item moves down by
     * one.
     */
    private abstract static class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View-type ids. The header type is reported only when a header is set, and only for
         * position 0.
         */
        private static final int TYPE_HEADER = 0;   // 说明是带有Header的
        private static final int TYPE_NORMAL = 1;
        protected Context context;
        private View mHeaderView;
        /**
         * Optional. When it is null, onBindViewHolder attaches no click listener to rows.
         */
        private OnItemClickListener<T> mListener;
        /**
         * Starts as an empty list so getItemCount is 0 before any data arrives. setData replaces
         * this reference with the caller's list.
         */
        private List<T> listData = new ArrayList<>();

        public BaseRecyclerAdapter(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener<T> mListener) {
            this.mListener = mListener;
        }

        /**
         * Notifies one insertion at position 0, so it is meant to be called once. From then on
         * getItemCount counts one extra row.
         */
        public void setHeaderView(View headerView) {
            mHeaderView = headerView;
            notifyItemInserted(0);
        }

        public View getHeaderView() {
            return mHeaderView;
        }

        /**
         * Appends to the list currently held and redraws every row. After setData, that list is
         * the caller's own object, so the caller's list grows as well.
         */
        public void addData(ArrayList<T> data) {
            listData.addAll(data);
            notifyDataSetChanged();
        }

        public void setData(List<T> listData) {
            // Keeps the given list itself, not a copy, and redraws every row.
            this.listData = listData;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (mHeaderView == null) {
                return TYPE_NORMAL; // 如果没有添加HeaderView就当作普通条目处理
            }
            // With a header set, position 0 is the header and every later position is a data row.
            if (position == 0) {
                return TYPE_HEADER; // 如果有添加HeaderView则需要各个指定他们的类型
            }
            return TYPE_NORMAL;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header row reuses the single view passed to setHeaderView. Every other view type
            // is handed to the subclass's onCreate.
            if (mHeaderView != null && viewType == TYPE_HEADER) { // 如果有添加HeaderView则创建一个Holder
                return new Holder(mHeaderView);
            }
            return onCreate(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header rows carry no data, so binding skips them.
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            }
            // Subtracts the header offset from the holder's layout position. With a header, layout
            // position 3 maps to data index 2.
            final int pos = getRealPosition(holder);
            final T data = listData.get(pos);
            onBind(holder, pos, data);
            if (mListener != null) {
                // A new listener is set on every bind and captures pos and data, so a recycled
                // view reports the item most recently bound to it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(pos, data);
                    }
                });
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Only a layout manager that is already set when the adapter is attached gets a span
            // lookup.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // In a grid, the header spans every column and each data row spans one. In
                        // a 3-column grid with a header, position 0 gets span 3.
                        return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, the row at layout position 0 is made full width when it
            // attaches. The check uses position only, so it applies whether or not a header is
            // set.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && holder.getLayoutPosition() == 0) {
                StaggeredGridLayoutManager.LayoutParams p = ((StaggeredGridLayoutManager.LayoutParams) lp);
                p.setFullSpan(true);
            }
        }

        /**
         * Subclasses create all non-header rows here.
         */
        public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

        /**
         * Receives the data index already shifted past any header, along with the item at that
         * index.
         */
        public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

        public int getRealPosition(RecyclerView.ViewHolder holder) {
            int position = holder.getLayoutPosition();
            return mHeaderView == null ? position : position - 1;
        }

        @Override
        public int getItemCount() {
            // A header adds one row, so 5 coupons plus a header give 6.
            return mHeaderView == null ? listData.size() : listData.size() + 1;
        }

        public List<T> getListData() {
            // Returns the held list itself, not a copy.
            return listData;
        }

        /**
         * Receives the data index and the item of a clicked row.
         */
        public interface OnItemClickListener<T> {
            void onItemClick(int position, T data);
        }

        /**
         * Plain holder used for the header view and as the base of item holders.
         */
        public class Holder extends RecyclerView.ViewHolder {
            public Holder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Model for the embedded course catalogue JSON, parsed through GsonUtils. It holds a title,
     * the category names in packageID, and one TypeItem per category in data.
     */
    public static class QbkcBean {
        /**
         * packageID : ["发音","口语","听力","语法","词汇","写作","阅读","新概念","雅思","滑动单词"]
         * title : 套餐标题
         * data : 各分类及其课程
         */

        private String title;
        private List<TypeItem> data;
        private String[] packageID;

        public String[] getPackageID() {
            return packageID;
        }

        public void setPackageID(String[] packageID) {
            this.packageID = packageID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TypeItem> getData() {
            return data;
        }

        public void setData(List<TypeItem> data) {
            this.data = data;
        }

        /**
         * One course entry. In this file only courseID and title2 are read, to label redeemed
         * coupons.
         */
        public static class CidItem {
            /**
             * bgColor :
             * courseIcon : qb_fy1
             * courseID : yb0
             * title2 : 从零开始学音标
             */

            private String bgColor;
            private String courseIcon;
            private String courseID;
            private String title2;

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getCourseID() {
                return courseID;
            }

            public void setCourseID(String courseID) {
                this.courseID = courseID;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getCourseIcon() {
                return courseIcon;
            }

            public void setCourseIcon(String courseIcon) {
                this.courseIcon = courseIcon;
            }
        }

        /**
         * One catalogue category. initData reads only its items list.
         */
        public static class TypeItem {
            /**
             * title : 发音
             * column :   这里没有
             * items : 该分类下的课程
             */

            private String title;
            private int column;
            private List<CidItem> items;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getColumn() {
                return column;
            }

            public void setColumn(int column) {
                this.column = column;
            }

            public List<CidItem> getItems() {
                return items;
            }

            public void setItems(List<CidItem> items) {
                this.items = items;
            }
        }
    }

    /** 套餐课程数据，用于按课程ID查找课程名 */
    private String taocan = "{\"title\":\"星桥课程大全\",\"packageID\":[\"发音\",\"口语\",\"听力\",\"语法\",\"词汇\",\"写作\",\"阅读\",\"新概念\",\"雅思\",\"滑动单词\"],\"data\":[{\"title\":\"发音\",\"items\":[{\"courseIcon\":\"qb_fy1\",\"courseID\":\"yb0\",\"title2\":\"从零开始学音标\"}]},{\"title\":\"口语\",\"items\":[{\"courseIcon\":\"ky1\",\"courseID\":\"ky25\",\"title2\":\"从零开始说英语\"},{\"courseIcon\":\"ky2\",\"courseID\":\"14\",\"title2\":\"英语900句\"},{\"courseIcon\":\"ky3\",\"courseID\":\"ky27\",\"title2\":\"突破开口障碍\"},{\"courseIcon\":\"ky4\",\"courseID\":\"ky28\",\"title2\":\"模仿100常用句\"},{\"courseIcon\":\"ky5\",\"courseID\":\"ky26\",\"title2\":\"极短句练习\"},{\"courseIcon\":\"ky6\",\"courseID\":\"ky3\",\"title2\":\"生活情景英语\"},{\"courseIcon\":\"ky7\",\"courseID\":\"ky4\",\"title2\":\"旅游情景英语\"},{\"courseIcon\":\"ky8\",\"courseID\":\"ky7\",\"title2\":\"社交情景英语\"},{\"courseIcon\":\"ky9\",\"courseID\":\"ky5\",\"title2\":\"面试情景英语\"},{\"courseIcon\":\"ky10\",\"courseID\":\"ky6\",\"title2\":\"职场情景英语\"},{\"courseIcon\":\"ky11\",\"courseID\":\"ky2\",\"title2\":\"商务情景英语\"},{\"courseIcon\":\"ky12\",\"courseID\":\"ky9\",\"title2\":\"外贸英语\"},{\"courseIcon\":\"ky13\",\"courseID\":\"ky13\",\"title2\":\"酒店英语\"},{\"courseIcon\":\"ky14\",\"courseID\":\"ky12\",\"title2\":\"餐饮服务英语\"},{\"courseIcon\":\"ky15\",\"courseID\":\"ky11\",\"title2\":\"金融银行英语\"},{\"courseIcon\":\"ky16\",\"courseID\":\"ky8\",\"title2\":\"销售英语\"},{\"courseIcon\":\"ky17\",\"courseID\":\"ky10\",\"title2\":\"文秘英语\"}]},{\"title\":\"听力\",\"items\":[{\"courseIcon\":\"tl1\",\"courseID\":\"tl812\",\"title2\":\"VOA慢速新闻\"},{\"courseIcon\":\"tl2\",\"courseID\":\"tl811\",\"title2\":\"BBC新闻英语\"},{\"courseIcon\":\"tl3\",\"courseID\":\"tl810\",\"title2\":\"CNN新闻英语\"},{\"courseIcon\":\"tl4\",\"courseID\":\"tl813\",\"title2\":\"VOA常速新闻\"},{\"courseIcon\":\"tl5\",\"courseID\":\"31\",\"title2\":\"经典名人演讲\"}]},{\"title\":\"语法\",\"column\":\"3\",\"items\":[{\"courseIcon\":\"yf1v1\",\"bgColor\":\"#d2b7fc\",\"title2\":\"视频语法\",\"courseID\":\"yf1v1\"},{\"courseIcon\":\"yf1\",\"bgColor\":\"#d2b7fc\",\"title2\":\"初级英语语法\",\"courseID\":\"51\"},{\"courseIcon\":\"yf2\",\"bgColor\":\"#d2b7fc\",\"title2\":\"中级英语语法\",\"courseID\":\"52\"},{\"courseIcon\":\"yf3\",\"bgColor\":\"#d2b7fc\",\"title2\":\"高级英语语法\",\"courseID\":\"53\"}]},{\"title\":\"词汇\",\"items\":[{\"courseIcon\":\"ch1\",\"courseID\":\"dc27\",\"title2\":\"中考英语大纲词汇\"},{\"courseIcon\":\"ch2\",\"courseID\":\"dc11\",\"title2\":\"高考英语大纲词汇\"},{\"courseIcon\":\"ch3\",\"courseID\":\"dc30\",\"title2\":\"英语四级大纲词汇\"},{\"courseIcon\":\"ch4\",\"courseID\":\"dc31\",\"title2\":\"英语六级大纲词汇\"},{\"courseIcon\":\"ch5\",\"courseID\":\"dc16\",\"title2\":\"研究生英语考试词汇\"},{\"courseIcon\":\"ch6\",\"courseID\":\"dc28\",\"title2\":\"专四考试大纲词汇\"},{\"courseIcon\":\"ch7\",\"courseID\":\"dc29\",\"title2\":\"专八考试大纲词汇\"},{\"courseIcon\":\"ch12\",\"courseID\":\"dc23\",\"title2\":\"雅思考试核心词汇\"},{\"courseIcon\":\"ch13\",\"courseID\":\"dc17\",\"title2\":\"托福考试核心词汇\"},{\"courseIcon\":\"ch16\",\"courseID\":\"dc12\",\"title2\":\"商务英语初级词汇\"},{\"courseIcon\":\"ch17\",\"courseID\":\"dc13\",\"title2\":\"商务英语中级词汇\"},{\"courseIcon\":\"ch18\",\"courseID\":\"dc14\",\"title2\":\"商务英语高级词汇\"},{\"courseIcon\":\"ch19\",\"courseID\":\"dc18\",\"title2\":\"托业考试核心词汇\"},{\"courseIcon\":\"ch20\",\"courseID\":\"dc3\",\"title2\":\"PETS-1考试大纲词汇\"},{\"courseIcon\":\"ch21\",\"courseID\":\"dc4\",\"title2\":\"PETS-2考试大纲词汇\"},{\"courseIcon\":\"ch22\",\"courseID\":\"dc5\",\"title2\":\"PETS-3考试大纲词汇\"},{\"courseIcon\":\"ch23\",\"courseID\":\"dc6\",\"title2\":\"PETS-4考试大纲词汇\"},{\"courseIcon\":\"ch24\",\"courseID\":\"dc7\",\"title2\":\"PETS-5考试大纲词汇\"},{\"courseIcon\":\"ch25\",\"courseID\":\"dc19\",\"title2\":\"新概念第一册词汇\"},{\"courseIcon\":\"ch26\",\"courseID\":\"dc20\",\"title2\":\"新概念第二册词汇\"},{\"courseIcon\":\"ch27\",\"courseID\":\"dc21\",\"title2\":\"新概念第三册词汇\"},{\"courseIcon\":\"ch28\",\"courseID\":\"dc22\",\"title2\":\"新概念第四册词汇\"}]},{\"title\":\"写作\",\"items\":[{\"courseIcon\":\"xz1\",\"courseID\":\"61\",\"title2\":\"商务英文写作模板\"}]},{\"title\":\"阅读\",\"items\":[{\"courseIcon\":\"yd1\",\"courseID\":\"1100\",\"title2\":\"\"},{\"courseIcon\":\"yd2\",\"courseID\":\"yd1v2\",\"title2\":\"新闻周刊选读\"},{\"courseIcon\":\"yd3\",\"courseID\":\"yd2v2\",\"title2\":\"时代周刊选读\"},{\"courseIcon\":\"yd4\",\"courseID\":\"yd3v2\",\"title2\":\"福布斯选读\"},{\"courseIcon\":\"yd5\",\"courseID\":\"yd4v2\",\"title2\":\"商务周刊选读\"},{\"courseIcon\":\"yd6\",\"courseID\":\"yd5v2\",\"title2\":\"经济学人选读\"},{\"courseIcon\":\"yd7\",\"courseID\":\"yd7\",\"title2\":\"\"},{\"courseIcon\":\"yd8\",\"courseID\":\"yd8\",\"title2\":\"\"},{\"courseIcon\":\"yd9\",\"courseID\":\"yd9\",\"title2\":\"\"},{\"courseIcon\":\"yd10\",\"courseID\":\"yd10\",\"title2\":\"\"},{\"courseIcon\":\"yd11\",\"courseID\":\"yd11\",\"title2\":\"\"},{\"courseIcon\":\"yd12\",\"courseID\":\"yd12\",\"title2\":\"\"},{\"courseIcon\":\"yd13\",\"courseID\":\"yd13\",\"title2\":\"\"},{\"courseIcon\":\"yd14\",\"courseID\":\"yd14\",\"title2\":\"\"},{\"courseIcon\":\"yd15\",\"courseID\":\"yd15\",\"title2\":\"\"},{\"courseIcon\":\"yd16\",\"courseID\":\"yd16\",\"title2\":\"\"},{\"courseIcon\":\"yd17\",\"courseID\":\"yd17\",\"title2\":\"\"},{\"courseIcon\":\"yd18\",\"courseID\":\"yd18\",\"title2\":\"\"},{\"courseIcon\":\"yd19\",\"courseID\":\"yd19\",\"title2\":\"\"},{\"courseIcon\":\"yd20\",\"courseID\":\"yd20\",\"title2\":\"\"},{\"courseIcon\":\"yd21\",\"courseID\":\"yd21\",\"title2\":\"\"},{\"courseIcon\":\"yd22\",\"courseID\":\"yd22\",\"title2\":\"\"},{\"courseIcon\":\"yd23\",\"courseID\":\"yd23\",\"title2\":\"\"},{\"courseIcon\":\"yd24\",\"courseID\":\"yd24\",\"title2\":\"\"},{\"courseIcon\":\"yd25\",\"courseID\":\"yd25\",\"title2\":\"\"},{\"courseIcon\":\"yd26\",\"courseID\":\"yd26\",\"title2\":\"\"},{\"courseIcon\":\"yd27\",\"courseID\":\"yd27\",\"title2\":\"\"},{\"courseIcon\":\"yd28\",\"courseID\":\"yd28\",\"title2\":\"\"},{\"courseIcon\":\"yd29\",\"courseID\":\"yd29\",\"title2\":\"\"},{\"courseIcon\":\"yd30\",\"courseID\":\"yd30\",\"title2\":\"\"},{\"courseIcon\":\"yd31\",\"courseID\":\"yd31\",\"title2\":\"\"},{\"courseIcon\":\"yd32\",\"courseID\":\"yd32\",\"title2\":\"\"},{\"courseIcon\":\"yd33\",\"courseID\":\"yd33\",\"title2\":\"\"},{\"courseIcon\":\"yd34\",\"courseID\":\"yd34\",\"title2\":\"\"},{\"courseIcon\":\"yd35\",\"courseID\":\"yd35\",\"title2\":\"\"},{\"courseIcon\":\"yd36\",\"courseID\":\"yd36\",\"title2\":\"\"},{\"courseIcon\":\"yd37\",\"courseID\":\"yd37\",\"title2\":\"\"},{\"courseIcon\":\"yd38\",\"courseID\":\"yd38\",\"title2\":\"\"},{\"courseIcon\":\"yd39\",\"courseID\":\"yd39\",\"title2\":\"\"},{\"courseIcon\":\"yd40\",\"courseID\":\"yd40\",\"title2\":\"\"},{\"courseIcon\":\"yd41\",\"courseID\":\"yd41\",\"title2\":\"\"},{\"courseIcon\":\"yd42\",\"courseID\":\"yd42\",\"title2\":\"\"},{\"courseIcon\":\"yd43\",\"courseID\":\"yd43\",\"title2\":\"\"},{\"courseIcon\":\"yd44\",\"courseID\":\"yd44\",\"title2\":\"\"},{\"courseIcon\":\"yd45\",\"courseID\":\"yd45\",\"title2\":\"\"}]},{\"title\":\"新概念\",\"items\":[{\"courseIcon\":\"xgn1\",\"courseID\":\"801\",\"title2\":\"新概念英语1\"},{\"courseIcon\":\"xgn2\",\"courseID\":\"802\",\"title2\":\"新概念英语2\"},{\"courseIcon\":\"xgn3\",\"courseID\":\"803\",\"title2\":\"新概念英语3\"},{\"courseIcon\":\"xgn4\",\"courseID\":\"804\",\"title2\":\"新概念英语4\"}]},{\"title\":\"雅思\",\"items\":[{\"courseIcon\":\"ys1\",\"courseID\":\"403\",\"title2\":\"雅思6分听力\"},{\"courseIcon\":\"ys2\",\"courseID\":\"404\",\"title2\":\"雅思6分口语\"},{\"courseIcon\":\"ys3\",\"courseID\":\"402\",\"title2\":\"雅思6分阅读\"},{\"courseIcon\":\"ys4\",\"courseID\":\"401\",\"title2\":\"雅思6分写作\"},{\"courseIcon\":\"ys5\",\"courseID\":\"405\",\"title2\":\"雅思9分听力\"},{\"courseIcon\":\"ys6\",\"courseID\":\"407\",\"title2\":\"雅思9分口语\"},{\"courseIcon\":\"ys7\",\"courseID\":\"408\",\"title2\":\"雅思9分阅读\"},{\"courseIcon\":\"ys8\",\"courseID\":\"406\",\"title2\":\"雅思9分写作\"}]},{\"title\":\"滑动单词\",\"items\":[{\"courseIcon\":\"hd1\",\"courseID\":\"4001\",\"title2\":\"中考英语大纲词汇\"},{\"courseIcon\":\"hd2\",\"courseID\":\"4006\",\"title2\":\"高考英语大纲词汇\"},{\"courseIcon\":\"hd3\",\"courseID\":\"4011\",\"title2\":\"英语四级大纲词汇\"},{\"courseIcon\":\"hd4\",\"courseID\":\"4016\",\"title2\":\"英语六级大纲词汇\"},{\"courseIcon\":\"hd5\",\"courseID\":\"4021\",\"title2\":\"研究生英语考试词汇\"},{\"courseIcon\":\"hd6\",\"courseID\":\"4026\",\"title2\":\"专四考试大纲词汇\"},{\"courseIcon\":\"hd7\",\"courseID\":\"4031\",\"title2\":\"专八考试大纲词汇\"},{\"courseIcon\":\"hd8\",\"courseID\":\"4036\",\"title2\":\"雅思考试核心词汇\"},{\"courseIcon\":\"hd9\",\"courseID\":\"4041\",\"title2\":\"托福考试核心词汇\"},{\"courseIcon\":\"hd10\",\"courseID\":\"4046\",\"title2\":\"商务英语考试词汇\"},{\"courseIcon\":\"hd11\",\"courseID\":\"4051\",\"title2\":\"托业考试核心词汇\"},{\"courseIcon\":\"hd12\",\"courseID\":\"4056\",\"title2\":\"PETS考试大纲词汇\"},{\"courseIcon\":\"hd13\",\"courseID\":\"4061\",\"title2\":\"新概念英语全四册词汇\"}]}]}";
}
