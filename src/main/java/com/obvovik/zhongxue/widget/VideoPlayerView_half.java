/*
 * Builds, entirely in code, a horizontal strip holding a screen-wide 16:9 video area with overlay
 * bars drawn on top of the video. The constructor stores the context and calls AddView, which
 * creates the RelativeLayout and VideoView. AddView then calls AddView_half, which adds the top
 * bar, the bottom bar and its progress strip, and finally a centered icon. Views needed after
 * setup are kept in fields. Only the error listener acts, by stopping playback; the info,
 * completion and touch handlers do no work of their own.
 */
package com.obvovik.zhongxue.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

/**
 * 半屏播放器
 */
public class VideoPlayerView_half extends LinearLayout {


	/**
	 * Created in AddView_ProgressBar_bottom, so it stays null until the constructor has run
	 * AddView.
	 */
	Progress progress;
	
	/**
	 * Square icon centered over the video; no image is assigned to it in this class.
	 */
	ImageView iv_center_half;
	/**
	 * Must be set before AddView runs, because every builder method creates its views from it.
	 */
	Context mContext;

	public VideoPlayerView_half(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		mContext = context;
		setBackgroundColor(getResources().getColor(R.color.e6e6e6));
		// Builds the whole view tree once, at construction time.
		this.AddView();
	}

	/**
	 * Shared parent of the video and all overlays; the builder methods add into it in order, and
	 * later children draw above earlier ones.
	 */
	RelativeLayout layout;
	VideoView videoView;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	void AddView() {
		layout = new RelativeLayout(mContext);
		// Height is screen width times 9/16 with integer division, e.g. a width of 1080 gives 9720
		// / 16 = 607.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.getScreenW(),
				(UIUtils.getScreenW() * 9) / 16);
		layout.setLayoutParams(params);
		this.addView(layout);

