/*
 * Renders a course catalogue as RecyclerView rows, one per unit (MuLuBean.NavdataBean), through
 * BaseQuickAdapter. convert empties a recycled row's video and function containers and refills
 * them. It takes one of four paths, chosen by whether the unit has its own video covers or only
 * children, and whether the user is a group-buying user. isReviewed then picks between a plain
 * MyItem2View card and a MyItemView card with a subject-specific catalogue tool view. Taps go to
 * OnChildItemClickListener, or open PopupWindowFunction for group buyers. Pay requests from popups
 * and tool views all end in PayBoxListener.showVip, so that listener must be set before a user can
 * tap anything. isReviewed rewrites scStatus during binding, so later rows and tool views see the
 * updated status.
 */
package com.example.xxviedo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.selfview.MyItem2View;
import com.example.xxviedo.selfview.MyItemView;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.PopupWindowFunction;
import com.example.yyfunction.activity.YYCatalogueToolView;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.course.widget.SXCatalogueToolView;
import com.obvovik.xxyw.widget.YWCatalogueToolView;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录
 */
public class MyTBAdapter extends BaseQuickAdapter<MuLuBean.NavdataBean, MyTBAdapter.TBHolder> {
    /**
     * Must be an Activity, because the group-buying click handlers cast it to Activity to get the
     * decor view that anchors the popup.
     */
    private Context mContext;
    private OnChildItemClickListener onChildItemClickListener;
    /**
     * Subject code: 0 English, 1 Chinese, 2 math. It picks the tool view, the description wording,
     * the play-button image and the isReviewed rules.
     */
    private int xueke;
    /**
     * Scratch reference shared across loop iterations and rows. It holds the last inflated menu
     * row or tool view until the next assignment, and convert adds it to ll_function right after
     * assigning it.
     */
    private View view;
    //判断是否为集体购买用户
    private boolean isGroupBuyingUser;
    //==============s:添加复习课逻辑===============
    private String scStatus;//0：未购买  200:已购买，复习课显示   300。已购买，复习课不显示  400：续费，复习课显示   500。续费，复习课不显示
    //如果用户缓存的状态为300/没有此状态，复习课不显示   显示完以后scstatuv2的变回为200/500时，需要把复习课显示课程的状态改为显示
    private String hisScStatus;//之前的scStatus
    private String scstatuv2;//展示版本
    /**
     * Passed unchanged to the English tool view and to the group-buying popup.
     */
    private ArrayList<Grade> gradeArrayList;
    //==============e:添加复习课逻辑===============
    private boolean isPad;
    /**
     * Loaded once per adapter in the constructor and applied to every unit title in convert.
     */
    private final Typeface typeFace;
    /**
     * Play-button images indexed by the subject code. It has three entries, so convert clamps any
     * code of 3 or more to index 2.
     */
    private int[] images_bfs;

    /**
     * @param layoutResId
     * @param data
     * @param xueke       学科
     */
    public MyTBAdapter(Context context, int layoutResId, List<MuLuBean.NavdataBean> data, int xueke, boolean isGroupBuyingUser, String scStatus, String scstatuv2, ArrayList<Grade> gradeArrayList) {
        // The base adapter keeps data and layoutResId. Each row is bound through convert, which
        // works on a TBHolder.
        super(layoutResId, data);
        this.mContext = context;
        //判断是否为集体购买用户
        this.isGroupBuyingUser = isGroupBuyingUser;
        this.xueke = xueke;
        this.scStatus = scStatus;
        // Snapshot of the starting status. isReviewed reassigns scStatus but never this field, so
        // the rule that checks for an initial "300" keeps working after scStatus has become "200".
        this.hisScStatus = scStatus;
        this.scstatuv2 = scstatuv2;
        this.gradeArrayList = gradeArrayList;
        // Reads the font from the app's assets folder. If the asset is missing, creating the
        // adapter fails.
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/arialroundedmtbold.ttf");

        // Decides once whether the pad or phone layouts and badge images are used for every row
        // this adapter binds.
        isPad = CustomUtils.isPad(context);
        if (isPad) {
            images_bfs = new int[]{R.mipmap.bf_yy_pad, R.mipmap.bf_yw_pad, R.mipmap.bf_sx_pad};
        } else {
            images_bfs = new int[]{R.mipmap.bf_yy, R.mipmap.bf_yw, R.mipmap.bf_sx};
        }
    }

