/*
 * Shows a full-screen share board over the Activity's content area and shares text, an image, a
 * web link, a video or music through the share SDK. The constructor finds the content FrameLayout
 * above the given view, inflates the board and wires its buttons. show adds the board and slides
 * it in, and dismiss slides it out and detaches it. Each platform button passes the type code and
 * content given at construction to share, which picks a builder. Each builder can look up a local
 * image under front plus images/ against the storage volume list, and all results go to one
 * logging listener.
 */
package com.pridero.library2019.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.example.library2019.R;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.List;

public class ShareMenuManager {
    /**
     * Storage roots, read once at construction, used to locate local images.
     */
    private List<String> sdPath;
    /**
     * Path prefix put before images/ and the image name when looking up local files.
     */
    private String front;
    /**
     * Shared by every share call; each event only logs the platform name, so success, failure and
     * cancel reach no caller.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e(share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.e(share_media.getName());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e(share_media.getName());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(share_media.getName());
        }
    };
    /**
     * The inflated board; set to null once a dismiss animation ends.
     */
    private View rootView;
    /**
     * The android.R.id.content container the board is added to and removed from.
     */
    private ViewGroup mParentVG;

    public ShareMenuManager(View view, String front,String type, String title, String imgUrl, String targetUrl, String desc, String audioUrl) {
        sdPath = SdCardInfo.getInstance().getSdCardsList();
        this.front = front;
        this.mParentVG = findRootParent(view);
        // Inflated with the content container for layout parameters but not attached; show
        // attaches it.
        this.rootView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_share, mParentVG, false);
        rootView.findViewById(R.id.ll_share_board_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share starts before the board slides away; both platform buttons use the
                // same arguments captured at construction.
                share(type, SHARE_MEDIA.WEIXIN, title, imgUrl, targetUrl, desc, audioUrl);
                dismiss();
            }
        });
        rootView.findViewById(R.id.ll_share_board_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(type, SHARE_MEDIA.WEIXIN_CIRCLE, title, imgUrl, targetUrl, desc, audioUrl);
                dismiss();
            }
        });

        // Tapping the gray area or the cancel text only closes the board.
        rootView.findViewById(R.id.v_share_board_graycancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_share_board_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Equivalent to the constructor; the board stays hidden until show is called on the result.
     */
    public static ShareMenuManager makeMenu(View view, String front,String type, String title, String imgUrl, String targetUrl, String desc, String audioUrl){
        ShareMenuManager menutool = new ShareMenuManager(view, front, type, title, imgUrl, targetUrl, desc, audioUrl);
        return menutool;
    }

    /**
     * 查找rootView的parent，找到内容区域布局
     */
    private ViewGroup findRootParent(View view) {
        View rootView = view;
        do {
            // Walks up parent links until it meets the FrameLayout with the content id, the root
            // of the Activity's content.
            if (rootView instanceof FrameLayout && rootView.getId() == android.R.id.content) {
                return (ViewGroup) rootView;
            }
            // Reaching a parent that is not a View, or starting from a null view, ends the walk
            // with a null result.
            if (rootView == null) {
                break;
            }
            ViewParent parent = rootView.getParent();
            rootView = parent instanceof View ? (View) parent : null;
        } while (true);
        return null;
    }

    public ShareMenuManager show(){
        // A view may have only one parent, so an attached board is removed first to let addView
        // succeed on repeated show calls.
        if (rootView.getParent() != null) {
            mParentVG.removeView(rootView);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParentVG.addView(rootView, layoutParams);
        // Slides from one board height above its place down to rest over 100 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(rootView, "translationY", -rootView.getHeight(), 0);
        oa.setDuration(100);
        oa.start();
        return this;
    }

    public void dismiss(){
        // Once the board has been removed, rootView is null, so later dismiss calls do nothing.
        if (rootView != null) {
            // Slides down by its own height, then detaches and clears the reference in the end
            // callback, so removal waits for the animation.
            ObjectAnimator oa = ObjectAnimator.ofFloat(rootView, "translationY", 0, rootView.getHeight());
            oa.setDuration(100);
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mParentVG.removeView(rootView);
                    rootView = null;
                }
            });
            oa.start();
        }
    }

    private void share(String type, SHARE_MEDIA share_media, String title, String imgUrl, String targetUrl, String desc, String audioUrl){
        // Type codes: 1 shares the title as text only, 2 adds the local image, 3 a web link, 4 a
        // video and 5 music; any other code shares nothing.
        switch (type){
            case "1":
                shareTuwen(share_media, title, "");
                break;
            case "2":
                shareTuwen(share_media, title, imgUrl);
                break;
            case "3":
                shareUrl(share_media, targetUrl, title, imgUrl, desc);
                break;
            case "4":
                shareVideo(share_media, targetUrl, title, imgUrl, desc);
                break;
            case "5":
                shareMusic(share_media, targetUrl, title, imgUrl, desc, audioUrl);
                break;
        }
    }

    // 分享图文
    private void shareTuwen(SHARE_MEDIA share_media, String title, String imgUrl) {

        // The content container's context is cast to Activity, so the board must sit in an
        // Activity's window.
        ShareAction shareAction = new ShareAction((Activity)mParentVG.getContext())
                .setPlatform(share_media)
                .withText(title);
        // An empty image name skips the lookup, so type 1 always shares plain text.
        if(!TextUtils.isEmpty(imgUrl)){
            // When the lookup returns an empty path, no media is attached and only the text is
            // shared.
            String path = FileUtils.checkFilePath(front + "images/" + imgUrl, sdPath);
            if(!TextUtils.isEmpty(path)){
                File file = new File(path);
                // The same local file serves as both the shared image and its thumbnail, each sent
                // as PNG.
                UMImage image = new UMImage((Activity)mParentVG.getContext(), file);//本地文件
                UMImage thumb2 = new UMImage(mParentVG.getContext(), file);//缩略图
                thumb2.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                thumb2.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                thumb2.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
                image.setThumb(thumb2);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
                shareAction.withMedia(image);
            }
        }
        shareAction.setCallback(shareListener).share();
    }

    // 分享链接
    private void shareUrl(SHARE_MEDIA share_media, String targetUrl, String title, String imgUrl, String desc) {
        UMWeb  web = new UMWeb(targetUrl);
        web.setTitle(title);
        // Unlike the text share, the image name is not checked first; an empty lookup result
        // simply leaves the link without a thumbnail.
        String path = FileUtils.checkFilePath(front + "images/" + imgUrl, sdPath);
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            UMImage image = new UMImage((Activity)mParentVG.getContext(), file);//本地文件
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
            web.setThumb(image);
        }
        web.setDescription(desc);

        // Title, optional thumbnail and description are all carried by the UMWeb object rather
        // than by the action itself.
        new ShareAction((Activity)mParentVG.getContext()).setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    // 分享视频
    private void shareVideo(SHARE_MEDIA share_media, String targetUrl, String title, String imgUrl, String desc) {
        // Same flow as the link share, with targetUrl wrapped as a UMVideo.
        UMVideo  video = new UMVideo(targetUrl);
        video.setTitle(title);
        String path = FileUtils.checkFilePath(front + "images/" + imgUrl, sdPath);
        if(!TextUtils.isEmpty(path)) {
            File file = new File(path);
            UMImage image = new UMImage((Activity)mParentVG.getContext(), file);//本地文件
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
            video.setThumb(image);
        }
        video.setDescription(desc);

        new ShareAction((Activity)mParentVG.getContext()).setPlatform(share_media)
                .withMedia(video)
                .setCallback(shareListener)
                .share();
    }

    // 分享音频
    private void shareMusic(SHARE_MEDIA share_media, String targetUrl, String title, String imgUrl, String desc, String audioUrl) {
        // audioUrl becomes the music media while targetUrl is set as its separate link target.
        UMusic music = new UMusic(audioUrl);
        music.setTitle(title);
        music.setmTargetUrl(targetUrl);
        String path = FileUtils.checkFilePath(front + "images/" + imgUrl, sdPath);
        if(!TextUtils.isEmpty(path)) {
            File file = new File(path);
            UMImage image = new UMImage((Activity)mParentVG.getContext(), file);//本地文件
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
            music.setThumb(image);
        }
        music.setDescription(desc);

        new ShareAction((Activity)mParentVG.getContext()).setPlatform(share_media)
                .withMedia(music)
                .setCallback(shareListener)
                .share();
    }

}