		videoView = new VideoView(mContext);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				UIUtils.getScreenW(), (UIUtils.getScreenW() * 9) / 16);
		// Has no visible effect while the video is exactly as tall as its parent, since both use
		// the same 16:9 size.
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		videoView.setLayoutParams(params1);
		videoView.setOnCompletionListener(new OnComplete());
		layout.addView(videoView);
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// OnComplete listener.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				videoView.stopPlayback();
				return true;
			}
		});
		videoView.setOnInfoListener(new OnInfo());
		this.AddView_half();
	}

	/**
	 * Order matters: the video is already in layout, both bars go over it, and the icon is added
	 * last so it draws on top of everything.
	 */
	void AddView_half() {
		this.AddView_half_TOP();
		this.AddView_half_Bottom();
		iv_center_half = new ImageView(mContext);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
		params3.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv_center_half.setLayoutParams(params3);
		
		layout.addView(iv_center_half);
	}
	RelativeLayout layout_half_top_rl;

	void AddView_half_TOP() {
		layout_half_top_rl = new RelativeLayout(mContext);
		layout.addView(layout_half_top_rl);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 79));
		layout_half_top_rl.setLayoutParams(params1);
		layout_half_top_rl.setBackgroundResource(R.drawable.top_jianbian);
		RelativeLayout layout_top_right = new RelativeLayout(mContext);
		layout_half_top_rl.addView(layout_top_right);
		// The id lets video_name use RIGHT_OF; both views are children of layout_half_top_rl,
		// which RelativeLayout rules require.
		layout_top_right.setId(R.id.index6);
		layout_top_right.setLayoutParams(new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 42), LayoutParams.MATCH_PARENT));
		ImageView back = new ImageView(mContext);
		layout_top_right.addView(back);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 32));
		params2.leftMargin = UIUtils.dip2px(mContext, 10);
		params2.topMargin = UIUtils.dip2px(mContext, 14);
		back.setBackgroundResource(R.drawable.half_back);
		back.setLayoutParams(params2);
		// Title label placed to the right of the back-button cell; its text is not set here.
		TextView video_name = new TextView(mContext);
		video_name.setGravity(Gravity.CENTER_VERTICAL);
		video_name.setTextSize(UIUtils.px2sp(mContext, 34));
		video_name.setTextColor(getResources().getColor(R.color.ffffff));
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32));
		params3.addRule(RelativeLayout.RIGHT_OF, R.id.index6);
		params3.topMargin = UIUtils.dip2px(mContext, 14);
		params3.leftMargin = UIUtils.dip2px(mContext, 8);
		video_name.setLayoutParams(params3);
		layout_half_top_rl.addView(video_name);
	}

	RelativeLayout layout_half_bottom_rl;

	void AddView_half_Bottom() {
		layout_half_bottom_rl = new RelativeLayout(mContext);
		layout_half_bottom_rl.setBackgroundResource(R.drawable.bottom_jianbian);
		layout.addView(layout_half_bottom_rl);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 79));
		// Pins the bottom bar to the lower edge of the video area while the top bar stays at the
		// top.
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		layout_half_bottom_rl.setLayoutParams(params1);

		RelativeLayout layout_bottom_left = new RelativeLayout(mContext);
		layout_bottom_left.setTag("half_1");
		// Anchor for layout_bottom_lefttv, which is placed RIGHT_OF this id.
		layout_bottom_left.setId(R.id.index1);
		layout_bottom_left.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		ImageView bofang = new ImageView(mContext);
		layout_bottom_left.addView(bofang);
		layout_half_bottom_rl.addView(layout_bottom_left);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 32));
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.leftMargin = UIUtils.dip2px(mContext, 8);
		params2.bottomMargin = UIUtils.dip2px(mContext, 5);
		bofang.setBackgroundResource(R.drawable.half_bofang);
		bofang.setLayoutParams(params2);

		layout_bottom_lefttv = new TextView(mContext);
		layout_bottom_lefttv.setId(R.id.index2);
		layout_half_bottom_rl.addView(layout_bottom_lefttv);

		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 40), UIUtils.dip2px(mContext, 32));
		params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params3.bottomMargin = UIUtils.dip2px(mContext, 5);
		params3.addRule(RelativeLayout.RIGHT_OF, R.id.index1);
		params3.leftMargin = UIUtils.dip2px(mContext, 12);
		layout_bottom_lefttv.setTextColor(getResources().getColor(
				R.color.ffffff));
		layout_bottom_lefttv.setTextSize(UIUtils.px2sp(mContext, 22));

		// Initial text of the left time label; the right label gets the same value below.
		layout_bottom_lefttv.setText("00:00");

		layout_bottom_lefttv.setGravity(Gravity.CENTER);
		layout_bottom_lefttv.setLayoutParams(params3);

		RelativeLayout layout_bottom_right = new RelativeLayout(mContext);
		// Anchor for layout_bottom_righttv, which is placed LEFT_OF this id at the right edge.
		layout_bottom_right.setId(R.id.index3);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 42), LayoutParams.MATCH_PARENT);
		params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout_bottom_right.setLayoutParams(params4);
		ImageView quanping = new ImageView(mContext);
		layout_half_bottom_rl.addView(layout_bottom_right);
		layout_bottom_right.addView(quanping);
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 32));
		params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params5.bottomMargin = UIUtils.dip2px(mContext, 5);
		quanping.setBackgroundResource(R.drawable.half_quanping);
		quanping.setLayoutParams(params5);

		layout_bottom_righttv = new TextView(mContext);
		layout_bottom_righttv.setId(R.id.index4);
		layout_bottom_righttv.setGravity(Gravity.CENTER);
		layout_half_bottom_rl.addView(layout_bottom_righttv);
		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 40), UIUtils.dip2px(mContext, 32));
		params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params6.bottomMargin = UIUtils.dip2px(mContext, 5);
		// Sits just left of the right-hand icon cell, mirroring the left label.
		params6.addRule(RelativeLayout.LEFT_OF, R.id.index3);
		params6.rightMargin = UIUtils.dip2px(mContext, 12);
		layout_bottom_righttv.setTextColor(getResources().getColor(
				R.color.ffffff));
		layout_bottom_righttv.setTextSize(UIUtils.px2sp(mContext, 22));

		layout_bottom_righttv.setText("00:00");
		layout_bottom_righttv.setLayoutParams(params6);
		// The progress strip is placed between the two time labels by their ids, so both labels
		// must already carry them.
		this.AddView_ProgressBar_bottom(
				R.id.index2, R.id.index4,
				layout_half_bottom_rl);
	}

	/**
	 * Creates a 32-unit-high container, passed through UIUtils.dip2px, whose horizontal extent
	 * comes from the two sibling ids, then fills it with a Progress view.
	 */
	void AddView_ProgressBar_bottom(int left, int right, RelativeLayout layout) {
		layout_progress = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32));
		params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Width MATCH_PARENT is narrowed by these two rules, so the strip spans exactly the gap
		// between the anchors minus its 10-unit margins.
		params4.addRule(RelativeLayout.LEFT_OF, right);
		params4.addRule(RelativeLayout.RIGHT_OF, left);
		params4.leftMargin = UIUtils.dip2px(mContext, 10);
		params4.bottomMargin = UIUtils.dip2px(mContext, 5);
		params4.rightMargin = UIUtils.dip2px(mContext, 10);
		layout_progress.setLayoutParams(params4);
		layout.addView(layout_progress);
		progress =new Progress(mContext);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		progress.setLayoutParams(params);
		// The listener below returns false, so touches still reach the Progress view's own
		// handling.
		progress.setOnTouchListener(new OnTouch());
		layout_progress.addView(progress);
	}

	TextView layout_bottom_lefttv;
	TextView layout_bottom_righttv;
	RelativeLayout layout_progress;


	 /**
	  * Returning false leaves each touch unconsumed by the listener.
	  */
	 class OnTouch implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}

	}

	 class OnInfo implements MediaPlayer.OnInfoListener {

		/**
		 * Returning true reports every info event as handled without acting on it.
		 */
		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			return true;
		}

	}

	 /**
	  * Attached in AddView; it is not called after an error because onError returns true.
	  */
	 class OnComplete implements MediaPlayer.OnCompletionListener {

		@Override
		public void onCompletion(MediaPlayer mp) {

		}

	}


}
