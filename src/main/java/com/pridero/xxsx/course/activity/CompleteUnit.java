/*
 * Shown after a unit is finished, this activity reads the finished unit and the next unit from
 * intent extras, plays a sound, fills and positions the summary labels, and offers restart, back
 * and next-unit actions. For a VIP user, the next-unit action opens the unit in the title activity
 * when its files exist on storage, or first downloads them through an overlay when they are
 * absent. Other users get a pay menu instead. When the next unit is tagged "0", the screen shows a
 * book-completed message instead. The pay menu reference is shared with onKeyDown and
 * onActivityResult, which dismiss it and clear it.
 */
package com.pridero.xxsx.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.R;
import com.library.xiti_base.bean.BooksOldBean;
import com.pridero.xxsx.course.widget.ProgressView;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;
import com.pridero.xxsx.tools.Constant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 完成单元后的显示页面
 */
public class CompleteUnit extends BasePayActivity implements View.OnClickListener {
	LinearLayout completell;
	TextView tv_wanchengxuexi;				//完成学习
	TextView tv_danyuan1;					//单元1
	TextView tv_xiayidanyuan;				//下一单元
	TextView tv_timu1;						//题目1
	TextView tv_danyuan2;					//单元2
	TextView tv_timu2;						//题目2
	TextView tv_chongxinxuexi;			    //重新学习
	TextView tv_fanhuimulu;					//返回目录
	TextView tv_class_complete;
	RelativeLayout rl_content;
	/**
	 * Both beans are filled from the "currentdata" and "nextdata" extras in onCreate, and they
	 * must be set before AddVeiw reads their titles.
	 */
	BooksOldBean.DataBean.AllUnitBean currentBean, nextBean;	//获取传递过来的数据
	private CheckVipUtils checkVipUtils;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置无标题和全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The window features above are requested before super.onCreate and setContentView,
		// because Android rejects feature requests once content has been added.
		super.onCreate(savedInstanceState);
		// The extras must carry both serialized unit beans under these two keys.
		Bundle bundle = getIntent().getExtras();
		currentBean = (BooksOldBean.DataBean.AllUnitBean) bundle.getSerializable("currentdata");
		nextBean = (BooksOldBean.DataBean.AllUnitBean) bundle.getSerializable("nextdata");
		mContext = this;
		VoicePlayer vp = new VoicePlayer();
		vp.playSound(3);		//完成单元音效

		setContentView(R.layout.completeunit);

		rl_content = (RelativeLayout) findViewById(R.id.rl_content);
		// AddVeiw must run before setParam and before the tag check, since both use the label
		// fields it assigns.
		AddVeiw();				//添加相应的控件
		setParam();

