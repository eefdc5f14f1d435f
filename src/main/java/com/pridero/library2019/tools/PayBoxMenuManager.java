/*
 * Builds a full-screen payment panel over the host activity's content frame, lists purchase
 * options in a ListView, and sends clicks to the payment, restore, login or learning-card screens.
 * The constructor finds the android.R.id.content frame, creates a PayBoxView and wires its
 * listeners. Unless CustomUtils.isSuperviseStatus reports HUYUAN_CLOSE, it also starts an
 * OssDownLoadAsyncTask that is given the handler. Handler message 4 reads the pay JSON, analysis
 * parses it into payBean, PushJiage fills pay_id, titles and nowPayInfo, and message 19 pushes
 * these into the adapter. show attaches the panel with a slide-in animation; dismiss slides it
 * out, removes it and notifies the optional PayCallback.
 */
package com.pridero.library2019.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.adapter.VipAdapter;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.bean.getProductXML;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收费页面的显示
 */
public class PayBoxMenuManager {

    /**
     * Set only when the stored GET_KF_SWITCH value is 1, and the customer-service click listener
     * is registered only when this is non-null.
     */
    private Activity activity = null;
    /**
     * Copy of the GET_KF_SWITCH preference, defaulting to 0; only the value 1 turns on the
     * customer-service row.
     */
    private int isKf = 0;
    String lessonId;
    private String feeType;
    private String versionCode;
    private String mMid;
	private String pname;//产品（课程）名称
    /**
     * Filled by Integer.parseInt on the chosen product's jia string in itemClick, so a non-numeric
     * price throws there rather than reaching PayActivity.
     */
    private int pjiage;//产品（课程）总价
    private String pid;//产品的id
    private ImageView img_exit;
    private TextView already;
    private TextView openClass,hyClose;
    private PayBean payBean;
    /**
     * Button labels kept index-aligned with pay_id; PushJiage creates both lists anew on each run.
     */
    ArrayList<String> titles;
    /**
     * Option keys in display order; the position passed to onItemClick indexes this list.
     */
    ArrayList<String> pay_id;
    /**
     * Maps a pay_id key to its product. Keys with no matching product are absent, and the click
     * handler treats them as non-product options such as ecard. It stays null until PushJiage
     * runs, so a click before then only shows a toast.
     */
    HashMap<String, PayBean.PayxmlBean> nowPayInfo;
    