    @Override
    protected void convert(final TBHolder holder, MuLuBean.NavdataBean item) {
        // Read once per bind and captured by the popup click handlers and the tool views of this
        // row.
        final String bid = SharePreferenceUtils.getString(mContext, "bid", "");
        final String finalUnitTitle = item.getName();
        holder.title.setText(item.getName());
        holder.title.setTypeface(typeFace);
        // Holders are recycled, so children added by an earlier bind must be removed, and
        // visibility reset, before this unit is rendered.
        holder.ll_video.removeAllViews();
        holder.ll_function.removeAllViews();
        holder.ll_video.setVisibility(View.VISIBLE);
        holder.ll_function.setVisibility(View.VISIBLE);
        holder.ll_stub1_title.setVisibility(View.VISIBLE);
        // Both list sizes are read without a null check, so the unit must supply non-null
        // video-cover and children lists.
        final int videosSize = item.getVideocover().size();
        final int size = item.getChildren().size();
        // Covers on the unit itself take priority. Children are only iterated one by one when the
        // unit has no covers.
        if (videosSize != 0) {
            // Layout position at bind time. It is captured by the click handlers as the unit
            // index, and compared to 0 to decide the free badge.
            final int finalUnitPosition = holder.getLayoutPosition();

            final String is_free = item.getIs_free();
            String is_dc = item.getIs_dc();
            String mark = item.getMark();
            //如果为集体用户，不显示短课视频
            if (isGroupBuyingUser) {
                // A unit with covers but no children shows its single menu row without the section
                // title strip.
                if (size == 0) {
                    holder.ll_stub1_title.setVisibility(View.GONE);
                }

                // Group buyers never see video cards. Each cover becomes a text menu row in
                // ll_function instead.
                holder.ll_video.setVisibility(View.GONE);
                // Declared outside the loop and reset for each cover of the same unit.
                String childItemTitle = null;
                for (int childPosition = 0; childPosition < videosSize; childPosition++) {
                    // Reset on every pass, so the check below always finds it empty. With
                    // children, the title is always "第N课时", for example "第2课时" for cover index 1.
                    childItemTitle = null;
                    if (isPad) {
                        view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_buying_menu_pad, null);
                    } else {
                        view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_buying_menu, null);
                    }
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    // Without children, the row uses the unit name in dark text with a size
                    // converted from 51 px, on white. With children, the background is light grey.
                    if (size == 0) {
                        tv_title.setTextColor(Color.parseColor("#3D3939"));
                        tv_title.setTextSize(UIUtils.px2dip(mContext, 51));
                        holder.ll_function.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        childItemTitle = item.getName();
                    } else {
                        if (TextUtils.isEmpty(childItemTitle)) {
                            childItemTitle = "第" + (childPosition + 1) + "课时";
                        }
                        holder.ll_function.setBackgroundColor(Color.parseColor("#F1F1F1"));
                    }
                    tv_title.setText(childItemTitle);

                    TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                    // English counts only words and shows "暂无单词" when there are none. The other
                    // subjects combine character and word counts, for example 5 and 3 give "5个生字
                    // 3个生词". They fall back to "本课暂无生字生词" only when both counts are 0.
                    if (xueke == 0) {
                        if (item.getDanciNum() != 0) {
                            tv_des.setText(item.getDanciNum() + "个单词");
                        } else {
                            tv_des.setText("暂无单词");
                        }
                    } else {
                        if (item.getDanciNum() != 0) {
                            tv_des.setText(item.getDanciNum() + "个生字");
                        }
                        if (item.getShengciNum() != 0) {
                            tv_des.setText(tv_des.getText().toString() + "   " + item.getShengciNum() + "个生词");
                        }
                        if (tv_des.getText().toString().length() == 0) {
                            tv_des.setText("本课暂无生字生词");
                        }
                    }
                    holder.ll_function.addView(view);
                    String finalNid;
                    String finalPid;
                    // With children, every cover row points at the first child's nid, pid and
                    // mark, and mark is overwritten for the rest of this bind. Without children,
                    // the unit's own ids are used.
                    if (size != 0) {
                        finalNid = item.getChildren().get(0).getNid();
                        finalPid = item.getChildren().get(0).getPid();
                        mark = item.getChildren().get(0).getMark();
                    } else {
                        finalNid = item.getNid();
                        finalPid = item.getPid();
                    }
                    String isFree = item.getIs_free();
                    String finalIs_dc = is_dc;
                    String finalMark = mark;
                    // Copies the loop index into a local so the click listener keeps the index of
                    // its own cover, not the final loop value.
                    int finalChildPosition = childPosition;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a centred popup for this cover, built from the cover URL at
                            // finalChildPosition plus the unit's ids and flags.
                            PopupWindowFunction.getInstance().showPopupWindowInCenter(mContext,
                                    isPad,
                                    ((Activity) mContext).getWindow().getDecorView(), finalUnitPosition,
                                    finalChildPosition,
                                    new GroupBuyingAdapter.GroupBuyingBean(item.getVideocover().get(finalChildPosition), "名师讲堂", isFree, "Video"),
                                    finalUnitTitle,
                                    bid,
                                    finalNid,
                                    finalPid,
                                    finalMark,
                                    finalIs_dc,
                                    xueke,
                                    isFree,
                                    gradeArrayList,
                                    new PopupWindowFunction.CallBack() {
                                        @Override
                                        public void showPayMenu(View v) {
                                            // Closes the popup before asking the host to show the
                                            // VIP pay box. payBoxListener must already be set
                                            // through setmPayBoxListener.
                                            PopupWindowFunction.getInstance().disPopupWindow();
                                            payBoxListener.showVip();
                                        }
                                    });
                        }
                    });
                }
            } else {
                holder.ll_video.setVisibility(View.VISIBLE);
                for (int childPosition = 0; childPosition < videosSize; childPosition++) {
                    // The first child's mark is the one isReviewed checks, so every cover of a
                    // unit with children shares one review decision.
                    if (size != 0) {
                        mark = item.getChildren().get(0).getMark();
                    }
                    //判断该单元是否可点评
                    if (isReviewed(mark, is_dc)) {
                        // isReviewed returns true when its internal flag is false, as traced in
                        // that method. This branch shows a bare video card and hides the whole
                        // function column for the row.
                        MyItem2View myItem2View = new MyItem2View(mContext);
                        holder.ll_function.setVisibility(View.GONE);
                        holder.ll_video.addView(myItem2View);
                        myItem2View.setTitle("第" + (childPosition + 1) + "课时");
                        String url = item.getVideocover().get(childPosition);
                        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.mipmap.ml_zwf)
                                .error(R.mipmap.ml_zwf)).into(myItem2View.iv_item_video);
                        // Badge rule: VIP users get no badge. Otherwise a free unit shows the free
                        // badge only on the first cover of the first unit (position 0, cover 0).
                        // Every other cover shows the member badge.
                        if (Constant.IsVip) {
                            myItem2View.setVipVisibility(View.GONE);
                            //判断该单元是否免费
                        } else if (isFree(is_free)) {
                            //判断是否为第一课
                            if (isFirst(finalUnitPosition) && isFirst(childPosition)) {
                                if (isPad) {
                                    myItem2View.setIvResource(R.mipmap.mianfei_vdpad);
                                } else {
                                    myItem2View.setIvResource(R.mipmap.xxvideo_mianfei);
                                }
                            } else {
                                if (isPad) {
                                    myItem2View.setIvResource(R.mipmap.huiyuan_vdpad);
                                } else {
                                    myItem2View.setIvResource(R.mipmap.xxvideo_huiyuan);
                                }
                            }
                        } else {
                            if (isPad) {
                                myItem2View.setIvResource(R.mipmap.huiyuan_vdpad);
                            } else {
                                myItem2View.setIvResource(R.mipmap.xxvideo_huiyuan);
                            }
                        }
                        // Clamps the subject code so that xueke 3 or more still gets the math
                        // image at index 2 rather than going out of range.
                        if (xueke < 3) {
                            myItem2View.setBfIvResource(images_bfs[xueke]);
                        } else {
                            myItem2View.setBfIvResource(images_bfs[2]);
                        }
                        // Click handlers are attached only if a listener was set before this bind.
                        // A listener set later affects only rows bound afterwards.
                        if (onChildItemClickListener != null) {
                            int uPotion = finalUnitPosition;
                            int cPotion = childPosition;
                            myItem2View.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Type 0 marks a tap on a unit-level cover. The third argument
                                    // is the cover index within the unit.
                                    onChildItemClickListener.setOnChildItemClick(0, uPotion, cPotion);
                                }
                            });
                        }
                    } else {
                        // Non-review path: a video card in ll_video, plus a subject tool view in
                        // ll_function.
                        MyItemView myItemView = new MyItemView(mContext);
                        holder.ll_video.addView(myItemView);
                        myItemView.setTitle("第" + (childPosition + 1) + "课时");
                        String url = item.getVideocover().get(childPosition);
                        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.mipmap.ml_zwf)
                                .error(R.mipmap.ml_zwf)).into(myItemView.iv_item_video);
                        if (Constant.IsVip) {
                            myItemView.setVipVisibility(View.GONE);
                            //判断该单元是否免费
                        } else if (isFree(is_free)) {
                            //判断是否为第一课
                            if (isFirst(finalUnitPosition) && isFirst(childPosition)) {
                                if (isPad) {
                                    myItemView.setIvResource(R.mipmap.mianfei_vdpad);
                                } else {
                                    myItemView.setIvResource(R.mipmap.xxvideo_mianfei);
                                }
                            } else {
                                if (isPad) {
                                    myItemView.setIvResource(R.mipmap.huiyuan_vdpad);
                                } else {
                                    myItemView.setIvResource(R.mipmap.xxvideo_huiyuan);
                                }
                            }
                        } else {
                            if (isPad) {
                                myItemView.setIvResource(R.mipmap.huiyuan_vdpad);
                            } else {
                                myItemView.setIvResource(R.mipmap.xxvideo_huiyuan);
                            }
                        }
                        if (onChildItemClickListener != null) {
                            int uPotion = finalUnitPosition;
                            int cPotion = childPosition;
                            myItemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onChildItemClickListener.setOnChildItemClick(0, uPotion, cPotion);
                                }
                            });
                        }
                        //==============s:课程包逻辑===============
                        if (size != 0) {
                            // The tool view is created once per cover, always with child position
                            // 0, and with the first child's nid, pid and mark.
                            String nid = item.getChildren().get(0).getNid();
                            String pid = item.getChildren().get(0).getPid();
                            mark = item.getChildren().get(0).getMark();
                            if (xueke == 0) {//英语
                                view = YYCatalogueToolView.getInstance().getToolView(mContext,
                                        myItemView.findViewById(R.id.view_pd), finalUnitTitle, null, is_dc, mark, bid, nid, pid, is_free, finalUnitPosition, 0, yyCallBack, gradeArrayList, scStatus);
                            } else if (xueke == 1) {//语文
                                view = YWCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, nid, is_free, finalUnitPosition, 0, mark, ywCallBack, scStatus);
                            } else if (xueke == 2) {//数学
                                // Unlike English and Chinese, the math tool view gets the child's
                                // pid here, and the whole cover list of the unit.
                                view = SXCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, pid, is_free, finalUnitPosition, 0, mark, sxCallBack, item.getVideocover());
                                // Only this math view is stretched to full width. The other tool
                                // views keep whatever layout params they come with.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                view.setLayoutParams(layoutParams);
                            }
                        } else {//没有子级
                            // Without children, mark keeps the unit's own value read at the top of
                            // this branch.
                            String nid = item.getNid();
                            String pid = item.getPid();
                            if (xueke == 0) {//英语
                                view = YYCatalogueToolView.getInstance().getToolView(mContext, myItemView.findViewById(R.id.view_pd), finalUnitTitle, null, is_dc, mark, bid, nid, pid, is_free, finalUnitPosition, 0, yyCallBack, gradeArrayList, scStatus);
                            } else if (xueke == 1) {//语文
                                view = YWCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, nid, is_free, finalUnitPosition, 0, mark, ywCallBack, scStatus);
                            } else if (xueke == 2) {//数学
                                view = SXCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, nid, is_free, finalUnitPosition, 0, mark, sxCallBack, item.getVideocover());
                            }
                        }
                        // For a subject code other than 0, 1 or 2, no tool view is created, so
                        // this adds whatever view still holds from earlier.
                        if (view != null) {
                            holder.ll_function.addView(view);
                        }
                        //==============e:课程包逻辑===============
                    }
                }
            }
        } else {
            // Units with neither covers nor children only hide the title strip (the else at the
            // end).
            if (size != 0) {
                // Counts the children seen so far that have at least one cover. It decides whether
                // the title strip is hidden after the last child.
                int isShowStud1Title = 0;
                for (int childPosition = 0; childPosition < size; childPosition++) {
                    final MuLuBean.NavdataBean.ChildBean child = item.getChildren().get(childPosition);
                    final int finalUnitPosition = holder.getLayoutPosition();

                    final String is_dc = item.getIs_dc();
                    String finalChildItemTitle = child.getName();
                    final String finalNid = child.getNid();
                    final String finalPid = child.getPid();
                    final String is_free = child.getIs_free();
                    final String finalMark = child.getMark();
                    String url = null;
                    // Only the first cover of each child is shown. Children without covers leave
                    // url null.
                    if (child.getVideocover().size() != 0) {
                        isShowStud1Title++;
                        url = child.getVideocover().get(0);
                    }

                    // Group buyers get a text menu row per child, whether or not that child has a
                    // cover.
                    if (isGroupBuyingUser) {
                        holder.ll_video.setVisibility(View.GONE);
                        holder.ll_function.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        if (isPad) {
                            view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_buying_menu_pad, null);
                        } else {
                            view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_buying_menu, null);
                        }
                        // Falls back to the lesson number when the child has no name, for example
                        // "第3课时" for child index 2.
                        if (TextUtils.isEmpty(finalChildItemTitle)) {
                            finalChildItemTitle = "第" + (childPosition + 1) + "课时";
                        }
                        ((TextView) view.findViewById(R.id.tv_title)).setText(finalChildItemTitle);
                        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                        // Unlike the unit-level path, there is no fallback text here. The
                        // description stays empty when both counts are 0.
                        if (xueke == 0) {
                            if (item.getDanciNum() != 0) {
                                tv_des.setText(item.getDanciNum() + "个单词");
                            }
                        } else {
                            if (item.getDanciNum() != 0) {
                                tv_des.setText(item.getDanciNum() + "个生字");
                            }
                            if (item.getShengciNum() != 0) {
                                // Prefixes five spaces and appends the word count directly after
                                // any character text. For counts 5 and 3 this gives "
                                // 5个生字3个生词".
                                tv_des.setText("     " + tv_des.getText().toString() + item.getShengciNum() + "个生词");
                            }
                        }
                        holder.ll_function.addView(view);
                        final String finalUnitTitle1 = finalUnitTitle;
                        final int finalChildPosition1 = childPosition;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup uses the child's first cover, or an empty string when
                                // the child has none. It also uses the child's own free flag
                                // rather than the unit's.
                                PopupWindowFunction.getInstance().showPopupWindowInCenter(mContext,
                                        isPad,
                                        ((Activity) mContext).getWindow().getDecorView(), finalUnitPosition,
                                        finalChildPosition1,
                                        new GroupBuyingAdapter.GroupBuyingBean(child.getVideocover().isEmpty() ? "" : child.getVideocover().get(0), "名师讲堂", child.getIs_free(), "Video"),
                                        finalUnitTitle1,
                                        bid,
                                        finalNid,
                                        finalPid,
                                        finalMark,
                                        is_dc,
                                        xueke,
                                        child.getIs_free(),
                                        gradeArrayList,
                                        new PopupWindowFunction.CallBack() {
                                            @Override
                                            public void showPayMenu(View v) {
                                                PopupWindowFunction.getInstance().disPopupWindow();
                                                payBoxListener.showVip();
                                            }
                                        });
                            }
                        });
                    } else {
                        //视频为空的处理
                        if (url == null) {
                            // Hides the title strip only at the last child, and only if no child
                            // had a cover. For three children without covers, the counter is still
                            // 0 at index 2, so the strip is hidden.
                            if (isShowStud1Title == 0 && childPosition == size - 1) {
                                holder.ll_stub1_title.setVisibility(View.GONE);
                            }
                        } else {
                            // Unlike the unit-level path, each child is judged with its own mark.
                            if (isReviewed(finalMark, is_dc)) {
                                MyItem2View myItem2View = new MyItem2View(mContext);
                                holder.ll_function.setVisibility(View.GONE);
                                holder.ll_video.addView(myItem2View);
                                myItem2View.setTitle(finalChildItemTitle);
                                Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.mipmap.ml_zwf)
                                        .error(R.mipmap.ml_zwf)).into(myItem2View.iv_item_video);
                                //是否为会员
                                if (Constant.IsVip) {
                                    myItem2View.setVipVisibility(View.GONE);
                                    //判断该单元是否免费
                                } else if (isFree(is_free)) {
                                    //判断是否为第一课
                                    if (isFirst(finalUnitPosition) && isFirst(childPosition)) {
                                        if (isPad) {
                                            myItem2View.setIvResource(R.mipmap.mianfei_vdpad);
                                        } else {
                                            myItem2View.setIvResource(R.mipmap.xxvideo_mianfei);
                                        }
                                    } else {
                                        if (isPad) {
                                            myItem2View.setIvResource(R.mipmap.huiyuan_vdpad);
                                        } else {
                                            myItem2View.setIvResource(R.mipmap.xxvideo_huiyuan);
                                        }
                                    }
                                } else {
                                    if (isPad) {
                                        myItem2View.setIvResource(R.mipmap.huiyuan_vdpad);
                                    } else {
                                        myItem2View.setIvResource(R.mipmap.xxvideo_huiyuan);
                                    }
                                }
                                if (xueke < 3) {
                                    myItem2View.setBfIvResource(images_bfs[xueke]);
                                } else {
                                    myItem2View.setBfIvResource(images_bfs[2]);
                                }
                                if (onChildItemClickListener != null) {
                                    int cPotion = childPosition;
                                    myItem2View.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Type 1 marks a tap on a child row. The third
                                            // argument is the child's index within the unit.
                                            onChildItemClickListener.setOnChildItemClick(1, finalUnitPosition, cPotion);
                                        }
                                    });
                                }
                            } else {
                                MyItemView myItemView = new MyItemView(mContext);
                                holder.ll_video.addView(myItemView);
                                myItemView.setTitle(finalChildItemTitle);
                                //==============s:课程包逻辑===============
                                if (xueke == 0) {//英语
                                    // Each child gets its own tool view, built from its name, ids,
                                    // mark and index, with no call inside it for the unit's title.
                                    view = YYCatalogueToolView.getInstance().getToolView(mContext, myItemView.findViewById(R.id.view_pd), finalUnitTitle, finalChildItemTitle, is_dc, finalMark, bid, finalNid, finalPid, is_free, finalUnitPosition, childPosition, yyCallBack, gradeArrayList, scStatus);
                                } else if (xueke == 1) {//语文
                                    view = YWCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, finalNid, is_free, finalUnitPosition, childPosition, finalMark, ywCallBack, scStatus);
                                } else if (xueke == 2) {//数学
                                    view = SXCatalogueToolView.getInstance().getToolView(mContext, finalUnitTitle, bid, finalNid, is_free, finalUnitPosition, childPosition, finalMark, sxCallBack, item.getVideocover());
                                }
                                if (view != null) {
                                    holder.ll_function.addView(view);
                                }
                                //==============e:课程包逻辑===============
                                Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.mipmap.ml_zwf)
                                        .error(R.mipmap.ml_zwf)).into(myItemView.iv_item_video);
                                //是否为会员
                                if (Constant.IsVip) {
                                    myItemView.setVipVisibility(View.GONE);
                                    //判断该单元是否免费
                                } else if (isFree(is_free)) {
                                    //判断是否为第一课
                                    if (finalUnitPosition == 0 && childPosition == 0) {
                                        // Same first-lesson test as isFirst, written as direct
                                        // comparisons with 0.
                                        if (isPad) {
                                            myItemView.setIvResource(R.mipmap.mianfei_vdpad);
                                        } else {
                                            myItemView.setIvResource(R.mipmap.xxvideo_mianfei);
                                        }
                                    } else {
                                        if (isPad) {
                                            myItemView.setIvResource(R.mipmap.huiyuan_vdpad);
                                        } else {
                                            myItemView.setIvResource(R.mipmap.xxvideo_huiyuan);
                                        }
                                    }
                                } else {
                                    if (isPad) {
                                        myItemView.setIvResource(R.mipmap.huiyuan_vdpad);
                                    } else {
                                        myItemView.setIvResource(R.mipmap.xxvideo_huiyuan);
                                    }
                                }
                                if (onChildItemClickListener != null) {
                                    int cPotion = childPosition;
                                    myItemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onChildItemClickListener.setOnChildItemClick(1, finalUnitPosition, cPotion);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } else {
                // A unit with no covers and no children renders as an empty row without its title
                // strip.
                holder.ll_stub1_title.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only the exact string "1" means free. null, an empty string and any other value count as
     * paid.
     */
    private boolean isFree(String is_free) {
        if ("1".equals(is_free)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Must be called before the rows are bound. convert attaches tap handlers only when this
     * listener is non-null.
     */
    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }

    /**
     * The first argument receives 0 for unit-level covers and 1 for child rows. The other two are
     * the unit's layout position and the cover or child index.
     */
    public interface OnChildItemClickListener {
        void setOnChildItemClick(int childPosition, int currentUnitPosition, int currentChildPositon);
    }

    public class TBHolder extends BaseViewHolder {

        /**
         * Unit title inside the ll_stub1_title strip. convert may hide the strip.
         */
        private TextView title;
        /**
         * Left column (ll_item_stub1_left) that holds the video cards.
         */
        private LinearLayout ll_video;
        /**
         * Right column (ll_item_stub1_right) that holds the tool views or group-buying menu rows.
         */
        private LinearLayout ll_function;
        private LinearLayout ll_stub1_title;

        /**
         * Resolves the four row containers once per holder. convert clears and refills them.
         */
        public TBHolder(View itemView) {
            super(itemView);
            ll_stub1_title = (LinearLayout) itemView.findViewById(R.id.ll_stub1_title);
            title = (TextView) itemView.findViewById(R.id.tv_stub1_title);
            ll_video = (LinearLayout) itemView.findViewById(R.id.ll_item_stub1_left);
            ll_function = (LinearLayout) itemView.findViewById(R.id.ll_item_stub1_right);
        }
    }

    /**
     * Target of every pay request, from the popups and from all three tool-view callbacks.
     */
    private PayBoxListener payBoxListener;

    public void setmPayBoxListener(PayBoxListener listener) {
        this.payBoxListener = listener;
    }

    public interface PayBoxListener {
        void showVip();
    }

    /**
     * The three tool-view callbacks below all forward to showVip. They are created with the
     * adapter and passed into the tool views during convert.
     */
    private SXCatalogueToolView.CallBack sxCallBack = new SXCatalogueToolView.CallBack() {
        @Override
        public void showPayMenu(View v) {
            payBoxListener.showVip();
        }
    };
    private YWCatalogueToolView.CallBack ywCallBack = new YWCatalogueToolView.CallBack() {
        @Override
        public void showPayMenu(View v) {
            payBoxListener.showVip();
        }
    };
    private YYCatalogueToolView.CallBack yyCallBack = new YYCatalogueToolView.CallBack() {
        @Override
        public void showPayMenu(View v) {
            payBoxListener.showVip();
        }
    };

    //判断是否可点评
    private boolean isReviewed(String mark, String is_dc) {
        // The flag is computed here, and the negation is returned at the end.
        boolean isReviewed = false;
        //显示"展示课"，即"复习课"
        if (TextUtils.equals("200", scStatus) || TextUtils.equals("400", scstatuv2) || TextUtils.equals("500", scstatuv2)) {
            // Once the review lesson is shown, scStatus is normalised. It becomes "200" when
            // Constant.IS_SHOW_USER_SUCAI is "200"; otherwise it takes scstatuv2 when that is
            // "400" or "500". Later rows and tool views see the new value.
            if (TextUtils.equals("200", Constant.IS_SHOW_USER_SUCAI)) {
                scStatus = 200 + "";
            } else if (TextUtils.equals("400", scstatuv2) || TextUtils.equals("500", scstatuv2)) {
                scStatus = scstatuv2;
            }
            isReviewed = true;
        } else if (TextUtils.equals("300", scStatus) && TextUtils.equals("200", Constant.IS_SHOW_USER_SUCAI)) {
            // A purchase that hid the review lesson ("300") switches to shown ("200") once
            // IS_SHOW_USER_SUCAI reports "200". This also makes the first test pass on every later
            // call.
            scStatus = 200 + "";
            isReviewed = true;
        }
        //如果初始状态为不显示"复习课"
        if (TextUtils.equals("300", hisScStatus) && TextUtils.equals("200", Constant.IS_SHOW_USER_SUCAI)) {
            // When the starting status was "300", the decision becomes per unit. Note that the
            // global status may have been rewritten in the meantime.
            if (xueke == 0) {
                boolean isFirstMark = false;
                if (!TextUtils.isEmpty(mark)) {
                    // English is reviewable when is_dc is "1" or the first comma-separated field
                    // of mark is "1". For example, mark "1,0" gives true.
                    isFirstMark = "1".equals(mark.split(",")[0]);
                }
                if ("1".equals(is_dc) || isFirstMark) {
                    isReviewed = true;
                } else {
                    isReviewed = false;
                }
            } else {
                if (TextUtils.isEmpty(mark)) {
                    if (xueke == 2) {
                        // Math units without a mark look up the math book id saved under "bid2"
                        // and ask DataManager about that book version.
                        String bid = SharePreferenceUtils.getString(mContext, "bid" + xueke, "");
                        isReviewed = DataManager.getInstance().requestSXBookVersion(bid);
                    } else {
                        isReviewed = false;
                    }
                } else {
                    String[] split = mark.split(",");
                    // Checks the first two comma-separated fields. For example, "0,1" gives true
                    // and "0" gives false; the length check guards a mark with a single field.
                    if ("1".equals(split[0]) || (split.length > 1 && "1".equals(split[1]))) {
                        isReviewed = true;
                    } else {
                        isReviewed = false;
                    }
                }
            }
        }
        // This global check overrides every rule above, forcing the flag off whenever
        // Constants.CHECK_GO_LINE equals Constants.CHECK_IN.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            isReviewed = false;
        }
        // Returns the negation: true sends convert to the bare MyItem2View card, and false to the
        // MyItemView card with a tool view.
        return !isReviewed;
    }

    /**
     * Releases only the math tool view singleton. The English and Chinese tool views are not
     * touched here.
     */
    public void setDestory() {
        SXCatalogueToolView.getInstance().destory();
    }

    /**
     * Returns false only for the exact string "0". null and every other value return true.
     */
    private boolean pidToNid(String pid) {
        if ("0".equals(pid)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the four values under keys with the suffix 0, overwriting the "bid0" key that convert
     * does not read.
     */
    private void setSPdata2(Context mContext, String unitTitle, String bid, String nid, String pid) {
        SharePreferenceUtils.setString(mContext, "bid0", bid);
        SharePreferenceUtils.setString(mContext, "nid0", nid);
        SharePreferenceUtils.setString(mContext, "pid0", pid);
        SharePreferenceUtils.setString(mContext, "unitTitle0", unitTitle);
    }

    /**
     * Used by convert's badge rule to pick out the first unit and the first cover.
     */
    private boolean isFirst(int position) {
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }
}