		// Tag "0" on the next unit marks the end of the book: the book name saved under
		// "tool_cur_book" is shown with a completed suffix and the next-unit labels are hidden.
		// Any other tag hides the message and shows those labels.
		if ("0".equals(nextBean.getTag())) {
			String currentBook=SharePreferenceUtils.getString(this,"tool_cur_book","");
			tv_class_complete.setText(currentBook+"已完成");
			tv_class_complete.setVisibility(View.VISIBLE);
			tv_xiayidanyuan.setVisibility(View.GONE);
			tv_danyuan2.setVisibility(View.GONE);
			tv_timu2.setVisibility(View.GONE);
		} else {
			tv_class_complete.setVisibility(View.GONE);
			tv_xiayidanyuan.setVisibility(View.VISIBLE);
			tv_danyuan2.setVisibility(View.VISIBLE);
			tv_timu2.setVisibility(View.VISIBLE);
		}
		//检测VIP
		checkVipUtils = new CheckVipUtils(this, "kid_sx");
		// The result lands in the global Constant.IsVip, which onClick reads to choose between
		// opening the next unit and showing the pay menu; onActivityResult triggers checkVip again
		// after payment results.
		checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
			@Override
			public void checkComplete(boolean isVIp) {
				Constant.IsVip = isVIp;
			}
		});
	}

	/**
	 * Sizes and margins are given in dp and converted with dip2px. The stacked labels get
	 * LinearLayout params, while completell and tv_class_complete get RelativeLayout bottom rules,
	 * so each params type must match that view's parent in the layout.
	 */
	private void setParam() {
		//----------------完成学习--------------------
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER_HORIZONTAL;
		param.setMargins(0, UIUtils.dip2px(mContext,66), 0, 0);
		tv_wanchengxuexi.setLayoutParams(param);
		//----------------单元1--------------------
		LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param1.gravity = Gravity.CENTER_HORIZONTAL;
		param1.setMargins(0, UIUtils.dip2px(mContext,6), 0, 0);
		tv_danyuan1.setLayoutParams(param1);
		//----------------题目1----------------------
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param2.gravity = Gravity.CENTER_HORIZONTAL;
		param2.setMargins(0, UIUtils.dip2px(mContext,2), 0, 0);
		tv_timu1.setLayoutParams(param2);
		//-----------------下一单元------------------
		LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param3.gravity = Gravity.CENTER_HORIZONTAL;
		param3.setMargins(0, UIUtils.dip2px(mContext,268), 0, 0);
		tv_xiayidanyuan.setLayoutParams(param3);
		//------------------单元2---------------------
		LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,41));
		param4.gravity = Gravity.CENTER_HORIZONTAL;
		param4.setMargins(0, UIUtils.dip2px(mContext,12), 0, 0);
		tv_danyuan2.setGravity(Gravity.CENTER);
		tv_danyuan2.setPadding(UIUtils.dip2px(mContext,15), 0, UIUtils.dip2px(mContext,15), 0);
		tv_danyuan2.setLayoutParams(param4);
		//-------------------题目2--------------------
		LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param5.gravity = Gravity.CENTER_HORIZONTAL;
		param5.setMargins(UIUtils.dip2px(mContext,15), UIUtils.dip2px(mContext,6), UIUtils.dip2px(mContext,15), 0);
		tv_timu2.setLayoutParams(param5);
		//-------------------完成题目----------------
		RelativeLayout.LayoutParams param6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param6.setMargins(0, 0, 0, UIUtils.dip2px(mContext,40));
		completell.setLayoutParams(param6);
		//------------------重新学习-----------------
		LinearLayout.LayoutParams param7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,140), UIUtils.dip2px(mContext,41));
		tv_chongxinxuexi.setLayoutParams(param7);

		//------------------返回目录-----------------
		LinearLayout.LayoutParams param8 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,140), UIUtils.dip2px(mContext,41));
		param8.setMargins(UIUtils.dip2px(mContext,11), 0, 0, 0);
		tv_fanhuimulu.setLayoutParams(param8);
		//------------------完成此本书题目-----------------
		RelativeLayout.LayoutParams completeP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,54));
		completeP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		completeP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		completeP.setMargins(0, 0, 0, UIUtils.dip2px(mContext,170));
		tv_class_complete.setLayoutParams(completeP);
	}

	//-----添加相应的控件-----
	private void AddVeiw() {
		// Binds every label, fills the title and subtitle pairs for both units, and registers this
		// activity as the click listener for the restart, back and next-unit labels; onClick tells
		// them apart by view id.
		tv_wanchengxuexi = (TextView) findViewById(R.id.completeunit_1);
		tv_danyuan1 = (TextView) findViewById(R.id.completeunit_2);
		tv_danyuan1.setText(currentBean.getTitle());
		tv_timu1 = (TextView) findViewById(R.id.completeunit_3);
		tv_timu1.setText(currentBean.getSubtitle());
		tv_xiayidanyuan = (TextView) findViewById(R.id.completeunit_4);
		tv_danyuan2 = (TextView) findViewById(R.id.completeunit_5);
		tv_danyuan2.setText(nextBean.getTitle());
		tv_timu2 = (TextView) findViewById(R.id.completeunit_6);
		tv_timu2.setText(nextBean.getSubtitle());
		tv_chongxinxuexi = (TextView) findViewById(R.id.completeunit_7);
		tv_fanhuimulu = (TextView) findViewById(R.id.completeunit_8);
		completell = (LinearLayout) findViewById(R.id.completell);
		this.tv_class_complete = (TextView) findViewById(R.id.tv_class_complete);

		//--------控件添加监听器-------------
		tv_chongxinxuexi.setOnClickListener(this);
		tv_fanhuimulu.setOnClickListener(this);
		tv_danyuan2.setOnClickListener(this);

	}


	// 当不可见时退出
	protected void onStop() {
		// Any stop, whether from launching another activity or from leaving the app, finishes this
		// screen, so the user never returns to it.
		super.onStop();
		finish();
	}

	// 当退出按钮按下时
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the pay menu open only closes the menu and consumes the key; otherwise back
		// finishes the activity. All other paths return false, and super.onKeyDown is never
		// called.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (payBoxMenu != null) {
				setPayBoxMenuDismiss();
				return true;
			} else {
				finish();
			}
			break;
		}
		return false;
	}


	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes 14, 15 and 16 are handled alike whatever the result code: the "isweek"
		// preference is reset to "0", VIP status is rechecked and the pay menu is closed. Code 17
		// does the same only when the result carries HuifuST equal to 1. Code 18 with result 41
		// only closes the menu.
		if (requestCode == 14) {
				SharePreferenceUtils.setString(this, "isweek", "0");
				checkVipUtils.checkVip();
				setPayBoxMenuDismiss();
		} else if (requestCode == 16) {
				SharePreferenceUtils.setString(this, "isweek", "0");
				checkVipUtils.checkVip();
				setPayBoxMenuDismiss();
		} else if (requestCode == 15) {
				SharePreferenceUtils.setString(this, "isweek", "0");
			checkVipUtils.checkVip();
				setPayBoxMenuDismiss();
		} else if (requestCode == 17) {
			// Any exception, including one from a null data intent, is absorbed here, so such a
			// result changes no state.
			try {
				if (data.getIntExtra("HuifuST", -1) == 1) {
						SharePreferenceUtils.setString(this, "isweek", "0");
						checkVipUtils.checkVip();
						setPayBoxMenuDismiss();
				}
			} catch (Exception e) {
			}
		} else if (requestCode == 18 && resultCode == 41) {
			setPayBoxMenuDismiss();
		}

	}

	//-------------清除addmenu-------------
	private void setPayBoxMenuDismiss() {
		// Clearing the field makes onKeyDown treat the menu as closed; when no menu is shown, this
		// does nothing.
		if (payBoxMenu != null) {
			payBoxMenu.dismiss();
			payBoxMenu = null;
		}
	}

	//-------完成单元后三个布局的点击事件----
	public void onClick(View v) {
		// The id saved under "tool_cur_bookid" is the first part of every unit path in this class;
		// for example, id 12 with next uid 5 gives "/12/abb/5".
		String currentUnitId = SharePreferenceUtils.getString(this,"tool_cur_bookid", "");
		if (v.getId() == R.id.completeunit_5) {
			String abbField = "/" + currentUnitId + "/abb/" + nextBean.getUid();
			String path = FileUtils.checkFilePath(abbField, SdCardInfo.getInstance().getSdCardsList());
			//判断是否是vip
			if (Constant.IsVip) {
				// The next uid is saved as the current one before the unit is either opened or
				// downloaded.
				SharePreferenceUtils.setString(this,"tool_cur_uid", nextBean.getUid()); //储存当前的id
				// An empty result from checkFilePath is taken to mean the files are absent, so the
				// download overlay starts. Otherwise the resolved path, the book id and the next
				// bean go to the title activity.
				if (path.equals("")) {
					downloadNext();
				} else {
					String reString = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(),
							"/" + currentUnitId + "/abb/" + nextBean.getUid());
					Intent intent = new Intent(CompleteUnit.this,title.class);
					Bundle bundle = new Bundle();
					bundle.putString("Path", reString);
					bundle.putString("LessionId", currentUnitId);
					bundle.putSerializable("datasource", nextBean);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			} else {
				// Non-VIP users get an analytics event and then a pay menu over rl_content, built
				// from the fee types that getFu returns. Its dismissPay callback clears payBoxMenu
				// so that the back key no longer targets the menu.
				String feTypes = CustomUtils.getFu(CompleteUnit.this, 2, null);
				UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou",
						UMUtils.getMap(new String[]{"describe"}, new String[]{"数学习题完成-付费窗口"}),0);
				payBoxMenu = PayBoxMenuManager.makeMenu(rl_content, "", feTypes, "1.0").show();
				payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
					@Override
					public void tipAlert() {
					}

					@Override
					public void listItemClick(HashMap<String, PayBean.PayxmlBean> payTypeMap, ArrayList<String> feeTypes, int position) {
					}

					@Override
					public void restore() {
					}

					@Override
					public void dismissPay() {
						payBoxMenu = null;
					}
				});
			}
		} else if (v.getId() == R.id.completeunit_7) {
			Intent intent = new Intent(CompleteUnit.this,title.class);
			Bundle bundle = new Bundle();
			// Restart marks the current bean with "10000" and sends it to the title activity
			// together with the storage path of the current unit.
			currentBean.setCurrentNum("10000");
			bundle.putString("Path", FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(),
								"/" + currentUnitId + "/abb/" + currentBean.getUid()));
			bundle.putString("LessionId", currentUnitId);
			bundle.putSerializable("datasource", currentBean);
			intent.putExtras(bundle);
			startActivityForResult(intent, 13);
			finish();
		} else if (v.getId() == R.id.completeunit_8) {
			finish();
		}
	}


	//-------------------下载下一个章节---------------------
	private void downloadNext() {
		// Adds a full-size download overlay for the next unit's files to rl_content, keyed by book
		// id and uid. When it finishes, the title activity opens on the newly resolved path; on
		// failure or cancel, this activity just closes.
		final String currentUnitId = SharePreferenceUtils.getString(this,"tool_cur_bookid", "");
			ProgressView progressView=new ProgressView(this, currentUnitId, nextBean.getUid(), new ProgressView.ProgressViewCallback() {
				@Override
				public void finish(int code) {
					Intent intent = new Intent(CompleteUnit.this,title.class);
					Bundle bundle = new Bundle();
					bundle.putString("Path", FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + currentUnitId + "/abb/" + nextBean.getUid()));
					bundle.putString("LessionId", currentUnitId);
					bundle.putSerializable("datasource", nextBean);
					intent.putExtras(bundle);
					startActivityForResult(intent, 13);
					CompleteUnit.this.finish();
				}

				@Override
				public void failure(int code) {
					CompleteUnit.this.finish();
				}

				@Override
				public void cancel() {
					CompleteUnit.this.finish();
				}
			});
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			rl_content.addView(progressView, rl);
    }

}