	getProductXML proList_Get;
	private View courseView;
    /**
     * Handles messages on the thread that created the manager. Message 4 loads and parses the pay
     * JSON, 19 refreshes the adapter, and 5 only logs.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(!Thread.currentThread().isInterrupted()){
                switch(msg.what){
                    case 5:
                        Log.e("", "");
                        break;
                    case 4:
                    	// Parsing goes ahead only when checkFilePath finds the PAY_XML file on one
                    	// of the SD card paths. Otherwise nothing is parsed and the list stays
                    	// empty.
                    	if (FileUtils.checkFilePath("/"+Constants.PAY_XML, SdCardInfo.getInstance().getSdCardsList())!=null) {
                    		String sStr=FileUtils.readFromAssert("pay");
                    		// In CHECK_IN mode a non-empty bundled pay asset is parsed instead of
                    		// the file on the card.
                    		if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)&&!TextUtils.isEmpty(sStr)) {
                    			analysis(sStr);
							} else{
								String payXmlStr = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(),"/"+Constants.PAY_XML);
								analysis(payXmlStr);
							} 

                        }
                        break;
                    case 19:
						// vipAdapter is created only in the constructor branch that also starts
						// the download task, so this relies on that branch having run.
						vipAdapter.setNowPayInfo(nowPayInfo, pay_id, titles);
						vipAdapter.notifyDataSetChanged();
						break;
                }
            }
        }
    };

    /**
     * Parses the pay JSON into payBean. Every payxml entry becomes a PayxmlBean. The option list
     * comes from paymsg under versionCode: first inside an object keyed by the app channel, if one
     * exists, then under feeType, falling back to normal. Example: with versionCode 3.0, no
     * channel object and no feeType array, paymsg.3.0.normal supplies the options. After payBean
     * is filled, PushJiage builds the displayed lists.
     */
    private void analysis(String pay) {
    	
    	List<PayBean.PayxmlBean> payxmlBeanList = new ArrayList<>();
    	
    	payBean = new PayBean();
    	
    	PayBean.PaymsgBean paymsgBean = new PayBean.PaymsgBean();
    	PayBean.PaymsgBean.VersionCodeBean versionCodeBean = new PayBean.PaymsgBean.VersionCodeBean();
    	List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeanList = new ArrayList<>();
    	
		try {
			JSONObject jsonObject = new JSONObject(pay);
			JSONArray payxmlArray = jsonObject.getJSONArray("payxml"); 
			for (int i = 0; i < payxmlArray.length(); i++) {
				JSONObject payxmlObj = payxmlArray.optJSONObject(i);
				String id = payxmlObj.optString("id");
				String name = payxmlObj.optString("name");
				String jia = payxmlObj.optString("jia");
				String info = payxmlObj.optString("info");
				String at = payxmlObj.optString("at");
				PayBean.PayxmlBean xmlBean = new PayBean.PayxmlBean();
				xmlBean.setId(id);
				xmlBean.setName(name);
				xmlBean.setJia(jia);
				xmlBean.setInfo(info);
				xmlBean.setAt(at);
				payxmlBeanList.add(xmlBean);
			}
			payBean.setPayxml(payxmlBeanList);
			
			JSONObject payomgObj = jsonObject.getJSONObject("paymsg");
			// A missing "payxml", "paymsg" or version key throws a JSONException, which skips
			// PushJiage.
			JSONObject versionObj = payomgObj.getJSONObject(versionCode);
			// A channel object, when present, replaces the version-level arrays entirely; no
			// lookup goes back to versionObj.
			JSONObject channelObj = versionObj.optJSONObject(PackageUtils.getChannel());
			JSONArray normalArray = null;
			if (channelObj==null) {
				normalArray = versionObj.optJSONArray(feeType);
			}else {
				normalArray = channelObj.optJSONArray(feeType);
			}
			// When no array exists under feeType (including an empty feeType), the normal array of
			// the same object is used instead.
			if (normalArray==null) {
				if (channelObj==null) {
					normalArray = versionObj.optJSONArray("normal");
				}else {
					normalArray = channelObj.optJSONArray("normal");
				}
				for (int i = 0; i < normalArray.length(); i++) {
					JSONObject normalObj = normalArray.optJSONObject(i);
					String iepay = normalObj.optString("pay");
					String but = normalObj.optString("but");
					PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
					normalBean.setPay(iepay);
					normalBean.setBut(but);
					normalBeanList.add(normalBean);
				}
				versionCodeBean.setNormal(normalBeanList);
				paymsgBean.setVersionCodeBean(versionCodeBean);
			} else {
				for (int i = 0; i < normalArray.length(); i++) {
					JSONObject normalObj = normalArray.optJSONObject(i);
					String iepay = normalObj.optString("pay");
					String but = normalObj.optString("but");
					PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
					normalBean.setPay(iepay);
					normalBean.setBut(but);
					normalBeanList.add(normalBean);
				}
				versionCodeBean.setNormal(normalBeanList);
				paymsgBean.setVersionCodeBean(versionCodeBean);
			}
			payBean.setPaymsg(paymsgBean);
			
			PushJiage();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Runs whether or not parsing succeeded, so after an exception it logs a partly filled
		// payBean.
		LogUtils.e(payBean.toString());
	}
	
	/**
	 * Optional observer notified after the manager's own handling: listItemClick after PayActivity
	 * starts, tipAlert after the login prompt, restore after the orders screen opens, and
	 * dismissPay once the panel has been removed.
	 */
	public interface PayCallback {


		void listItemClick(HashMap<String, PayBean.PayxmlBean> nowPayInfo, ArrayList<String> pay_id, int position);

		void tipAlert();

		void restore();

		void dismissPay();
	}

    private View rootView;
    private RelativeLayout contentView;
    private FrameLayout contentBgView;
    private RelativeLayout toKfLayout;
    /**
     * The android.R.id.content frame found by findRootParent. The panel is added to and removed
     * from it, and its context is cast to Activity for every startActivityForResult call.
     */
    private ViewGroup mParentVG;

    /**
     * When CHECK_GO_LINE equals CHECK_IN and no user id is stored, the constructor only starts
     * LoginActivity with request code 14 and builds no views. rootView then stays null, so show
     * returns without effect and dismiss does nothing.
     */
    public PayBoxMenuManager(View attachParent, String lessonId, String feeType, String versionCode) {
    	isKf = SharePreferenceUtils.getInt(attachParent.getContext(), "GET_KF_SWITCH", 0);
		if (isKf==1) {
			Context context = attachParent.getContext();
			// Walks the ContextWrapper chain down to its base. Each Activity met along the way is
			// assigned, so the deepest Activity in the chain is the one kept.
			while(context instanceof ContextWrapper)
			{
				if(context instanceof Activity)
				{
					activity = (Activity)context;
				}
				context= ((ContextWrapper)context).getBaseContext();
			}
		}

    	String mid = ProjectInfo.getUserId();

		mParentVG = findRootParent(attachParent);
		if (TextUtils.equals(Constants.CHECK_GO_LINE,Constants.CHECK_IN)&&mid.equals("")) {
			Intent loginIntent = new Intent(mParentVG.getContext(),LoginActivity.class);
			loginIntent.putExtra("outTradeNo", "");//传递商户订单号到登录界面
			loginIntent.putExtra("urltype", "1");
			((Activity)mParentVG.getContext()).startActivityForResult(loginIntent, 14);

		}else {
			this.lessonId = lessonId;
			// A null or empty feeType becomes the empty string, so the later optJSONArray lookup
			// and String.replace get a non-null value.
			this.feeType = TextUtils.isEmpty(feeType)?"":feeType;
			this.versionCode = versionCode;

			// The PayBoxView serves as both rootView and the background frame; the panel's child
			// views are read from fields it exposes.
			rootView = contentBgView = new PayBoxView(attachParent.getContext());
			contentView = ((PayBoxView) rootView).content_panel;
			payList = ((PayBoxView) rootView).pay_list;
			img_exit = ((PayBoxView) rootView).img_exit;
			already = ((PayBoxView) rootView).already;
			if (isKf == 1) {
				toKfLayout = ((PayBoxView) rootView).toKfLayout;
			}
			courseView = ((PayBoxView) rootView).courseBuyView;
			openClass = ((PayBoxView) rootView).openClass;
			hyClose = ((PayBoxView) rootView).hyClose;
			// Only version 4.0 queries course coupons. A successful search shows the coupon row
			// with the count and calls setNoCheckPosition(false) on the adapter.
			if (versionCode.equals("4.0")) {
				CoursePayUtil.getInstance().searchCourse(new CoursePayUtil.SearchCourseCallBack() {
					@Override
					public void callBackNum(final int couponNum) {
						vipAdapter.setNoCheckPosition(false);
						courseView.setVisibility(View.VISIBLE);
						((TextView)courseView.findViewById(R.id.tv_des)).setText("您有" + couponNum + "张课程券");
						courseView.findViewById(R.id.iv_btn).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {


								// The isSuccess preference holds the last lesson id activated
								// here. A match skips another activation and only shows the toast.
								if (SharePreferenceUtils.getString(MyApplication.mContext,"isSuccess","").equals(lessonId)) {
									ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);

								}else {
									CoursePayUtil.getInstance().activationCourse(MyApplication.mContext, lessonId, new CoursePayUtil.ActivationSuccess() {
										@Override
										public void success() {
											// Records this lesson and sets isweek to 0 before
											// rechecking VIP state. The check's callback body is
											// empty, so the panel is dismissed straight away
											// without waiting for the result.
											SharePreferenceUtils.setString(MyApplication.mContext,"isSuccess",lessonId);
											CheckVipUtils checkVipUtils=new CheckVipUtils(MyApplication.mContext,lessonId);
											checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
												@Override
												public void checkComplete(boolean paySuccess) {

												}
											});
											SharePreferenceUtils.setString(MyApplication.mContext,"isweek","0");
											checkVipUtils.checkVip();

											dismiss();

											ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);

										}

										@Override
										public void failed() {
											ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);
										}
									});
								}





							}
						});
					}

					@Override
					public void failed() {

					}
				});
			}


			// The dim layer is inserted at index 0 so it draws beneath the panel content. A click
			// that reaches the frame itself dismisses the panel.
			addBgView(contentBgView);
			contentBgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});


			img_exit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, Object> customArgs = new HashMap<>();
					customArgs.put("position", 0);
					customArgs.put("status", "退出");
					// Sends the qu_fu_fei_ye analytics event with position 0 for the exit button
					// before closing.
					UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", customArgs, 0);
					dismiss();
				}
			});

			already.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String,Object> customArgs = new HashMap<>();
					customArgs.put("position", 0);
					customArgs.put("status", "恢复已购");
					UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", customArgs, 0);
					// mid was read once at construction, so a login completed while the panel is
					// open still takes the prompt branch here.
					if(mid.equals("")){
						PaytipAlert();
						if (callback!=null) {
							callback.tipAlert();
						}
			        }else {   
			        	Restore();
			        	if (callback!=null) {
							callback.restore();
						}
					}
				}
			});

			if (isKf == 1 && toKfLayout != null && activity != null) {
				toKfLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CustomerUtils.newInstance(activity).setCustomer(1);
					}
				});
			}

			// When this status is on, the list is hidden and neither vipAdapter nor the download
			// task is created.
			if(CustomUtils.isSuperviseStatus(attachParent.getContext(), Constants.HUYUAN_CLOSE)){
				hyClose.setVisibility(View.VISIBLE);
				payList.setVisibility(View.GONE);
			}else{
				vipAdapter = new VipAdapter(false, mParentVG.getContext());
				payList.setAdapter(vipAdapter);
				payList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (nowPayInfo!=null) {
							HashMap<String,Object> customArgs = new HashMap<>();
							customArgs.put("position", position+1);
							// A key with a product starts PayActivity. Otherwise every non-empty
							// key in pay_id is scanned and each ecard key opens
							// LearningCardsActivity with request code 18, whatever position was
							// clicked. Example: with pay_id [all0, ecard] and no product for all0,
							// clicking all0 opens the cards screen.
							if (nowPayInfo.get(pay_id.get(position))!=null) {
								customArgs.put("status", nowPayInfo.get(pay_id.get(position)).getName()+"_"+nowPayInfo.get(pay_id.get(position)).getJia());
								itemClick(nowPayInfo, pay_id, position);
								if (callback!=null) {
									callback.listItemClick(nowPayInfo, pay_id, position);
								}
							}else {
									for (int i = 0; i < pay_id.size(); i++) {
										String payType = pay_id.get(i);
										if(!TextUtils.isEmpty(payType)){
											if (TextUtils.equals("ecard",payType)){
												Intent intent = new Intent(mParentVG.getContext(), LearningCardsActivity.class);
												((Activity)mParentVG.getContext()).startActivityForResult(intent,18);
											}else{
												LogUtils.e("未知的支付方式"+payType);
											}
										}
									}
							}
							UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", customArgs, 0);
						}else {
							ToastUtils.showShort(MyApplication.mContext, "服务器异常缺少支付参数，请稍后再试");
						}
					}
				});

				// The task is given the handler; parsing starts only when a message with what 4
				// reaches it.
				OssDownLoadAsyncTask ossDownLoadAsyncTask = new OssDownLoadAsyncTask(MyApplication.mContext, "", SdCardInfo.getInstance().getSdCardsList(), 2,
						"", 0, "", handler, PackageUtils.getVersionName(MyApplication.mContext));
				ossDownLoadAsyncTask.execute("");
			}
		}
    }

    //整理价格信息

    private void PushJiage() {
		// Rebuilds pay_id, titles and nowPayInfo. In CHECK_IN mode it first tries the onlinePayXml
		// preference, a JSON array of objects with cid, title, content, but and jia, and uses it
		// alone if it yields any entry. Otherwise the options from payBean are matched to payxml
		// products by id. Either way, message 19 then updates the adapter.
		pay_id = new ArrayList<>();
		titles = new ArrayList<>();
		nowPayInfo = new HashMap<>();
		if (TextUtils.equals(Constants.CHECK_GO_LINE,Constants.CHECK_IN)) {//解析线上
			String onlinePayXml = SharePreferenceUtils.getString(mParentVG.getContext(), "onlinePayXml","");//获取线上数据
			Log.d("test","onlinePayXml="+onlinePayXml);
			try {
				// An empty or malformed preference, or a missing field in any entry, throws and
				// falls through to the payBean path. Entries read before the failure stay in
				// pay_id and titles ahead of the payBean options.
				JSONArray onlineArray = new JSONArray(onlinePayXml);
				for (int i = 0; i < onlineArray.length(); i++) {
					JSONObject onlineObj = onlineArray.optJSONObject(i);
					String  cid = onlineObj.getString("cid");//对应id
					String  title = onlineObj.getString("title");//对应id名字
					String  content = onlineObj.getString("content");//对应内容
					String  but = onlineObj.getString("but");//展示的文字
					int  jia = onlineObj.getInt("jia");//对应的金额
					PayBean.PayxmlBean xmlBean = new PayBean.PayxmlBean();

					xmlBean.setId(cid);
					xmlBean.setName(title);
					xmlBean.setJia(String.valueOf(jia));
					xmlBean.setInfo(content);
					xmlBean.setAt("");

					pay_id.add(cid);
					titles.add(but);
					nowPayInfo.put(cid, xmlBean);
				}

				if (nowPayInfo.size()>0) {
					UIUtils.handleMSG(handler,19);
					return;//nowPayInfo 解析完毕
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		// payBean and its nested beans come from analysis, which calls this method only after
		// setting them.
		List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeanList = payBean.getPaymsg().getVersionCodeBean().getNormal();
		for (int i = 0; i < normalBeanList.size(); i++) {
			String pay = normalBeanList.get(i).getPay();
			// For versions other than 4.0 the pay key is a template in which fu becomes feeType
			// and then dan becomes lessonId. Example: pay dan_fu with feeType vip and lessonId 12
			// becomes dan_vip, then 12_vip.
			if (!versionCode.equals("4.0")) {
				pay = pay.replace("fu", feeType);
				pay = pay.replace("dan", lessonId);
			}
			
			pay_id.add(pay);
			String but = normalBeanList.get(i).getBut();
			titles.add(but);
		}
		// Created empty again so any partial online entries are dropped from the map. Keys with no
		// payxml id match stay out, and when an id appears twice in payxml, the last match wins.
		nowPayInfo = new HashMap<>();
		List<PayBean.PayxmlBean> payxml = payBean.getPayxml();
		for (int i = 0; i < pay_id.size(); i++) {
			for (int j = 0; j < payxml.size(); j++) {
				if (pay_id.get(i).equals(payxml.get(j).getId())) {
					nowPayInfo.put(pay_id.get(i), payxml.get(j));
				}
			}
		}
		UIUtils.handleMSG(handler,19);
	}

    public static PayBoxMenuManager makeMenu(View attachParent,
    		String lessonId, String feeType, String versionCode) {
		// Plain factory for the constructor, returning the manager so setCallback and show can be
		// chained.
		return new PayBoxMenuManager(attachParent,lessonId,feeType,versionCode);
    }

    /**
     * Adds a half-transparent black layer, sized to fill the parent, as its first child.
     */
    private void addBgView(ViewGroup viewGroup) {
    	View view = new View(viewGroup.getContext());
    	view.setBackgroundColor(Color.parseColor("#000000"));
    	view.setAlpha(0.5f);
    	view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    	viewGroup.addView(view, 0);
	}

    /**
     * Climbs the parent chain from attachParent itself and returns the first FrameLayout whose id
     * is android.R.id.content. If the chain reaches a parent that is not a View without a match,
     * it returns null.
     */
    private ViewGroup findRootParent(View attachParent) {
		View parent = attachParent;
    	do {
			if (parent instanceof FrameLayout) {
				if (parent.getId() == android.R.id.content) {
					return (ViewGroup)parent;
				}
			}

			if (parent != null) {
                ViewParent viewParent = parent.getParent();
                if (viewParent instanceof View) {
					parent = (View)viewParent;
				}else {
					parent = null;
				}
			}

		} while (parent != null);

    	return null;
	}
    
   

    private PayCallback callback;
	public ListView payList;
	private VipAdapter vipAdapter;

	/**
	 * Returns early when construction took the login path. Otherwise it stamps PAY_DATE for the
	 * dwell time measured in dismiss, records the launch through FileUtils.setNumToFile and an
	 * analytics event, and removes rootView first so a repeated call does not add it twice. It
	 * then slides the content down from above over 100 ms; before the first layout getHeight is 0,
	 * so the slide covers no distance.
	 */
	public PayBoxMenuManager show() {
		if (rootView == null || rootView.getContext() == null)
			return this;
		Constants.PAY_DATE = new Date();
		FileUtils.setNumToFile("umeng_FuFeiYeQiDongCiShu");
		UMUtils.postUMEvent(rootView.getContext(), 0, "fu_fen_ye_xian_shi_ci_shi", null, 0);
		if (rootView.getParent() != null) {
			mParentVG.removeView(rootView);
		}
		ViewGroup.LayoutParams prams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mParentVG.addView(rootView,prams);

		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
		objectAnimator.setDuration(100);
		objectAnimator.start();
		return this;
	}

	public void dismiss() {
		if (rootView != null) {
			if (Constants.PAY_DATE!=null) {
				//发送 时间
				long currentTimes = (new Date().getTime()-Constants.PAY_DATE.getTime())/1000;
				HashMap<String,Object> data = new HashMap<>();
				data.put("tingLiuShiJian", currentTimes);
				UMUtils.postUMEvent(rootView.getContext(), 1, "fu_fen_ye_ting_liu_shi_jian", data, (int)currentTimes);
			}
			// Slides the panel down by its own height over 100 ms. Removal from mParentVG,
			// clearing rootView and the dismissPay callback all happen only when the animation
			// ends, after which show does nothing.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
			objectAnimator.setDuration(100);
			objectAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					mParentVG.removeView(rootView);
					rootView = null;
					if (callback!=null) {
						callback.dismissPay();
					}
				}
			});

			objectAnimator.start();
		}
	}

	public PayBoxMenuManager setCallback(PayCallback callback) {
		// The listeners read this field at click time, so setting it after show still takes
		// effect.
		this.callback = callback;
		return this;
	}

	// 获取付费按钮标题列表
	public static ArrayList<String> Get_PayTitle() {
		// Reads canlist_special from the data file when checkFilePath finds it, and from assets
		// otherwise. It takes the bottonTitle entry keyed by this package name, or the p entry
		// when that key is missing, and splits it on commas. Example: A,B gives [A, B]; a parse
		// error returns the list as built so far.
		ArrayList<String> title_list = new ArrayList<String>();
		String json_string = null ;
		if (FileUtils.checkFilePath("/home/db.tmp/canlist_special", SdCardInfo.getInstance().getSdCardsList())!="") {
			json_string = FileUtils.readDataFileFromFile("/home/db.tmp/canlist_special");
		} else{
			json_string = FileUtils.readFromAssert("canlist_special");
		}
		JSONObject title_id = null;
		try {
			title_id = new JSONObject(json_string).getJSONObject("bottonTitle");
			String tmp=null;
			try {
				tmp= title_id.getString(UIUtils.getContext().getPackageName());
			} catch (Exception e) {
				tmp= title_id.getString("p");
			}
			
			String title[]=tmp.split(",");
			
			for (int i=0;i<title.length;i++) {
				title_list.add(title[i]);
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return title_list;

	}

    /**
     * For adult English builds, walks the payshunxu order. tao reads the key stored in /tao.tag
     * and appends that array's entries other than the string null. dan either appends feetype when
     * exactly one id so far contains jia, or appends the feetype array, or feetype itself when
     * that array is missing or empty. all appends all0. Other builds return the array stored under
     * feetype. Example: [tao, dan] with tao array [jia1] gives [jia1, feetype].
     */
    public static ArrayList<String> Get_PayID_List(String feetype) {
		ArrayList<String> Pay_list =new  ArrayList<>();
        JSONArray pay_id = new JSONArray();
		JSONObject _id = new JSONObject();

		String json_data = null;
		if (FileUtils.checkFilePath("/home/db.tmp/canlist_special", SdCardInfo.getInstance().getSdCardsList())!="") {
			json_data = FileUtils.readDataFileFromFile("/home/db.tmp/canlist_special");
		} else{
			json_data = FileUtils.readFromAssert("canlist_special");
		}

		if (PackageUtils.isAdultEnglish()){//如果是成人英语
			try {
				_id =  new JSONObject(json_data);
				pay_id = _id.getJSONArray("payshunxu");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			for (int i=0;i<pay_id.length();i++) {
				String tag=null ;
				try {
					tag = pay_id.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (tag.equals("tao")) {//如果是成人英语套餐索引
					if (!FileUtils.checkFilePath("/tao.tag", SdCardInfo.getInstance().getSdCardsList()).equals("")) {//判断本地是否有这个索引文件
						String tao = FileUtils.readDataFileFromFile("/tao.tag");
						JSONArray taoInfoAry = new JSONArray();
						try {
							taoInfoAry = _id.getJSONArray(tao);
							for (int j=0;j<taoInfoAry.length();j++) {
								if (!taoInfoAry.getString(j).equals("null")) {
									Pay_list.add(taoInfoAry.getString(j));
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else if (tag.equals("dan")) {
					JSONArray danInfoAry = new JSONArray();//默认为空

					// With exactly one collected id, feetype is appended only if that id contains
					// jia, and the feetype array in the JSON is not consulted.
					if (Pay_list.size()==1) {
						if (!Pay_list.get(0).contains("jia")) {//第一个不包含"jia"时不添加
						}else{//只添加 单节
							Pay_list.add(feetype);
						}
					}else{
						try {
							danInfoAry = _id.getJSONArray(feetype);//单节
							for (int j=0;j<danInfoAry.length();j++) {
								if (!danInfoAry.getString(j).equals("null")) {
									Pay_list.add(danInfoAry.getString(j));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						if (danInfoAry.length()==0) {//如果单节为空
							Pay_list.add(feetype);
						}
					}
				}else if (tag.equals("all")) {
					Pay_list.add("all0");
				}
			}


		} else {
			try {
				JSONArray allPayType = new JSONObject(json_data).getJSONArray(feetype);
				for (int i = 0; i < allPayType.length(); i++) {
					Pay_list.add(allPayType.get(i).toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return Pay_list;
	}

	/**
	 * Opens the order query screen for the current user with request code 17 and the infromleft
	 * and outtoright transition animations.
	 */
	private void Restore() {
		Intent intent = new Intent();
		intent.setClass(mParentVG.getContext(), QueryOrdersActivity.class);
		intent.putExtra("uid", ProjectInfo.getUserId());
    	((Activity)mParentVG.getContext()).startActivityForResult(intent,17);//恢复订单
    	((Activity)mParentVG.getContext()).overridePendingTransition(R.anim.infromleft, R.anim.outtoright);

	}

    /**
     * Shows a non-cancelable login prompt. Its login button opens LoginActivity with request code
     * 15, and the cancel button only closes the dialog.
     */
    private void PaytipAlert(){
 		AlertDialog.Builder builder = new AlertDialog.Builder(mParentVG.getContext());
 		AlertDialog m_Alertdialog= builder.create();
 		m_Alertdialog.setTitle("未登录");
 		m_Alertdialog.setMessage("首先登录，才能恢复已购买的课程！");
 		m_Alertdialog.setButton("登录", new DialogInterface.OnClickListener() {
 			public void onClick(DialogInterface dialog, int which) {		
 				Intent intent = new Intent(mParentVG.getContext(),LoginActivity.class);//跳转到登录页面
 				intent.putExtra("outTradeNo", "");//传递商户订单号到登录界面
 				intent.putExtra("urltype", "1");
 				((Activity)mParentVG.getContext()).startActivityForResult(intent,15);  //登陆和查询恢复已购需要
 			}   

 		});

 		m_Alertdialog.setButton2("取消", new DialogInterface.OnClickListener() {
 			public void onClick(DialogInterface dialog, int which) {
 				
 			}   

 		});  

 		m_Alertdialog.setCancelable(false);
 		m_Alertdialog.show();
 	}

	/**
	 * Copies the selected product's fields into extras for PayActivity, started with request code
	 * 14, the same code as the constructor's login redirect. cid carries lessonId, while the
	 * product id travels as pkey.
	 */
	private void itemClick(HashMap<String, PayBean.PayxmlBean> nowPayInfo, ArrayList<String> pay_id, int position) {
		pname = nowPayInfo.get(pay_id.get(position)).getName();
		pjiage = Integer.parseInt(nowPayInfo.get(pay_id.get(position)).getJia());
		pid = nowPayInfo.get(pay_id.get(position)).getId();
		String active_time = nowPayInfo.get(pay_id.get(position)).getAt();
		String pinfo = nowPayInfo.get(pay_id.get(position)).getInfo();
		String userid = ProjectInfo.getUserId();

		Intent intent = new Intent();
		intent.putExtra("pname", pname);
		intent.putExtra("pjiage", pjiage);
		intent.putExtra("pkey", pid);
		intent.putExtra("active_time", active_time);
		intent.putExtra("p_userid", userid);
		intent.putExtra("cid", lessonId);
		intent.putExtra("pinfo",pinfo);

		intent.setClass(mParentVG.getContext(), PayActivity.class);
		((Activity)mParentVG.getContext()).startActivityForResult(intent,14);
	}
}
