/*
 * Base fragment that shows a prompt text and an image, reads the prompt aloud through a
 * VoicePlayer, and builds number and symbol keypads in a PopupWindow whose key presses become
 * strings for a SymbolTextInterface. During playback countRounnable reruns every 300 ms on
 * mHandler and cycles the image background through three drawables until the player reports
 * completion. showPopups, or showPopup and its wrappers, chooses one of eight keypad builders by
 * type. showPopups or Popup_show then places the window at a tapped view and moves its arrow with
 * ChangeSanjiao. Key listeners edit the shared textContent, keep a copy per selectID in map, and
 * post a message whose handler forwards the text, or a keyword such as "fraction", "delete" or
 * "SHOWX", to mSymbolTextInterface. Typefaces and bitmaps load from the directory given to
 * sendPath, with its parent as a fallback, and Text111 appends a record line to a file before
 * calling TakeINF.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.baseActivity.BaseAllFragment;
import com.pridero.xxsx.mathtools.bean.LevelOne;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface2;
import com.pridero.xxsx.mathtools.interfaces.PopupWindowDismis;
import com.pridero.xxsx.mathtools.interfaces.ShuxieReWriteInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.interfaces.TakeINF;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends BaseAllFragment {
    TextView tv_content;
    ImageView iv_content;
    protected View baseview;
    ScrollView svContent;
    /**
     * Held weakly and handed to vp.play by tvPlay and ivPlay, so this reference by itself does not
     * keep the activity alive.
     */
    WeakReference<Activity> activity;
    /**
     * Message codes for mHandler. handleMessage switches on them, so each value must stay
     * distinct. The click listeners choose among SYMBOLINPUT, SHOWFraction, SHOWFenshu, Shanchu
     * and SHOWX, and that choice decides what text reaches mSymbolTextInterface.
     */
    final int PLAYER_STATUS = 0;
    final int SYMBOLINPUT = 1;
    final int SHOWFraction = 2;
    final int SHOWFenshu = 3;
    final int Shanchu = 4;
    final int SHOWX = 5;

    /**
     * Tick counter for the playback animation. countRounnable increments it, the PLAYER_STATUS
     * case shows imgs[count % 3], and tvPlay and ivPlay reset it to 0 before each playback.
     */
    int count;
    /**
     * The three frames cycled during playback. Index 2 is also the frame left showing when
     * playback completes with whatTouch 1.
     */
    int[] imgs = {R.drawable.play_1, R.drawable.play_2, R.drawable.play_3};
    String TAG = "BaseFragment";
    boolean firstChangeBtnStatus = true;
    long getCurrentTime;
    /**
     * Bitmap cache for GetBitMap: each map holds the decoded file path under key 0 and the Bitmap
     * under key 1. Lookup is a linear scan comparing key 0. Entries are only ever added, so every
     * decoded bitmap stays referenced for the life of this fragment instance.
     */
    List<Map<Integer, Object>> lst = new ArrayList<Map<Integer, Object>>();
    boolean isSubmit = true;

    /**
     * showPopup and showPopup_intput compare UpOrDown against POPUP_UP with equals. Any other
     * non-null value, POPUP_DOWN included, puts the arrow image in the lower arrow container
     * instead of the upper one.
     */
    public String POPUP_UP = "UP";
    public String POPUP_DOWN = "DOWN";

    /**
     * Popup5_ll1 to Popup5_ll5 stamp it on each key with setTag and then increment it. It is never
     * reset, so every rebuilt keypad gets higher values. The local variable also named tag inside
     * Pupop5Click and TvClick holds the view id and does not touch this field.
     */
    int tag = 1;//键盘按钮的tag计数


    /**
     * Comma-separated list that showPopups splits for boards "5" and "8". For example, "3,5,7"
     * becomes three buttons with the texts "3", "5" and "7".
     */
    String boardValue;//混合数据
    /**
     * Forwarded unchanged to vp.play by tvPlay and ivPlay. Only the four-argument SendPicData sets
     * it; otherwise it stays 0.
     */
    int itemIndex;//混合数据


    /**
     * Builds the prompt area, then plays the prompt at once: the performClick at the end routes
     * through tvPlay. So require, lessonid, uid, itemIndex and any VoicePlayer passed through
     * SendPicData must be in place before the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with no parent. baseview stays in a field because hideTheTop,
        // ShowTheTop, showPopups and Popup_show use it later, the last two as the anchor for
        // showAtLocation.
        baseview = View.inflate(getActivity(), R.layout.basefragment, null);
        activity = new WeakReference<>(getActivity());
        tv_content = (TextView) baseview.findViewById(R.id.content_tv);
        iv_content = (ImageView) baseview.findViewById(R.id.content_iv);
        // Starts invisible; playback changes only its background, not its visibility.
        iv_content.setVisibility(View.INVISIBLE);
        ll_content = (RelativeLayout) baseview.findViewById(R.id.basefrag_ll);
        svContent = (ScrollView) baseview.findViewById(R.id.content_sv);
        // Screen size in pixels is read once here from the default display and kept in width and
        // height.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // tvPlay checks mContext and onDestroyView clears it, so it marks whether the view is
        // alive. Every keypad builder creates its views from it.
        mContext = getActivity();
        // The listener is never removed, so after every layout pass, not just the first,
        // BaseLocation is reallocated and filled with ll_content's on-screen position.
        baseview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BaseLocation = new int[2];
                ll_content.getLocationOnScreen(BaseLocation);
            }
        });

        // The prompt shown here is the same text both click handlers pass on for playback, so
        // whatever require holds when onCreateView runs is what the user sees and hears.
        tv_content.setText(require);


        // The size comes from UIUtils.setText with 8f and goes to setTextSize, which reads it in
        // scaled pixels.
        tv_content.setTextSize(UIUtils.setText(mContext, 8f));
        // Tapping the text plays require through tvPlay, with 0 as play's second argument. Tapping
        // the image plays the same text through ivPlay, with 1.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPlay(require);

            }
        });
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivPlay(require);
            }
        });
        // performClick runs the listener synchronously, so tvPlay starts playback and the
        // animation before onCreateView returns. mContext is already set above, so tvPlay gets
        // past its guard and creates a VoicePlayer when none was supplied, which leaves vp
        // non-null from here on.
        tv_content.performClick();

        return null;
    }

    /**
     * Text111 calls take() on this callback without a null check, once the record line has been
     * written or the write has failed. Set it through setTakePicInf before Text111 runs.
     */
    TakeINF takeINF;//发送消息至主题
    RelativeLayout ll_content;

    public void setTakePicInf(TakeINF takePic) {
        takeINF = takePic;
    }

    Runnable Takepic = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Appends one comma-separated line to Text.txt in a MathText folder under the external storage
     * root, then calls takeINF.take(). The line holds lessonid, then uid and Pic joined by an
     * underscore, then the three type fields of mLevelOne. For example, lessonid "L2", uid "u7"
     * and Pic 3 give "L2,u7_3," followed by the types. The first SendPicData overload supplies all
     * of these values.
     */
    void Text111() {
        Log.e(TAG, "handleMessage:111 ");
        try {
            String appDirPath = null;
            Log.e(TAG, "handleMessage:222 ");
            appDirPath = Environment.getExternalStorageDirectory().getPath();
            Log.e(TAG, "handleMessage:333 ");

            // mkdir creates only this one folder, so the storage root it sits in must already
            // exist.
            File appDir = new File(appDirPath + File.separator + "MathText");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            Log.e(TAG, "handleMessage: uid  " + uid);
            File saveFile = new File(appDirPath + File.separator + "MathText" + File.separator + "Text.txt");
            // The stream is opened in append mode, so each call adds one line and keeps the
            // earlier ones.
            FileOutputStream fos = new FileOutputStream(saveFile, true);
            fos.write((lessonid + "," + uid + "_" + Pic + "," + mLevelOne.getkType() + "," + mLevelOne.getCompType() + "," + mLevelOne.getDetailType() + "\n").getBytes());
            fos.flush();

            fos.close();
        } catch (Exception e) {
            // Any failure here, such as a null mLevelOne, unavailable storage or a write error, is
            // only logged.
            Log.e(TAG, "Text: " + e.toString());
        }
        // Runs whether the write succeeded or not, so the callback cannot tell which happened.
        takeINF.take();
    }

    String PicName = "";
    String lessonid;//混合数据
    String uid;//混合数据
    int Pic = 0;//混合数据
    LevelOne mLevelOne;

    /**
     * Stores the identifiers and the LevelOne item that Text111 writes into its record line. It
     * overwrites the lessonid and uid that the other overload also sets.
     */
    public void SendPicData(String path, String lessonid, String uid, int Pic, LevelOne item) {
        PicName = path;
        this.lessonid = lessonid;
        this.uid = uid;
        this.Pic = Pic;
        this.mLevelOne = item;

    }

    /**
     * Stores the values that tvPlay and ivPlay pass to vp.play. A VoicePlayer given here replaces
     * the current one, and onStop calls end() on whichever player is current.
     */
    public void SendPicData(String lessonid, String uid, int itemIndex, VoicePlayer vp) {
        this.lessonid = lessonid;
        this.uid = uid;
        this.itemIndex = itemIndex;
        this.vp = vp;
    }

    /**
     * Hides both the host activity's basetitle_rl1 view and this fragment's content_ll. It calls
     * getActivity() without a null check, so the fragment must be attached. ShowTheTop makes both
     * visible again.
     */
    public void hideTheTop() {
        getActivity().findViewById(R.id.basetitle_rl1).setVisibility(View.GONE);
        baseview.findViewById(R.id.content_ll).setVisibility(View.GONE);


    }

    public void ShowTheTop() {
        getActivity().findViewById(R.id.basetitle_rl1).setVisibility(View.VISIBLE);
        baseview.findViewById(R.id.content_ll).setVisibility(View.VISIBLE);
    }

    CalculationInterface mCalculationInterface;

    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        this.mCalculationInterface = mCalculationInterface;
    }

    /**
     * Directory used by GetTypeface and GetBitMap. GetBitMap adds a trailing separator when one is
     * missing and writes it back here, so after one GetBitMap call GetTypeface also sees the
     * normalised value.
     */
    String path;//混合数据

    public void sendPath(String path) {
        this.path = path;
    }

    /**
     * Loads a Typeface from path + typefaceName. If that file does not exist, it tries the same
     * name one directory up. Any exception, including one from a null path, is swallowed and null
     * is returned.
     */
    Typeface GetTypeface(String typefaceName) {
        Typeface tf = null;
        try {
            if (new File(path + typefaceName).exists()) {
                tf = Typeface.createFromFile(new File(path + typefaceName));
            } else {
                String po = "";
                // Rebuilds path without its last segment. String.split drops trailing empty
                // strings, so both "/x/y/z/" and "/x/y/z" split into "", "x", "y", "z". The loop
                // adds "/" plus each segment but the last, then a closing "/", which yields
                // "//x/y/". java.io.File collapses the doubled slash, so the fallback is /x/y/
                // plus the name.
                String[] somePos = path.split("/");
                for (int i = 0; i < somePos.length; i++) {
                    if (i != somePos.length - 1) {
                        po = po + "/" + somePos[i];
                    }
                    if (i == somePos.length - 1) {
                        po = po + "/";
                    }
                }
                tf = Typeface.createFromFile(new File(po + typefaceName));
            }
        } catch (Exception e) {
        }
        return tf;
    }

    /**
     * Returns the Bitmap for pictureName, trying the cache, then path, then the parent of path,
     * and caches any file it decodes. If neither file exists or anything throws, the result is
     * null and nothing is cached.
     */
    Bitmap GetBitMap(String pictureName) {
        Bitmap imgBitmap = null;
        try {
            // A name with no dot-separated part gets ".png": "apple" splits into one piece and
            // becomes "apple.png", while "apple.jpg" splits into two and is kept.
            if (pictureName.split("\\.").length < 2) {
                pictureName = pictureName + ".png";
            }

            Log.e(TAG, "GetBitMap: " + pictureName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The separator is written back to the field so the cache key and both lookups use the
            // same form: "/data/pics" becomes "/data/pics/".
            if (!path.endsWith(File.separator)) {
                path = path + File.separator;
            }
            // A cache hit returns at once, without decoding or touching the file system.
            for (int i = 0; i < lst.size(); i++) {
                if (lst.get(i).get(0).equals(path + pictureName)) {
                    return (Bitmap) lst.get(i).get(1);
                }
            }
            // A file found directly under path is cached under path plus name, the same key the
            // scan above compares against.
            if (new File(path + pictureName).exists()) {
                imgBitmap = BitmapFactory.decodeFile(path + pictureName);
                Map<Integer, Object> map = new HashMap<>();
                map.put(0, path + pictureName);
                map.put(1, imgBitmap);
                lst.add(map);
            } else {
                // Same parent-directory rebuild as in GetTypeface. With path "/a/b/c/", the
                // fallback file is "//a/b/" plus the name, and the bitmap is cached under that
                // exact string.
                String po = "";
                String[] somePos = path.split("/");
                for (int i = 0; i < somePos.length; i++) {
                    if (i != somePos.length - 1) {
                        po = po + "/" + somePos[i];
                    }
                    if (i == somePos.length - 1) {
                        po = po + "/";
                    }
                }
                if (new File(po + pictureName).exists()) {
                    imgBitmap = BitmapFactory.decodeFile(po + pictureName);
                    Map<Integer, Object> map = new HashMap<>();
                    map.put(0, po + pictureName);
                    map.put(1, imgBitmap);
                    lst.add(map);
                }
            }
        } catch (Exception e) {
        }
        return imgBitmap;

    }

    VoicePlayer vp;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that constructs
     * the fragment. Every keypad listener posts here rather than calling mSymbolTextInterface
     * directly. onDestroyView sets it to null, which is why the listeners test it before posting.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Advances the playback frame. As count goes 1, 2, 3, 4, the image shows imgs[1],
                // imgs[2], imgs[0], imgs[1].
                case PLAYER_STATUS:

                    int index = count % 3;
                    iv_content.setBackgroundResource(imgs[index]);

                    break;
                // Forwards the current textContent. The listener sets textContent before posting,
                // so the message itself carries no data and the field must not change in between.
                case SYMBOLINPUT:
                    mSymbolTextInterface.getSymbolText(textContent);
                    break;
                // Sends the keyword "fraction", then clears textContent and both fraction parts,
                // so the next fraction entry starts empty.
                case SHOWFraction:
                    mSymbolTextInterface.getSymbolText("fraction");
                    textContent = "";
                    fenshu_fenzi = "";
                    fenshu_fenmu = "";
                    break;
                // Sends the two fraction parts joined by "|": numerator "3" and denominator "4"
                // give "3|4". Then it clears both and dismisses pw. Pupop7Click posts this only
                // when the denominator is not empty.
                case SHOWFenshu:
                    mSymbolTextInterface.getSymbolText(fenshu_fenzi + "|" + fenshu_fenmu);
                    fenshu_fenzi = "";
                    fenshu_fenmu = "";
                    pw.dismiss();
                    break;
                // Pupop5Click posts this for the key with id 14 when type is 5 and symbolNum is 1;
                // the keyword is sent instead of the edited text.
                case Shanchu:
                    mSymbolTextInterface.getSymbolText("delete");
                    break;
                // textContent is cleared before the keyword goes out. The text Pupop5Click already
                // saved in map for selectID is kept.
                case SHOWX:
                    textContent = "";
                    mSymbolTextInterface.getSymbolText("SHOWX");
                    break;

            }
        }
    };
    /**
     * Animation loop. Each run schedules the next one 300 ms later before counting and posting a
     * frame change, so it keeps going until removeCallbacks is called with this Runnable. tvPlay
     * and ivPlay start the first run on a new Thread; later runs happen on mHandler's thread.
     */
    Runnable countRounnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, 300);
            count++;
            mHandler.sendEmptyMessage(PLAYER_STATUS);
        }
    };


    public void sendData(String path, String uid, String lessonid, String LevelTwo_Name, String LevelThree_Name, String require, String type, String imgUrl2) {

    }

    public void sendData(String path, String uid, String lessonid, String LevelTwo_Name, String LevelThree_Name, String require, String type, String imgUrl2, String typeface, String ImgUrl2, String require1, String type1) {

    }

    /**
     * Prompt text. tv_content shows it in onCreateView and both click handlers play it; nothing in
     * this class assigns it.
     */
    String require;//题目内容
    /**
     * Screen position of ll_content, refreshed by the layout listener set in onCreateView. It
     * stays null until the first layout pass.
     */
    int[] BaseLocation;

    /**
     * Restarts prompt playback with 0 as play's second argument. It cancels any pending frame and
     * resets count, restarts the animation, and creates a VoicePlayer if none was supplied. Its
     * completion listener stops the animation on imgs[2] when whatTouch is 1.
     */
    public void tvPlay(String content) {

        if (mHandler != null) {

            mHandler.removeCallbacks(countRounnable);

        }
        Log.e(TAG, "tvPlay: content  " + content);
        count = 0;
        // After onDestroyView mContext is null, so a late call stops here, before starting the
        // animation or building a View from it.
        if (mContext == null) {
            return;
        }
        // The first run happens on this new thread; after that the Runnable reposts itself to
        // mHandler.
        new Thread(countRounnable).start();
        if (vp == null) {
            vp = new VoicePlayer();
        }
        // A new detached View built from mContext is passed as the view argument. lessonid, uid
        // and itemIndex come from the four-argument SendPicData.
        vp.play(activity, 0, true, content, new View(mContext), lessonid, uid, itemIndex, "");
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int whatTouch) {
                // Only whatTouch 1 stops the loop and leaves the last frame showing; any other
                // value leaves the animation running.
                if (whatTouch == 1) {
                    iv_content.setBackgroundResource(imgs[2]);
                    if (mHandler != null) {

                        mHandler.removeCallbacks(countRounnable);

                    }
                }
            }

            @Override
            public void progress(int smile_start_pro) {

            }

            @Override
            public void paused(View VoicePlayer) {

            }

        });
    }

    /**
     * Same sequence as tvPlay, but with 1 as play's second argument; it runs when the image is
     * tapped. It has no mContext check and builds a View from mContext, so call it only while the
     * view exists.
     */
    public void ivPlay(String content) {

        if (mHandler != null) {

            mHandler.removeCallbacks(countRounnable);

        }
        count = 0;
        new Thread(countRounnable).start();
        if (vp == null) {
            vp = new VoicePlayer();
        }
        vp.play(activity, 1, true, content, new View(mContext), lessonid, uid, itemIndex, "");
        vp.SetVoiceInterface(new VoiceCompleteInterface() {
            @Override
            public void Complete(int whatTouch) {
                if (whatTouch == 1) {
                    iv_content.setBackgroundResource(imgs[2]);
                    if (mHandler != null) {

                        mHandler.removeCallbacks(countRounnable);

                    }
                }
            }

            @Override
            public void progress(int smile_start_pro) {

            }

            @Override
            public void paused(View VoicePlayer) {

            }
        });
    }

    /**
     * Tears the view down. It clears ll_content's children, including any measuring TextView that
     * popup_8 added, then cancels the animation and nulls mContext and mHandler. removeCallbacks
     * must run while mHandler still refers to the handler, so the order matters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ll_content.removeAllViews();
        mContext = null;
        if (mHandler != null) {

            mHandler.removeCallbacks(countRounnable);

        }
        mHandler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // vp is non-null here once onCreateView has run, because its performClick goes through
        // tvPlay, which creates a player when none was supplied.
        vp.end();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        System.gc();
    }

    /**
     * Button texts for the type 4 keypad. popup4_ll1 reads them, so showPopup4 must fill this
     * before showPopup builds type 4; showPopups case "5" does that.
     */
    String[] nums;

    /**
     * Stores the array first because showPopup builds the keypad immediately and popup4_ll1 reads
     * nums. A content that is not a String[] fails the cast.
     */
    void showPopup4(int type, int symbolNum, String UpOrDown, Object content) {
        nums = (String[]) content;
        showPopup(type, symbolNum, UpOrDown);

    }

    /**
     * Text being edited by the open keypad. Pupop5Click, TvClick and TvClick_normal load it from
     * map for selectID, change it and save it back. mHandler forwards it through SYMBOLINPUT.
     */
    String textContent = "";
    /**
     * Keypad type and symbol count recorded by showPopup5 or showPopup8. Pupop5Click reads them to
     * decide whether delete posts Shanchu. Calling showPopup directly does not update them.
     */
    int type;
    int symbolNum;

    /**
     * Seeds textContent with the given string and records type and symbolNum before building.
     * Pupop5Click and TvClick replace textContent on the first key press, with map's entry for
     * selectID or an empty string.
     */
    void showPopup5(int type, int symbolNum, String UpOrDown, Object content) {
        textContent = (String) content;

        this.type = type;
        this.symbolNum = symbolNum;
        showPopup(type, symbolNum, UpOrDown);

    }

    /**
     * Options for the type 8 list. popup_8 makes one button per entry, and Popup8Click returns the
     * entry at the tapped button's index.
     */
    String Popup8Content[];
    int Popup8LargestLength = 0;//最长字符串的下标

    /**
     * Finds the index of the longest entry, which popup_8 uses to size every button. The
     * comparison is strict, so a tie keeps the earlier index: ["ab","abcd","wxyz"] yields 1. It
     * then records type and symbolNum and builds the keypad.
     */
    void showPopup8(int type, int symbolNum, String UpOrDown, Object content) {
        Popup8Content = (String[]) content;
        int maxLength = 0;
        for (int i = 0; i < Popup8Content.length; i++) {
            if (i == 0) {
                maxLength = Popup8Content[i].length();
                Popup8LargestLength = i;
            }
            if (maxLength < Popup8Content[i].length()) {
                maxLength = Popup8Content[i].length();
                Popup8LargestLength = i;
            }
        }
        this.type = type;
        this.symbolNum = symbolNum;
        showPopup(type, symbolNum, UpOrDown);

    }

    /**
     * popwidth is half the popup content's width and popheight its full height, in pixels, from
     * the latest measurement in showPopups or Popup_show. The window's left edge is computed as an
     * anchor x minus popwidth.
     */
    int popheight;
    int popwidth;
    /**
     * Views of the keypad built most recently. Each showPopup or showPopup_intput call replaces
     * them, and the builders and ChangeSanjiao act on whatever these fields hold.
     */
    View popupview;
    LinearLayout JPcontent;
    LinearLayout JPsanjiao, JPsanjiao2;
    int height;
    int width;
    /**
     * PopupWindow for the current keypad, replaced on each showPopup or showPopup_intput call.
     * Listeners and the SHOWFenshu case dismiss the window through this field.
     */
    PopupWindow pw;
    /**
     * Set in onCreateView and nulled in onDestroyView. The keypad builders call getActivity() and
     * create views from it, so they need an attached fragment with a live view.
     */
    Context mContext;

    /**
     * Builds a text-choice keypad but does not show it; the caller shows pw afterwards. Unlike
     * showPopup it uses the sanjiao and sanjiao2 arrow images, and only type 1 fills the content,
     * with each entry of content as a button btnWidth pixels wide.
     */
    void showPopup_intput(int type, int symbolNum, String UpOrDown, Object content, int btnWidth) {
        popupview = getActivity().getLayoutInflater().inflate(R.layout.jianpanpopup, null);
        JPsanjiao = (LinearLayout) popupview.findViewById(R.id.jianpansanjiao);
        JPsanjiao2 = (LinearLayout) popupview.findViewById(R.id.jianpansanjiao2);
        JPcontent = (LinearLayout) popupview.findViewById(R.id.jianpancontent);
        if (UpOrDown.equals(POPUP_UP)) {
            ImageView mSanjiao = new ImageView(mContext);
            mSanjiao.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 19), UIUtils.dip2px(mContext, 19 - 4)));
            mSanjiao.setImageResource(R.drawable.sanjiao);
            JPsanjiao.addView(mSanjiao);
        } else {
            ImageView mSanjiao = new ImageView(mContext);
            mSanjiao.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 19), UIUtils.dip2px(mContext, 19 - 4)));
            mSanjiao.setImageResource(R.drawable.sanjiao2);
            JPsanjiao2.addView(mSanjiao);
        }
        if (type == 1) {
            //四则运算文字输入
            String[] nums = (String[]) content;
            popup_1_input(nums, btnWidth);
        }

        // Sized to its content and touchable inside and outside, so a tap outside the window
        // closes it.
        pw = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchable(true);// 手指触摸屏幕时PopuWindow会有响应
        pw.setOutsideTouchable(true); // 设置外部可触摸
        pw.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
    }

    /**
     * Builds a vertical list of text buttons, one per entry of num. Each is btnWidth wide and
     * dip2px(27) tall, with a dip2px(10) gap above every button but the first.
     */
    void popup_1_input(String[] num, int btnWidth) {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_d1f6b5);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1LayoutParams.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16));
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        int maxNum = 0;
        for (int i = 0; i < num.length; i++) {
            if (i > 0) {

                if (num[i].length() > maxNum) {
                    maxNum = num[i].length();
                }
            } else {
                maxNum = num[i].length();
            }
        }

        for (int i = 0; i < num.length; i++) {
            TextView textView = new TextView(mContext);
            linearLayout1.addView(textView);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    btnWidth,
                    UIUtils.dip2px(mContext, 27));
            if (i != 0) {
                textViewLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            }

            textView.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
            textView.setGravity(Gravity.CENTER);

            textView.setTextSize(UIUtils.px2sp(mContext, 30));
            textView.setText(num[i]);

            textView.setLayoutParams(textViewLayoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Prefixes the chosen text with normal, so "12" becomes "normal_12", the same
                    // prefix TvClick_normal keeps. The choice is not stored in map.
                    textContent = normal + ((TextView) view).getText().toString();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);

                    }
                }
            });

        }
    }

    /**
     * Builds a new keypad of the given type into a fresh content view and wraps it in a new
     * PopupWindow, without showing it. UpOrDown picks which arrow container gets the arrow image.
     * symbolNum is read only by types 1, 2 and 5. Types 4 and 8 read nums and Popup8Content, so
     * those must be filled first, which showPopup4 and showPopup8 do.
     */
    void showPopup(int type, int symbolNum, String UpOrDown) {
        popupview = getActivity().getLayoutInflater().inflate(R.layout.jianpanpopup, null);
        JPsanjiao = (LinearLayout) popupview.findViewById(R.id.jianpansanjiao);
        JPsanjiao2 = (LinearLayout) popupview.findViewById(R.id.jianpansanjiao2);
        JPcontent = (LinearLayout) popupview.findViewById(R.id.jianpancontent);
        if (UpOrDown.equals(POPUP_UP)) {
            ImageView mSanjiao = new ImageView(mContext);
            mSanjiao.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 19), UIUtils.dip2px(mContext, 19 - 4)));
            mSanjiao.setImageResource(R.drawable.zongsanjiao);
            JPsanjiao.addView(mSanjiao);
        } else {
            ImageView mSanjiao = new ImageView(mContext);
            mSanjiao.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 19), UIUtils.dip2px(mContext, 19 - 4)));
            mSanjiao.setImageResource(R.drawable.zongsanjiao2);
            JPsanjiao2.addView(mSanjiao);
        }
        // A type outside 1 to 8 leaves the content container empty but still creates the window.
        if (type == 1) {
            //四则运算
            popup_1(symbolNum);
        } else if (type == 2) {
            //整数运算
            popup_2(symbolNum);
        } else if (type == 3) {
            //方向运算符
            popup_3();
        } else if (type == 4) {
            //整数运算符
            popup_4();
        } else if (type == 5) {
            //整式代数式
            popup_5(symbolNum);
        } else if (type == 6) {
            //大小比较
            popup_6();
        } else if (type == 7) {
            //分数
            popup_7();
        } else if (type == 8) {
            //计算项目
            popup_8();
        }
        pw = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchable(true);// 手指触摸屏幕时PopuWindow会有响应
        pw.setOutsideTouchable(true); // 设置外部可触摸
        pw.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
    }

    /**
     * Moves both arrow containers margin pixels from the left. The upper arrow has a dip2px(3)
     * negative bottom margin and the lower arrow an equal negative top margin, so either arrow
     * overlaps the content by that amount. Only the container holding an image shows anything.
     */
    void ChangeSanjiao(int margin) {
        RelativeLayout.LayoutParams Jp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Jp.setMargins(margin, UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, -3));
        JPsanjiao.setLayoutParams(Jp);//布局三角左右
        RelativeLayout.LayoutParams Jp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Jp2.addRule(RelativeLayout.BELOW, R.id.jianpancontent);
        Jp2.setMargins(margin, UIUtils.dip2px(mContext, -3), 0, 0);
        JPsanjiao2.setLayoutParams(Jp2);//布局三角左右
    }


    public void makeCalculate() {
        isSubmit = false;
    }


    /**
     * Builds a 4-by-3 number pad. Rows 0 to 2 hold 1 to 9; the last row holds a close key (id 10),
     * 0 (id 0) and a delete key (id 11). With symbolNum 2 every key uses TvClick_normal, which
     * keeps the "normal_" prefix; otherwise every key uses TvClick.
     */
    void popup_1(int symbolNum) {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1LayoutParams.setMargins(UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3));
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);

        //4行3列
        for (int i = 0; i < 4; i++) {
            // Rows are dip2px(42) high with dip2px(27) side margins. The first row adds dip2px(24)
            // above, the last row dip2px(24) below, and the rows between get a dip2px(5) gap.
            LinearLayout linearLayout2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams linearLayout2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42));
            if (i == 0) {
                linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 27), 0);
            } else if (i == 1 || i == 2) {
                linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 27), 0);
            } else {
                linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24));
            }
            linearLayout2.setLayoutParams(linearLayout2LayoutParams);
            linearLayout1.addView(linearLayout2);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < 3; j++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                // Every key but the last in a row gets a dip2px(5) right margin, so the three keys
                // are evenly spaced.
                if (j != 2) {
                    tvLayoutParams.setMargins(0, 0, UIUtils.dip2px(mContext, 5), 0);
                }
                if (i != 3) {
                    // The id doubles as the digit. Row 1, column 2 gives 1*3+2+1 = 6, and TvClick
                    // appends the digit that matches the id.
                    int idNum = i * 3 + j + 1;
                    textView.setText("" + idNum);
                    textView.setId(idNum);
                    if (symbolNum == 2) {
                        textView.setOnClickListener(new TvClick_normal());
                    } else {
                        textView.setOnClickListener(new TvClick());
                    }
                    textView.setBackgroundResource(R.drawable.border_c6_solid_6da299);
                    textView.setTextSize(UIUtils.px2sp(mContext, 50));
                    textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(tvLayoutParams);

                    linearLayout2.addView(textView);
                } else {
                    // In the last row only the 0 key is a TextView. The close and delete keys are
                    // RelativeLayouts with a centred icon, so the listeners recognise them by id
                    // alone.
                    if (j == 0) {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        relativeLayout.setLayoutParams(tvLayoutParams);
                        relativeLayout.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
                        linearLayout2.addView(relativeLayout);
                        ImageView ivClose = new ImageView(mContext);
                        RelativeLayout.LayoutParams ivCloseLayoutParams = new RelativeLayout.LayoutParams(
                                UIUtils.dip2px(mContext, 18),
                                UIUtils.dip2px(mContext, 18));
                        ivCloseLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        ivClose.setLayoutParams(ivCloseLayoutParams);
                        ivClose.setBackgroundResource(R.drawable.keyboard_close);
                        // Id 10 makes both TvClick and TvClick_normal dismiss the window and
                        // resend the current text.
                        relativeLayout.setId(10);
                        relativeLayout.addView(ivClose);
                        if (symbolNum == 2) {
                            relativeLayout.setOnClickListener(new TvClick_normal());
                        } else {
                            relativeLayout.setOnClickListener(new TvClick());
                        }

                    }
                    if (j == 1) {
                        textView.setText("0");
                        textView.setId(0);
                        if (symbolNum == 2) {
                            textView.setOnClickListener(new TvClick_normal());
                        } else {
                            textView.setOnClickListener(new TvClick());
                        }
                        textView.setBackgroundResource(R.drawable.border_c6_solid_6da299);
                        textView.setTextSize(UIUtils.px2sp(mContext, 50));
                        textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
                        textView.setGravity(Gravity.CENTER);
                        textView.setLayoutParams(tvLayoutParams);

                        linearLayout2.addView(textView);
                    }

                    if (j == 2) {
                        RelativeLayout relativeLayout = new RelativeLayout(mContext);
                        relativeLayout.setLayoutParams(tvLayoutParams);
                        relativeLayout.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
                        linearLayout2.addView(relativeLayout);
                        ImageView ivDelete = new ImageView(mContext);
                        RelativeLayout.LayoutParams ivDeleteLayoutParams = new RelativeLayout.LayoutParams(
                                UIUtils.dip2px(mContext, 18),
                                UIUtils.dip2px(mContext, 18));
                        ivDeleteLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        ivDelete.setLayoutParams(ivDeleteLayoutParams);
                        ivDelete.setImageResource(R.drawable.delete);
                        // Id 11 is the delete key for both listeners: TvClick removes the last
                        // character, and TvClick_normal never goes below the "normal_" prefix.
                        relativeLayout.setId(11);
                        relativeLayout.addView(ivDelete);
                        if (symbolNum == 2) {
                            relativeLayout.setOnClickListener(new TvClick_normal());
                        } else {
                            relativeLayout.setOnClickListener(new TvClick());
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds an operator pad: + (id 12) and - (id 13) always, and with symbolNum 2 a second row
     * with x (id 14) and ÷ (id 15). These keys always use TvClick, which replaces the whole text
     * with the single operator.
     */
    void popup_2(int symbolNum) {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1LayoutParams.setMargins(UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 3));
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearLayout2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42));
        // When a second row follows, the first row keeps only dip2px(3) below it and the second
        // row supplies the dip2px(24) bottom margin, so the bottom padding is the same either way.
        if (symbolNum == 2) {
            linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 3));
        } else {
            linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24));
        }

        linearLayout2.setLayoutParams(linearLayout2LayoutParams);
        linearLayout1.addView(linearLayout2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView_jia = new TextView(mContext);
        LinearLayout.LayoutParams textView_jiaLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        textView_jiaLayoutParams.setMargins(0, 0, UIUtils.dip2px(mContext, 5), 0);
        textView_jia.setText("+");
        textView_jia.setId(12);
        textView_jia.setOnClickListener(new TvClick());
        textView_jia.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        textView_jia.setTextSize(UIUtils.px2sp(mContext, 50));
        textView_jia.setTextColor(getResources().getColor(R.color.titleUnSelect));
        textView_jia.setGravity(Gravity.CENTER);
        textView_jia.setLayoutParams(textView_jiaLayoutParams);
        linearLayout2.addView(textView_jia);

        TextView textView_jian = new TextView(mContext);
        LinearLayout.LayoutParams textView_jianLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        textView_jian.setText("-");
        textView_jian.setId(13);
        textView_jian.setOnClickListener(new TvClick());
        textView_jian.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        textView_jian.setTextSize(UIUtils.px2sp(mContext, 50));
        textView_jian.setTextColor(getResources().getColor(R.color.titleUnSelect));
        textView_jian.setGravity(Gravity.CENTER);
        textView_jian.setLayoutParams(textView_jianLayoutParams);
        linearLayout2.addView(textView_jian);

        if (symbolNum == 2) {
            LinearLayout linearLayout3 = new LinearLayout(mContext);
            LinearLayout.LayoutParams linearLayout3LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42));
            linearLayout3LayoutParams.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 24));
            linearLayout3.setLayoutParams(linearLayout3LayoutParams);
            linearLayout1.addView(linearLayout3);
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);

            TextView textView_cheng = new TextView(mContext);
            LinearLayout.LayoutParams textView_chengLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 42),
                    UIUtils.dip2px(mContext, 42));
            textView_chengLayoutParams.setMargins(0, 0, UIUtils.dip2px(mContext, 5), 0);
            textView_cheng.setText("x");
            textView_cheng.setId(14);
            textView_cheng.setOnClickListener(new TvClick());
            textView_cheng.setBackgroundResource(R.drawable.border_c6_solid_6da299);
            textView_cheng.setTextSize(UIUtils.px2sp(mContext, 50));
            textView_cheng.setTextColor(getResources().getColor(R.color.titleUnSelect));
            textView_cheng.setGravity(Gravity.CENTER);
            textView_cheng.setLayoutParams(textView_chengLayoutParams);
            linearLayout3.addView(textView_cheng);

            TextView textView_chu = new TextView(mContext);
            LinearLayout.LayoutParams textView_chuLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 42),
                    UIUtils.dip2px(mContext, 42));
            textView_chu.setText("÷");
            textView_chu.setId(15);
            textView_chu.setOnClickListener(new TvClick());
            textView_chu.setBackgroundResource(R.drawable.border_c6_solid_6da299);
            textView_chu.setTextSize(UIUtils.px2sp(mContext, 50));
            textView_chu.setTextColor(getResources().getColor(R.color.titleUnSelect));
            textView_chu.setGravity(Gravity.CENTER);
            textView_chu.setLayoutParams(textView_chuLayoutParams);
            linearLayout3.addView(textView_chu);

        }


    }

    /**
     * Builds a fixed-size direction pad: a dip2px(200) square frame, an inner panel dip2px(6)
     * smaller, a centred image, and three rows of labelled keys with ids 100 to 107 over it.
     * TvClick turns each of those ids into the key's label text.
     */
    void popup_3() {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 200), UIUtils.dip2px(mContext, 200));
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 200 - 6), UIUtils.dip2px(mContext, 200 - 6));
        linearLayout1LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 3), 0, 0);
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);

        // A RelativeLayout lets the key rows and the centred image share the same area. The rows
        // are added after the image, so they are drawn over it.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        linearLayout1.addView(relativeLayout);
        ImageView ivDirection = new ImageView(mContext);
        relativeLayout.addView(ivDirection);
        ivDirection.setBackgroundResource(R.drawable.keyboard_direction);
        RelativeLayout.LayoutParams ivDirectionLayoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 104), UIUtils.dip2px(mContext, 104));
        ivDirectionLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivDirection.setLayoutParams(ivDirectionLayoutParams);


        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout2);
        RelativeLayout.LayoutParams linearLayout2LayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
        linearLayout2.setLayoutParams(linearLayout2LayoutParams);
        // Rows are added top to bottom; each helper adds its own horizontal row to linearLayout2.
        popup3_ll1(linearLayout2);
        popup3_ll2(linearLayout2);
        popup3_ll3(linearLayout2);
    }

    /**
     * Top row: three keys with ids 100, 101 and 102, each dip2px(42) square with dip2px(10) gaps
     * between them.
     */
    void popup3_ll1(LinearLayout linearLayout2) {

        //3列
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout2.addView(linearLayout);
        TextView xiben = new TextView(mContext);

        LinearLayout.LayoutParams xibenLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        xiben.setLayoutParams(xibenLayoutParams);
        xiben.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        xiben.setTextSize(UIUtils.px2sp(mContext, 32));
        xiben.getPaint().setFakeBoldText(true);
        xiben.setTextColor(getResources().getColor(R.color.titleUnSelect));
        xiben.setGravity(Gravity.CENTER);
        xiben.setId(100);
        xiben.setText("西北");
        xiben.setOnClickListener(new TvClick());

        TextView bei = new TextView(mContext);
        LinearLayout.LayoutParams beiLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        beiLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        bei.setLayoutParams(beiLayoutParams);
        bei.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        bei.setTextSize(UIUtils.px2sp(mContext, 32));
        bei.getPaint().setFakeBoldText(true);
        bei.setTextColor(getResources().getColor(R.color.titleUnSelect));
        bei.setGravity(Gravity.CENTER);
        bei.setId(101);
        bei.setText("北");
        bei.setOnClickListener(new TvClick());


        TextView dongbei = new TextView(mContext);
        LinearLayout.LayoutParams dongbeiLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        dongbeiLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        dongbei.setLayoutParams(dongbeiLayoutParams);
        dongbei.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        dongbei.setTextSize(UIUtils.px2sp(mContext, 32));
        dongbei.getPaint().setFakeBoldText(true);
        dongbei.setTextColor(getResources().getColor(R.color.titleUnSelect));
        dongbei.setGravity(Gravity.CENTER);
        dongbei.setId(102);
        dongbei.setText("东北");
        dongbei.setOnClickListener(new TvClick());

        linearLayout.addView(xiben);
        linearLayout.addView(bei);
        linearLayout.addView(dongbei);


    }


    /**
     * Middle row: keys 103 and 104 at the ends. The middle view beixi has only layout params, with
     * no text, background or listener, so it reserves the centre slot over the image and does
     * nothing when tapped.
     */
    void popup3_ll2(LinearLayout linearLayout2) {
        //3列
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10), 0, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout2.addView(linearLayout);
        TextView xi = new TextView(mContext);

        LinearLayout.LayoutParams xiLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        xi.setLayoutParams(xiLayoutParams);
        xi.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        xi.setTextSize(UIUtils.px2sp(mContext, 32));
        xi.getPaint().setFakeBoldText(true);
        xi.setTextColor(getResources().getColor(R.color.titleUnSelect));
        xi.setGravity(Gravity.CENTER);
        xi.setId(103);
        xi.setText("西");
        xi.setOnClickListener(new TvClick());


        TextView beixi = new TextView(mContext);
        LinearLayout.LayoutParams beixiLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        beixiLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        beixi.setLayoutParams(beixiLayoutParams);

        TextView dong = new TextView(mContext);
        LinearLayout.LayoutParams dongLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        dongLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        dong.setLayoutParams(dongLayoutParams);
        dong.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        dong.setTextSize(UIUtils.px2sp(mContext, 32));
        dong.getPaint().setFakeBoldText(true);
        dong.setTextColor(getResources().getColor(R.color.titleUnSelect));
        dong.setGravity(Gravity.CENTER);
        dong.setId(104);
        dong.setText("东");
        dong.setOnClickListener(new TvClick());

        linearLayout.addView(xi);
        linearLayout.addView(beixi);
        linearLayout.addView(dong);


    }

    /**
     * Bottom row: keys 105, 106 and 107. Their listeners are attached after all three are set up,
     * which works the same as attaching each one right away.
     */
    void popup3_ll3(LinearLayout linearLayout2) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 10), 0, 0);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        linearLayout2.addView(linearLayout);
        TextView xinan = new TextView(mContext);

        LinearLayout.LayoutParams xinanLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        xinan.setLayoutParams(xinanLayoutParams);
        xinan.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        xinan.setTextSize(UIUtils.px2sp(mContext, 32));
        xinan.getPaint().setFakeBoldText(true);
        xinan.setTextColor(getResources().getColor(R.color.titleUnSelect));
        xinan.setGravity(Gravity.CENTER);
        xinan.setId(105);
        xinan.setText("西南");


        TextView nan = new TextView(mContext);
        LinearLayout.LayoutParams nanLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        nanLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        nan.setLayoutParams(nanLayoutParams);
        nan.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        nan.setTextSize(UIUtils.px2sp(mContext, 32));
        nan.getPaint().setFakeBoldText(true);
        nan.setTextColor(getResources().getColor(R.color.titleUnSelect));
        nan.setGravity(Gravity.CENTER);
        nan.setId(106);
        nan.setText("南");

        TextView dongnan = new TextView(mContext);
        LinearLayout.LayoutParams dongnanLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        dongnanLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        dongnan.setLayoutParams(dongnanLayoutParams);
        dongnan.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        dongnan.setTextSize(UIUtils.px2sp(mContext, 32));
        dongnan.getPaint().setFakeBoldText(true);
        dongnan.setTextColor(getResources().getColor(R.color.titleUnSelect));
        dongnan.setGravity(Gravity.CENTER);
        dongnan.setId(107);
        dongnan.setText("东南");
        xinan.setOnClickListener(new TvClick());

        nan.setOnClickListener(new TvClick());

        dongnan.setOnClickListener(new TvClick());

        linearLayout.addView(xinan);
        linearLayout.addView(nan);
        linearLayout.addView(dongnan);
    }


    /**
     * Builds the expression pad used by board "5": a row of value buttons from nums, an operator
     * row, and a block with brackets, an x key, = and a close key, all handled by Pupop4Click. The
     * frame is fixed at dip2px(266) by dip2px(219), with an inner panel six units smaller each
     * way.
     */
    void popup_4() {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 266), UIUtils.dip2px(mContext, 219));
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 260), UIUtils.dip2px(mContext, 213));
        linearLayout1LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 3), 0, 0);
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);


        // Rows are stacked in call order inside the vertical panel: values, then operators, then
        // the bracket block.
        popup4_ll1(linearLayout1);
        popup4_ll2(linearLayout1);
        popup4_ll3(linearLayout1);
    }

    /**
     * Lays nums out as equal-width buttons across a dip2px(230) row. Button ids are the array
     * indices, and Pupop4Click treats any id below 10 as a value key, so the list must stay at ten
     * entries or fewer to keep clear of the operator ids.
     */
    void popup4_ll1(LinearLayout linearLayout1) {
        // The width per button is dip2px(235) divided by the entry count, minus the dip2px(5) gap.
        // If dip2px(235) is 470 and dip2px(5) is 10, four entries give 470/4 - 10 = 107.5,
        // truncated to 107 pixels.
        float tvWidth = (UIUtils.dip2px(mContext, 235) * 1.0f / nums.length) - UIUtils.dip2px(mContext, 5);
        Log.e(TAG, "popup4_ll1: " + tvWidth + "   " + UIUtils.dip2px(mContext, 42));
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 230),
                UIUtils.dip2px(mContext, 42));
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);

        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        for (int i = 0; i < nums.length; i++) {
            TextView tv = new TextView(mContext);

            tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

            tv.setTextSize(UIUtils.px2sp(mContext, 42));

            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv.setGravity(Gravity.CENTER);
            tv.setId(i);
            linearLayout.addView(tv);
            tv.setOnClickListener(new Pupop4Click());
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    (int) tvWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            tv.setText("" + nums[i]);
            if (i != 0) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
            }
            tv.setLayoutParams(tvLayoutParams);
        }
    }

    /**
     * Per-slot text store keyed by selectID, so each input slot keeps its own content across key
     * presses and across popups.
     */
    Map<Integer, String> map = new HashMap<>();
    /**
     * Prefix on text typed on the symbolNum 2 number pad or chosen in showPopup_intput.
     * TvClick_normal adds its length to the digit limit.
     */
    String normal = "normal_";

    /**
     * Click handler for the type 4 pad. It starts from map's text for selectID, applies the key,
     * and posts SYMBOLINPUT, or SHOWFraction for id 23. It does not write the result back to map,
     * so each press starts again from whatever map holds.
     */
    class Pupop4Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (map.containsKey(selectID)) {
                textContent = map.get(selectID);
            } else {
                textContent = "";
            }
            int id = view.getId();

            // Value keys (ids below 10) append their text only if textContent does not already
            // contain it, so each value is used once: with "3+5", tapping "5" changes nothing. The
            // test is a substring check, so "1" is also refused once "12" is present.
            if (id < 10) {
                String pico = ((TextView) view).getText().toString();
                if ((!textContent.contains(pico))) {
                    textContent = textContent + pico;
                }
            } else {
                switch (view.getId()) {
                    // Ids 10 to 13 replace a trailing operator instead of stacking a second one:
                    // "4+" with x (id 12) becomes "4x", while "4" becomes "4+".
                    case 10:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "+";
                        } else {
                            textContent = textContent + "+";
                        }
                        break;
                    case 11:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "-";
                        } else {
                            textContent = textContent + "-";
                        }
                        break;
                    case 12:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "x";
                        } else {
                            textContent = textContent + "x";
                        }
                        break;
                    case 13:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "÷";
                        } else {
                            textContent = textContent + "÷";
                        }
                        break;
                    // Id 14 drops the last character and does nothing on empty text. Ids 15 to 18
                    // append their bracket with no check.
                    case 14:
                        if (textContent.length() > 0) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                        }
                        break;
                    case 15:
                        textContent = textContent + "(";
                        break;
                    case 16:
                        textContent = textContent + ")";
                        break;
                    case 17:
                        textContent = textContent + "[";
                        break;
                    case 18:
                        textContent = textContent + "]";
                        break;
                    // Id 21 appends "=" and id 22 appends "x", neither with the trailing-operator
                    // check. The tall key with id 19 has no case here, so it posts the text
                    // unchanged.
                    case 21:
                        textContent = textContent + "=";
                        break;
                    case 22:
                        textContent = textContent + "x";
                        break;
                }
            }
            // Posting happens even when the text did not change, so mSymbolTextInterface hears
            // about every key press.
            if (mHandler != null) {
                if (id == 23) {
                    mHandler.sendEmptyMessage(SHOWFraction);
                } else {
                    mHandler.sendEmptyMessage(SYMBOLINPUT);
                }
            }
        }
    }

    /**
     * Operator row: +, -, x and ÷ with ids 10 to 13, then a delete key with id 14.
     */
    void popup4_ll2(LinearLayout linearLayout1) {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 230),
                UIUtils.dip2px(mContext, 42));
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        TextView jia = new TextView(mContext);
        linearLayout.addView(jia);
        jia.setOnClickListener(new Pupop4Click());
        jia.setId(10);
        LinearLayout.LayoutParams jiaLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        jia.setGravity(Gravity.CENTER);
        jia.setText("+");
        jia.setBackgroundResource(R.drawable.border_c6_solid_765240);
        jia.setTextSize(UIUtils.px2sp(mContext, 42));
        jia.setTextColor(getResources().getColor(R.color.titleUnSelect));
        jia.setLayoutParams(jiaLayoutParams);
        // One LayoutParams object is shared by the last four keys of this row, so changing it
        // changes all four; only the first key has its own.
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);

        TextView jian = new TextView(mContext);
        linearLayout.addView(jian);
        jian.setOnClickListener(new Pupop4Click());
        jian.setId(11);
        jian.setGravity(Gravity.CENTER);
        jian.setBackgroundResource(R.drawable.border_c6_solid_765240);
        jian.setTextSize(UIUtils.px2sp(mContext, 42));
        jian.setTextColor(getResources().getColor(R.color.titleUnSelect));
        jian.setText("-");
        jian.setLayoutParams(tvLayoutParams);


        TextView cheng = new TextView(mContext);
        linearLayout.addView(cheng);
        cheng.setOnClickListener(new Pupop4Click());
        cheng.setId(12);
        cheng.setGravity(Gravity.CENTER);
        cheng.setBackgroundResource(R.drawable.border_c6_solid_765240);
        cheng.setTextSize(UIUtils.px2sp(mContext, 42));
        cheng.setTextColor(getResources().getColor(R.color.titleUnSelect));
        cheng.setText("x");
        cheng.setLayoutParams(tvLayoutParams);


        TextView chu = new TextView(mContext);
        linearLayout.addView(chu);
        chu.setOnClickListener(new Pupop4Click());
        chu.setId(13);
        chu.setGravity(Gravity.CENTER);
        chu.setBackgroundResource(R.drawable.border_c6_solid_765240);
        chu.setTextSize(UIUtils.px2sp(mContext, 42));
        chu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        chu.setText("÷");
        chu.setLayoutParams(tvLayoutParams);


        RelativeLayout shanchu = new RelativeLayout(mContext);
        shanchu.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
        linearLayout.addView(shanchu);
        shanchu.setOnClickListener(new Pupop4Click());
        shanchu.setId(14);
        shanchu.setLayoutParams(tvLayoutParams);
        ImageView shanchuIv = new ImageView(mContext);
        shanchu.addView(shanchuIv);
        shanchuIv.setBackgroundResource(R.drawable.delete);
        RelativeLayout.LayoutParams shanchuIvLayoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 18),
                UIUtils.dip2px(mContext, 18));
        shanchuIvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shanchuIv.setLayoutParams(shanchuIvLayoutParams);
    }

    /**
     * Bottom block: a dip2px(183)-wide column with two rows of keys, and beside it a full-height
     * key with id 19 showing a close image.
     */
    void popup4_ll3(LinearLayout linearLayout1) {


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 230),
                UIUtils.dip2px(mContext, 89));
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);


        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout3);
        LinearLayout.LayoutParams linearLayout3LayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 183),
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout3.setLayoutParams(linearLayout3LayoutParams);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        popup4_ll3_1(linearLayout3);
        popup4_ll3_2(linearLayout3);


        RelativeLayout delete = new RelativeLayout(mContext);
        delete.setId(19);
        delete.setOnClickListener(new Pupop4Click());
        linearLayout.addView(delete);
        LinearLayout.LayoutParams deleteLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                LinearLayout.LayoutParams.MATCH_PARENT);
        deleteLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
        delete.setLayoutParams(deleteLayoutParams);
        delete.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
        ImageView deleteIv = new ImageView(mContext);
        RelativeLayout.LayoutParams deleteIvLayoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 18),
                UIUtils.dip2px(mContext, 18));
        delete.addView(deleteIv);
        deleteIv.setBackgroundResource(R.drawable.keyboard_close);
        deleteIvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteIv.setLayoutParams(deleteIvLayoutParams);
    }

    /**
     * Bracket row: ( ) [ ] with ids 15 to 18, which Pupop4Click appends as typed. As in
     * popup4_ll2, the last three keys share one LayoutParams.
     */
    void popup4_ll3_1(LinearLayout linearLayout3) {


        LinearLayout linearLayout3_1 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout3_1);
        linearLayout3_1.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 183),
                UIUtils.dip2px(mContext, 42)));
        TextView leftBracket = new TextView(mContext);
        linearLayout3_1.addView(leftBracket);
        leftBracket.setOnClickListener(new Pupop4Click());
        LinearLayout.LayoutParams leftBracketLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        leftBracket.setGravity(Gravity.CENTER);

        leftBracket.setId(15);
        leftBracket.setText("(");
        leftBracket.setBackgroundResource(R.drawable.border_c6_solid_765240);
        leftBracket.setTextSize(UIUtils.px2sp(mContext, 42));
        leftBracket.setTextColor(getResources().getColor(R.color.titleUnSelect));
        leftBracket.setLayoutParams(leftBracketLayoutParams);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);

        TextView rightBracket = new TextView(mContext);
        linearLayout3_1.addView(rightBracket);
        rightBracket.setOnClickListener(new Pupop4Click());
        rightBracket.setId(16);
        rightBracket.setGravity(Gravity.CENTER);
        rightBracket.setBackgroundResource(R.drawable.border_c6_solid_765240);
        rightBracket.setTextSize(UIUtils.px2sp(mContext, 42));
        rightBracket.setTextColor(getResources().getColor(R.color.titleUnSelect));
        rightBracket.setText(")");
        rightBracket.setLayoutParams(tvLayoutParams);


        TextView leftWrapBracket = new TextView(mContext);
        linearLayout3_1.addView(leftWrapBracket);
        leftWrapBracket.setOnClickListener(new Pupop4Click());
        leftWrapBracket.setId(17);
        leftWrapBracket.setGravity(Gravity.CENTER);
        leftWrapBracket.setBackgroundResource(R.drawable.border_c6_solid_765240);
        leftWrapBracket.setTextSize(UIUtils.px2sp(mContext, 42));
        leftWrapBracket.setTextColor(getResources().getColor(R.color.titleUnSelect));
        leftWrapBracket.setText("[");
        leftWrapBracket.setLayoutParams(tvLayoutParams);

        TextView rightWrapBracket = new TextView(mContext);
        linearLayout3_1.addView(rightWrapBracket);
        rightWrapBracket.setOnClickListener(new Pupop4Click());
        rightWrapBracket.setId(18);
        rightWrapBracket.setGravity(Gravity.CENTER);
        rightWrapBracket.setBackgroundResource(R.drawable.border_c6_solid_765240);
        rightWrapBracket.setTextSize(UIUtils.px2sp(mContext, 42));
        rightWrapBracket.setTextColor(getResources().getColor(R.color.titleUnSelect));
        rightWrapBracket.setText("]");
        rightWrapBracket.setLayoutParams(tvLayoutParams);
    }

    /**
     * Last row: a wide key with id 22 showing an image, which Pupop4Click turns into an appended
     * "x", and a wide = key with id 21.
     */
    void popup4_ll3_2(LinearLayout linearLayout3) {


        LinearLayout linearLayout3_2 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout3_2);
        LinearLayout.LayoutParams linearLayout3_2LayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 183),
                UIUtils.dip2px(mContext, 42));
        linearLayout3_2LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayout3_2.setLayoutParams(linearLayout3_2LayoutParams);
        RelativeLayout baifenhao = new RelativeLayout(mContext);
        baifenhao.setBackgroundResource(R.drawable.border_c6_solid_765240);

        baifenhao.setId(22);

        linearLayout3_2.addView(baifenhao);
        baifenhao.setOnClickListener(new Pupop4Click());
        baifenhao.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 89),
                UIUtils.dip2px(mContext, 42)));


        ImageView baifenhaoIv = new ImageView(mContext);
        baifenhao.addView(baifenhaoIv);
        RelativeLayout.LayoutParams baifenhaoIvLayoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 18),
                UIUtils.dip2px(mContext, 18));
        baifenhaoIvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        baifenhaoIv.setBackgroundResource(R.drawable.keyboard_x);
        baifenhaoIv.setLayoutParams(baifenhaoIvLayoutParams);


        TextView dengyu = new TextView(mContext);
        LinearLayout.LayoutParams dengyuLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 89),
                UIUtils.dip2px(mContext, 42));
        dengyuLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
        linearLayout3_2.addView(dengyu);
        dengyu.setOnClickListener(new Pupop4Click());
        dengyu.setId(21);
        dengyu.setGravity(Gravity.CENTER);
        dengyu.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
        dengyu.setTextSize(UIUtils.px2sp(mContext, 42));
        dengyu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        dengyu.setText("=");
        dengyu.setLayoutParams(dengyuLayoutParams);

    }

    /**
     * Builds the fraction pad. On the left are a numerator box (id 10), a bar and a denominator
     * box (id 11); on the right is a four-row keypad. Pupop7Click collects digits into
     * fenshu_fenzi and fenshu_fenmu and confirms through SHOWFenshu.
     */
    void popup_7() {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 268), ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams allLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        allLayoutParams.setMargins(UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3));
        allLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(allLayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);
        // The left column is dip2px(81) by dip2px(182) and is centred vertically beside the keypad
        // column.
        RelativeLayout linearLayout2 = new RelativeLayout(mContext);

        linearLayout1.addView(linearLayout2);
        LinearLayout.LayoutParams linearLayout2LayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 81),
                UIUtils.dip2px(mContext, 182));
        linearLayout2LayoutParams.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        linearLayout2.setBackgroundResource(R.drawable.border_c9_solid_765240);
        linearLayout2LayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setLayoutParams(linearLayout2LayoutParams);
        popup_7_tv(linearLayout2);

        RelativeLayout linearLayout3 = new RelativeLayout(mContext);
        linearLayout1.addView(linearLayout3);
        LinearLayout.LayoutParams linearLayout3LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3LayoutParams.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 18));
        linearLayout3LayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout3.setLayoutParams(linearLayout3LayoutParams);
        popup_7_tv2(linearLayout3);

    }

    /**
     * Box that receives digits in the fraction pad. It starts as the numerator box, and
     * Pupop7Click switches it when the other box is tapped.
     */
    TextView tv_fenshu;

    void popup_7_tv(RelativeLayout linearLayout2) {


        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout2.addView(linearLayout3);
        RelativeLayout.LayoutParams linearLayout3LayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(linearLayout3LayoutParams);

        // The numerator box starts selected: it gets the highlighted background and becomes
        // tv_fenshu, so the first digits go to the numerator.
        TextView fenzi = new TextView(mContext);
        fenzi.setBackgroundResource(R.drawable.border_w2_c9_b4a096);
        fenzi.setOnClickListener(new Pupop7Click());
        fenzi.setGravity(Gravity.CENTER);
        fenzi.setTextColor(getResources().getColor(R.color.titleUnSelect));
        fenzi.setTextSize(UIUtils.px2sp(mContext, 50));
        fenzi.setId(10);
        tv_fenshu = fenzi;
        linearLayout3.addView(fenzi);
        LinearLayout.LayoutParams fenziLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        fenziLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        fenzi.setLayoutParams(fenziLayoutParams);
        // This dip2px(48) by dip2px(3) view is the bar drawn between the two boxes.
        View view = new View(mContext);
        linearLayout3.addView(view);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                UIUtils.dip2px(mContext, 3));
        viewLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 4), 0, UIUtils.dip2px(mContext, 4));
        view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));

        view.setLayoutParams(viewLayoutParams);

        // The denominator box starts with the plain background; Pupop7Click swaps the two
        // backgrounds when a box is selected.
        TextView fenmu = new TextView(mContext);
        fenmu.setOnClickListener(new Pupop7Click());
        fenmu.setGravity(Gravity.CENTER);
        fenmu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        fenmu.setTextSize(UIUtils.px2sp(mContext, 50));
        fenmu.setId(11);
        fenmu.setBackgroundResource(R.drawable.border_w2_c9_a846453);
        linearLayout3.addView(fenmu);
        LinearLayout.LayoutParams fenmuLayoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 42),
                UIUtils.dip2px(mContext, 42));
        fenmuLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        fenmu.setLayoutParams(fenmuLayoutParams);

    }

    void popup_7_tv2(RelativeLayout linearLayout2) {
        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout2.addView(linearLayout3);
        RelativeLayout.LayoutParams linearLayout3LayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(linearLayout3LayoutParams);

        LinearLayout linearLayout4 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout4);
        popup7_tv(2, linearLayout4);

        LinearLayout linearLayout5 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout5);
        popup7_tv(1, linearLayout5);
        LinearLayout linearLayout6 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout6);
        popup7_tv(0, linearLayout6);
        LinearLayout linearLayout7 = new LinearLayout(mContext);
        linearLayout3.addView(linearLayout7);
        popup7_tv(3, linearLayout7);


    }

    void popup7_tv(int line, LinearLayout linearLayout4) {
        for (int j = 0; j < 3; j++) {
            if (line == 3 && (j == 0 || j == 2)) {//最下面第一、三个为删除和确认
                RelativeLayout deleteRl = new RelativeLayout(mContext);
                linearLayout4.addView(deleteRl);
                deleteRl.setOnClickListener(new Pupop7Click());
                LinearLayout.LayoutParams deleteRlLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                if (j == 0) {
                    deleteRlLayoutParams.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 5), 0, 0);
                    deleteRl.setId(14);
                } else {
                    deleteRlLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 5), 0, 0);
                    deleteRl.setId(25);
                }
                deleteRl.setLayoutParams(deleteRlLayoutParams);

                deleteRl.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
                ImageView shan = new ImageView(mContext);
                deleteRl.addView(shan);
                RelativeLayout.LayoutParams shanLayoutParams = new RelativeLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 18),
                        UIUtils.dip2px(mContext, 18));
                shanLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                shan.setLayoutParams(shanLayoutParams);
                if (j == 0) {

                    shan.setBackgroundResource(R.drawable.delete);
                } else {

                    shan.setBackgroundResource(R.drawable.confirm);

                }
            } else {
                TextView textView = new TextView(mContext);
                linearLayout4.addView(textView);
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                if (line == 2) {
                    if (j != 0) {
                        textViewLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                    }
                } else {
                    if (j == 0) {
                        textViewLayoutParams.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 5), 0, 0);
                    } else {
                        textViewLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 5), 0, 0);
                    }
                }
                textView.setGravity(Gravity.CENTER);
                if (line == 3) {
                    textView.setText("0");
                    textView.setId(0);


                } else {
                    int id = line * 3 + j;
                    textView.setId(id);
                    textView.setText("" + (id + 1));
                }
                textView.setOnClickListener(new Pupop7Click());
                textView.setTextColor(getResources().getColor(R.color.titleUnSelect));

                textView.setBackgroundResource(R.drawable.border_c6_solid_6da299);
                textView.setLayoutParams(textViewLayoutParams);
            }
        }
    }

    /**
     * Click handler for the fraction pad. It edits fenshu_fenzi or fenshu_fenmu depending on which
     * box tv_fenshu is, and shows the result in that box.
     */
    class Pupop7Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() < 10) {
                String num = ((TextView) view).getText().toString();
                // The digit is appended to textContent, and the whole of textContent is then moved
                // into the selected part and cleared: numerator "1" plus "2" gives "12".
                textContent = textContent + num;
                if (tv_fenshu.getId() == 10) {
                    fenshu_fenzi = fenshu_fenzi + textContent;
                    textContent = "";
                    tv_fenshu.setText(fenshu_fenzi);
                } else {
                    fenshu_fenmu = fenshu_fenmu + textContent;
                    textContent = "";
                    tv_fenshu.setText(fenshu_fenmu);
                }
            } else {
                switch (view.getId()) {
                    // Tapping a box makes it the target and gives it the highlighted background.
                    // The other box, found by id through the popup's root view, gets the plain
                    // one, so ids 10 and 11 must be unique in that view tree.
                    case 10:
                        tv_fenshu = (TextView) view;
                        view.setBackgroundResource(R.drawable.border_w2_c9_b4a096);
                        view.getRootView().findViewById(11).setBackgroundResource(R.drawable.border_w2_c9_a846453);

                        break;
                    case 11:
                        tv_fenshu = (TextView) view;
                        view.setBackgroundResource(R.drawable.border_w2_c9_b4a096);
                        view.getRootView().findViewById(10).setBackgroundResource(R.drawable.border_w2_c9_a846453);

                        break;


                    // Delete removes the last character of the selected part only, and does
                    // nothing when that part is empty.
                    case 14:
                        if (tv_fenshu.getId() == 10) {
                            if (fenshu_fenzi.length() > 0) {
                                fenshu_fenzi = fenshu_fenzi.substring(0, fenshu_fenzi.length() - 1);
                            }
                            tv_fenshu.setText(fenshu_fenzi);
                        } else {
                            if (fenshu_fenmu.length() > 0) {
                                fenshu_fenmu = fenshu_fenmu.substring(0, fenshu_fenmu.length() - 1);
                            }
                            tv_fenshu.setText(fenshu_fenmu);
                        }

                        break;

                    case 25://确认
                        // A fraction with an empty denominator is refused with a toast. An empty
                        // numerator is accepted, giving "|4" for denominator 4.
                        if (fenshu_fenmu.equals("")) {
                            ToastUtils.showShort(mContext, "分母不能为空");
                        } else {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(SHOWFenshu);
                            }
                        }
                        break;

                }
            }
        }
    }

    /**
     * Builds a vertical list of text choices from Popup8Content, all the same width so the list
     * lines up. That width is the measured pixel width of the longest entry plus dip2px(30).
     */
    void popup_8() {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1LayoutParams.setMargins(UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3));
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        // 用最长的文字测量按钮宽度
        int[] tvPx = {0};
        // A throwaway TextView, added invisibly to ll_content, supplies the text size the Paint
        // measures at. It stays there until onDestroyView clears ll_content.
        TextView textView = new TextView(mContext);
        ll_content.addView(textView);
        textView.setVisibility(View.INVISIBLE);
        textView.setTextSize(UIUtils.px2sp(mContext, 32));
        textView.setText(Popup8Content[Popup8LargestLength]);
        boolean[] isfirst = {false};

        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        // measureText returns the text's width in pixels at that size. A 180-pixel width plus a
        // dip2px(30) of 60 gives 240-pixel buttons.
        tvPx[0] = (int) paint.measureText(textView.getText().toString());

        for (int i = 0; i < Popup8Content.length; i++) {
            TextView tv = new TextView(mContext);



            tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            linearLayout1.addView(tv);
            tv.setText(Popup8Content[i]);
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    tvPx[0] + UIUtils.dip2px(mContext, 30),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first entry gets dip2px(16) above and later ones dip2px(10); the last also gets
            // dip2px(16) below. A single entry takes the first branch, so it gets no bottom
            // margin.
            if (i == 0) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16), 0);
            } else if (i != Popup8Content.length - 1) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 16), 0);
            } else {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 16), UIUtils.dip2px(mContext, 16));
            }
            tv.setPadding(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 5));

            tv.setLayoutParams(tvLayoutParams);

            // Ids are array indices so Popup8Click can look up the entry directly.
            tv.setId(i);
            tv.setOnClickListener(new Popup8Click());
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Replaces textContent with the chosen entry and posts SYMBOLINPUT; map is not updated.
     */
    class Popup8Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            int id = view.getId();

            textContent = Popup8Content[id];
            if (mHandler != null) {
                mHandler.sendEmptyMessage(SYMBOLINPUT);
            }

        }
    }


    /**
     * Builds three comparison keys in a row centred in a dip2px(225)-wide frame. Each key is a
     * dip2px(45) square with its label text underneath, and Pupop6Click sends the key's own text.
     */
    void popup_6() {
        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 225), ViewGroup.LayoutParams.WRAP_CONTENT);
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);

        JPcontent.setLayoutParams(jp1);//布局三角下方


        RelativeLayout linearLayout = new RelativeLayout(mContext);

        JPcontent.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3));
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        linearLayout.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        RelativeLayout.LayoutParams linearLayout2LayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2LayoutParams.topMargin = UIUtils.dip2px(mContext, 24);
        linearLayout2LayoutParams.bottomMargin = UIUtils.dip2px(mContext, 15);
        linearLayout2LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout2.setLayoutParams(linearLayout2LayoutParams);
        linearLayout.addView(linearLayout2);

        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout2.addView(linearLayout3);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 45), LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);


        // Only the three symbol keys get a listener; the captions below them are plain text.
        TextView datayu = new TextView(mContext);
        datayu.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 45),
                UIUtils.dip2px(mContext, 45)));

        datayu.setBackgroundResource(R.drawable.border_c6_solid_765240);
        datayu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        datayu.setGravity(Gravity.CENTER);
        datayu.setText(">");
        datayu.setTextSize(UIUtils.px2sp(mContext, 50));
        datayu.setOnClickListener(new Pupop6Click());
        linearLayout3.addView(datayu);

        TextView datayuzi = new TextView(mContext);
        LinearLayout.LayoutParams datayuziLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        datayuziLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        datayuziLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 0));
        datayuzi.setLayoutParams(datayuziLayoutParams);
        datayuzi.setGravity(Gravity.CENTER);
        datayuzi.setTextColor(getResources().getColor(R.color.a765240));
        datayuzi.setTextSize(UIUtils.px2sp(mContext, 34));
        datayuzi.setText("大于");
        linearLayout3.addView(datayuzi);

        LinearLayout dengyu1 = new LinearLayout(mContext);
        linearLayout2.addView(dengyu1);
        LinearLayout.LayoutParams dengyu1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dengyu1LayoutParams.setMargins(UIUtils.dip2px(mContext, 21), 0, 0, 0);
        dengyu1.setLayoutParams(dengyu1LayoutParams);
        dengyu1.setOrientation(LinearLayout.VERTICAL);
        TextView dengyu = new TextView(mContext);
        dengyu.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 45),
                UIUtils.dip2px(mContext, 45)));
        dengyu.setBackgroundResource(R.drawable.border_c6_solid_765240);
        dengyu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        dengyu.setGravity(Gravity.CENTER);
        dengyu.setText("=");
        dengyu.setTextSize(UIUtils.px2sp(mContext, 50));
        dengyu.setOnClickListener(new Pupop6Click());
        dengyu1.addView(dengyu);
        TextView dengyuzi = new TextView(mContext);
        LinearLayout.LayoutParams dengyuziLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dengyuziLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        dengyuziLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 0));
        dengyuzi.setLayoutParams(dengyuziLayoutParams);
        dengyuzi.setGravity(Gravity.CENTER);
        dengyuzi.setTextColor(getResources().getColor(R.color.a765240));
        dengyuzi.setTextSize(UIUtils.px2sp(mContext, 34));
        dengyuzi.setText("等于");
        dengyu1.addView(dengyuzi);

        LinearLayout xiaoyu1 = new LinearLayout(mContext);
        linearLayout2.addView(xiaoyu1);
        LinearLayout.LayoutParams xiaoyu1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        xiaoyu1LayoutParams.setMargins(UIUtils.dip2px(mContext, 21), 0, 0, 0);
        xiaoyu1.setLayoutParams(xiaoyu1LayoutParams);
        xiaoyu1.setOrientation(LinearLayout.VERTICAL);

        TextView xiaoyu = new TextView(mContext);
        xiaoyu.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 45),
                UIUtils.dip2px(mContext, 45)));
        xiaoyu.setBackgroundResource(R.drawable.border_c6_solid_765240);
        xiaoyu.setTextColor(getResources().getColor(R.color.titleUnSelect));
        xiaoyu.setGravity(Gravity.CENTER);
        xiaoyu.setText("<");
        xiaoyu.setOnClickListener(new Pupop6Click());
        xiaoyu.setTextSize(UIUtils.px2sp(mContext, 50));
        xiaoyu1.addView(xiaoyu);
        TextView xiaoyuzi = new TextView(mContext);
        LinearLayout.LayoutParams xiaoyuziLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        xiaoyuziLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        xiaoyuziLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 0));
        xiaoyuzi.setLayoutParams(xiaoyuziLayoutParams);
        xiaoyuzi.setGravity(Gravity.CENTER);
        xiaoyuzi.setTextColor(getResources().getColor(R.color.a765240));
        xiaoyuzi.setTextSize(UIUtils.px2sp(mContext, 34));
        xiaoyuzi.setText("小于");
        xiaoyu1.addView(xiaoyuzi);


    }

    /**
     * Sends the tapped key's text, ">", "=" or "<", as the whole of textContent. map is not
     * updated.
     */
    class Pupop6Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String tv = ((TextView) view).getText().toString();
            textContent = tv;
            if (mHandler != null)
                mHandler.sendEmptyMessage(SYMBOLINPUT);
        }
    }


    /**
     * Builds the full expression pad: a 5-by-5 grid of brackets, digits, operators, %, =, decimal
     * point and special keys, all handled by Pupop5Click. symbol_num changes only the id of the x
     * key in the last row.
     */
    void popup_5(int symbol_num) {

        JPcontent.setBackgroundResource(R.drawable.border_c12_solid_765240);
        RelativeLayout.LayoutParams jp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 266), UIUtils.dip2px(mContext, 271));
        jp1.setMargins(0, UIUtils.dip2px(mContext, 0), 0, 0);
        jp1.addRule(RelativeLayout.BELOW, R.id.jianpansanjiao);
        JPcontent.setLayoutParams(jp1);//布局三角下方

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        JPcontent.addView(linearLayout1);
        LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 260), UIUtils.dip2px(mContext, 265));
        linearLayout1LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 3), 0, 0);
        linearLayout1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setBackgroundResource(R.drawable.border_c12_solid_f7e7d2);

        // Rows from top to bottom: brackets and delete; 7 8 9 + -; 4 5 6 x ÷; 1 2 3 % =; then 0,
        // point and the special keys.
        Popup5_ll1(linearLayout1);
        Popup5_ll2(linearLayout1);
        Popup5_ll3(linearLayout1);
        Popup5_ll4(linearLayout1);
        Popup5_ll5(linearLayout1, symbol_num);
    }

    void Popup5_ll1(LinearLayout linearLayout1) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        // Four bracket keys with ids 15 to 18, then a red delete key with id 14, built as a
        // RelativeLayout holding an icon.
        for (int i = 0; i < 5; i++) {
            if (i != 4) {
                TextView tv = new TextView(mContext);
                linearLayout.addView(tv);

                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                tv.setTextSize(UIUtils.px2sp(mContext, 42));
                if (i != 0) {
                    tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                    if (i == 1) {
                        tv.setText(")");
                        tv.setId(16);
                    } else if (i == 2) {
                        tv.setText("[");
                        tv.setId(17);
                    } else if (i == 3) {
                        tv.setText("]");
                        tv.setId(18);
                    }
                } else {
                    tv.setText("(");
                    tv.setId(15);
                }
                tv.setOnClickListener(new Pupop5Click());
                tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                tv.setGravity(Gravity.CENTER);
                tv.setTag(tag);
                tag++;
                tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                tv.setLayoutParams(tvLayoutParams);

            } else {

                RelativeLayout rlshan = new RelativeLayout(mContext);
                rlshan.setTag(tag);
                tag++;
                linearLayout.addView(rlshan);
                rlshan.setId(14);
                rlshan.setOnClickListener(new Pupop5Click());
                LinearLayout.LayoutParams rlshanLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                rlshanLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                rlshan.setLayoutParams(rlshanLayoutParams);
                rlshan.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
                ImageView iv = new ImageView(mContext);
                rlshan.addView(iv);
                RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 18),
                        UIUtils.dip2px(mContext, 18));
                ivLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv.setLayoutParams(ivLayoutParams);
                iv.setBackgroundResource(R.drawable.delete);
            }
        }


    }

    /**
     * Row 7, 8, 9, +, -. Digit keys use their digit as id so Pupop5Click can treat ids below 10 as
     * text to append; + and - use 10 and 11.
     */
    void Popup5_ll2(LinearLayout linearLayout1) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        for (int i = 0; i < 5; i++) {
            TextView tv = new TextView(mContext);
            linearLayout.addView(tv);

            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 42),
                    UIUtils.dip2px(mContext, 42));
            tv.setTextSize(UIUtils.px2sp(mContext, 42));
            if (i != 0) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                if (i == 1) {
                    tv.setText("8");
                    tv.setId(8);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 2) {
                    tv.setText("9");
                    tv.setId(9);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 3) {
                    tv.setText("+");
                    tv.setId(10);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                } else if (i == 4) {
                    tv.setText("-");
                    tv.setId(11);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                }
            } else {
                tv.setText("7");
                tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                tv.setId(7);

            }
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new Pupop5Click());
            tv.setTag(tag);
            tag++;
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv.setLayoutParams(tvLayoutParams);

        }

    }


    /**
     * Row 4, 5, 6, x, ÷ with ids 4, 5, 6, 12 and 13.
     */
    void Popup5_ll3(LinearLayout linearLayout1) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        for (int i = 0; i < 5; i++) {
            TextView tv = new TextView(mContext);
            linearLayout.addView(tv);

            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 42),
                    UIUtils.dip2px(mContext, 42));
            tv.setTextSize(UIUtils.px2sp(mContext, 42));
            if (i != 0) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                if (i == 1) {
                    tv.setText("5");
                    tv.setId(5);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 2) {
                    tv.setText("6");
                    tv.setId(6);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 3) {
                    tv.setText("x");
                    tv.setId(12);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                } else if (i == 4) {
                    tv.setText("÷");
                    tv.setId(13);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                }
            } else {
                tv.setText("4");
                tv.setId(4);
                tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);
            }
            tv.setOnClickListener(new Pupop5Click());
            tv.setGravity(Gravity.CENTER);
            tv.setTag(tag);
            tag++;
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv.setLayoutParams(tvLayoutParams);

        }
    }


    /**
     * Row 1, 2, 3, %, = with ids 1, 2, 3, 19 and 20; the = key gets the red background.
     */
    void Popup5_ll4(LinearLayout linearLayout1) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        for (int i = 0; i < 5; i++) {
            TextView tv = new TextView(mContext);
            linearLayout.addView(tv);
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(mContext, 42),
                    UIUtils.dip2px(mContext, 42));
            tv.setTextSize(UIUtils.px2sp(mContext, 42));
            if (i != 0) {
                tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                if (i == 1) {
                    tv.setText("2");
                    tv.setId(2);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 2) {
                    tv.setText("3");
                    tv.setId(3);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                } else if (i == 3) {
                    tv.setText("%");
                    tv.setId(19);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_765240);

                } else if (i == 4) {
                    tv.setText("=");
                    tv.setId(20);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);

                }
            } else {
                tv.setText("1");
                tv.setId(1);
                tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

            }
            tv.setOnClickListener(new Pupop5Click());
            tv.setGravity(Gravity.CENTER);
            tv.setTag(tag);
            tag++;
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv.setLayoutParams(tvLayoutParams);

        }
    }


    /**
     * Key into map for the current input slot. Every keypad listener reads and writes map through
     * it, so changing it switches which slot gets edited.
     */
    int selectID;

    /**
     * Shows pw next to v in two passes. The first show places it using the old popwidth so the
     * content can lay out. Once layout finishes, the real size is read and the window is
     * dismissed, then shown again below v (boardDierction "1") or above it. After that second
     * layout the arrow is moved to point at v.
     */
    void Popup_show(final View v, final int[] location) {

        // location is filled in place, so the caller's array also receives v's screen position.
        v.getLocationOnScreen(location);
        pw.showAtLocation(ll_content, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1]);
        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each listener removes itself first so it runs once per call; otherwise every
                // later layout would dismiss and reshow the window again.
                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                popwidth = pw.getContentView().getMeasuredWidth() / 2;
                popheight = pw.getContentView().getMeasuredHeight();
                pw.dismiss();
                // "1" puts the window's top at v's bottom edge. Any other value puts the window's
                // bottom at v's top, using the full measured height.
                if (boardDierction.equals("1")) {
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + v.getMeasuredHeight());
                } else {
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] - popheight);
                }

                popupview.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int popLocation[] = {0, 0};
                                popupview.getLocationOnScreen(popLocation);
                                // The arrow margin is v's left minus the window's left, plus
                                // dip2px(10). With v at x 300 and the window at x 180, that is 120
                                // plus dip2px(10). The raw 10 is used only when mContext is
                                // already null.
                                int m = 10;
                                if (mContext != null) {
                                    m = UIUtils.dip2px(mContext, 10);
                                }
                                ChangeSanjiao((location[0] - popLocation[0] + m));
                            }
                        });
            }
        });


    }

    /**
     * Placement used by Popup_show: "1", the default, shows the window below the anchor, and any
     * other value shows it above.
     */
    String boardDierction = "1";//混合数据

    /**
     * 创建键盘弹出框
     *
     * @param name 键盘类型
     */
    void showPopups(String name, View v) {

        // Maps board names "1" to "8" onto a keypad type and symbolNum; boards "5" and "8" take
        // their key texts from boardValue. Any other name builds nothing, and the code below then
        // works on whatever pw already holds.
        switch (name) {
            case "1":

                // 整数加减没有运算符
                showPopup(2, 1, POPUP_UP);
                break;
            case "2":

                // 四则运算没有运算符
                showPopup(1, 1, POPUP_UP);
                break;
            case "3":
                // 整数乘除法
                showPopup(2, 2, POPUP_UP);
                break;
            case "4":
                // 方向
                showPopup(3,1,POPUP_UP);
                break;
            case "5":
                // 运算符: its value keys are boardValue's comma-separated entries, as board 8's are
                showPopup4(4, 1, POPUP_UP, boardValue.split(","));
                break;
            case "6":
                // 整式化简
                showPopup(5, 1, POPUP_UP);
                break;
            case "7":
                // 大小比较
                showPopup(6, 1, POPUP_UP);
                break;
            case "8":
                showPopup8(8, 2, POPUP_UP, boardValue.split(","));
                break;

        }
        int location[] = {0, 0};
        v.getLocationOnScreen(location);
        // measure(0, 0) measures with no size limits, so the content reports its natural size
        // before the window is shown and popwidth can be computed up front.
        pw.getContentView().measure(0, 0);
        popwidth = pw.getContentView().getMeasuredWidth() / 2;
        Log.e(TAG, "showPopups: " + popwidth);
        // Centres the window on v, just below it. v at x 500 with width 80 and a 300-pixel-wide
        // content gives 500 + 40 - 150 = 390.
        pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] + (v.getWidth() / 2 - popwidth), location[1] + v.getHeight());
        // For v at x 40 with width 80 and popwidth 150, the centred x is -70, and the arrow margin
        // becomes v's centre, 80. Otherwise the margin is popwidth, which is v's centre measured
        // from the window's left edge; in both cases the arrow's left edge lines up with v's
        // centre.
        if (location[0] < popwidth) {
            ChangeSanjiao(location[0] + v.getWidth() / 2);
        } else {
            ChangeSanjiao(popwidth);
        }
        // Every dismissal, from an outside tap, a close key or SHOWFenshu, is reported to
        // mPopupWindowDismis without a null check. setPopupDismiss must therefore be called before
        // the first dismissal.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowDismis.dismiss();
            }
        });
    }

    /**
     * Last row: 0 (id 0), point (id 21), an x key, a fraction key (id 23) and a red close key (id
     * 24). The x key gets id 25 when symbol_num is 3, so Pupop5Click appends "X". Otherwise it
     * gets id 22, which makes Pupop5Click post SHOWX.
     */
    void Popup5_ll5(LinearLayout linearLayout1, int symbol_num) {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout1.addView(linearLayout);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 18));
        linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);


        for (int i = 0; i < 5; i++) {
            if (i == 0 || i == 1) {

                TextView tv = new TextView(mContext);
                linearLayout.addView(tv);

                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                tv.setTextSize(UIUtils.px2sp(mContext, 42));
                if (i != 0) {
                    tvLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                    if (i == 1) {
                        tv.setId(21);
                        tv.setText(".");
                    }
                } else {
                    tv.setId(0);
                    tv.setText("0");
                }
                tv.setBackgroundResource(R.drawable.border_c6_solid_6da299);

                tv.setGravity(Gravity.CENTER);
                tv.setTag(tag);
                tv.setOnClickListener(new Pupop5Click());
                tag++;
                tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                tv.setLayoutParams(tvLayoutParams);

            } else {
                RelativeLayout rl = new RelativeLayout(mContext);
                rl.setTag(tag);
                tag++;
                linearLayout.addView(rl);
                rl.setOnClickListener(new Pupop5Click());
                LinearLayout.LayoutParams rlLayoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42),
                        UIUtils.dip2px(mContext, 42));
                rlLayoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                rl.setLayoutParams(rlLayoutParams);
                ImageView iv = new ImageView(mContext);
                rl.addView(iv);
                RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 18),
                        UIUtils.dip2px(mContext, 18));
                ivLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv.setLayoutParams(ivLayoutParams);
                if (i == 2) {
                    if (symbol_num == 3) {
                        rl.setId(25);
                    }else{
                        rl.setId(22);
                    }
                    rl.setBackgroundResource(R.drawable.border_c6_solid_765240);
                    iv.setBackgroundResource(R.drawable.keyboard_x);

                } else if (i == 3) {
                    rl.setId(23);
                    rl.setBackgroundResource(R.drawable.border_c6_solid_765240);
                    iv.setBackgroundResource(R.drawable.keyboard_fraction);


                } else if (i == 4) {
                    rl.setId(24);
                    rl.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
                    iv.setBackgroundResource(R.drawable.keyboard_close);

                }
            }
        }
    }

    /**
     * Click handler for the type 5 pad. It loads the slot's text from map, applies the key, saves
     * the result under selectID, and then posts the message the key calls for.
     */
    class Pupop5Click implements View.OnClickListener {

        @Override
        public void onClick(final View view) {

            if (map.containsKey(selectID)) {
                textContent = map.get(selectID);
            } else {
                textContent = "";
            }
            // Despite its name this local holds the view id; the tag field is not involved.
            int tag = view.getId();
            // Ids below 10 are digit keys and append their text, so "12" plus 3 gives "123"; no
            // length limit applies on this pad.
            if (tag < 10) {
                String num = ((TextView) view).getText().toString();
                textContent = textContent + num;
            } else {
                switch (view.getId()) {
                    // Ids 10 to 13 replace a trailing operator: "7-" with + gives "7+", and "7"
                    // with + gives "7+" as well.
                    case 10:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "+";
                        } else {
                            textContent = textContent + "+";
                        }
                        break;
                    case 11:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "-";
                        } else {
                            textContent = textContent + "-";
                        }
                        break;
                    case 12:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "x";
                        } else {
                            textContent = textContent + "x";
                        }
                        break;
                    case 13:
                        if (textContent.endsWith("+") || textContent.endsWith("-") || textContent
                                .endsWith("x") || textContent.endsWith("÷")) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                            textContent = textContent + "÷";
                        } else {
                            textContent = textContent + "÷";
                        }
                        break;
                    case 14:
                        if (textContent.length() > 0) {
                            textContent = textContent.substring(0, textContent.length() - 1);
                        }
                        break;
                    case 15:
                        textContent = textContent + "(";
                        break;
                    case 16:
                        textContent = textContent + ")";
                        break;
                    case 17:
                        textContent = textContent + "[";
                        break;
                    case 18:
                        textContent = textContent + "]";
                        break;
                    case 19:
                        textContent = textContent + "%";
                        break;
                    case 20:
                        textContent = textContent + "=";
                        break;
                    case 21:
                        textContent = textContent + ".";
                        break;
                    // Id 22 leaves the text as it is; its effect comes from the SHOWX message
                    // posted below.
                    case 22:

                        textContent = "" +textContent;
                        break;
                    // Id 23 changes nothing here. It posts SHOWFraction below, which clears
                    // textContent and both fraction parts, while map keeps the saved text.
                    case 23:
                        break;
                    // Close dismisses pw, which also fires the dismiss listener if showPopups set
                    // one. The text is still saved and SYMBOLINPUT is still posted.
                    case 24:
                        pw.dismiss();
                        break;
                    case 25:
                        textContent = textContent + "X";

                        break;
                }
            }
            // Saved before posting, so the messages that clear textContent (SHOWX and
            // SHOWFraction) do not lose the slot's text.
            map.put(selectID, textContent);
            if (mHandler != null) {
                if (tag == 23) {
                    mHandler.sendEmptyMessage(SHOWFraction);
                } else if (tag == 22) {
                    mHandler.sendEmptyMessage(SHOWX);
                } else if (tag == 14 && type == 5 && symbolNum == 1) {
                    mHandler.sendEmptyMessage(Shanchu);
                } else {
                    mHandler.sendEmptyMessage(SYMBOLINPUT);
                }
            }
        }
    }

    /**
     * Told when pw is dismissed, through the listener that showPopups installs.
     */
    PopupWindowDismis mPopupWindowDismis;

    void setPopupDismiss(PopupWindowDismis dismiss) {
        mPopupWindowDismis = dismiss;
    }

    void setSymbolTextInterface(SymbolTextInterface symbolTextInterface) {
        mSymbolTextInterface = symbolTextInterface;
    }

    /**
     * Receives every string the keypads produce, by way of mHandler. handleMessage calls it
     * without a null check, so set it before any key is pressed.
     */
    SymbolTextInterface mSymbolTextInterface;


    String textContent1 = "";
    String textContent2 = "";
    String textContent3 = "";
    String textContent4 = "";
    String textContent5 = "";
    String textContent6 = "";
    String textContent7 = "";


    /**
     * Click handler for the plain number pad, the operator pad and the direction pad. Digits
     * append up to NumCount characters, operator and direction keys replace the whole text, and
     * the result is saved to map under selectID.
     */
    class TvClick implements View.OnClickListener {

        @Override
        public void onClick(final View view) {

            if (map.containsKey(selectID)) {
                textContent = map.get(selectID);
            } else {
                textContent = "";
            }
            int tag = view.getId();
            switch (tag) {
                // With NumCount 2, "4" then "7" gives "47"; a third digit is ignored and no
                // message is posted. The limit counts every character, so an operator already in
                // the text takes one of the two places.
                case 0:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "0";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }

                    break;
                case 1:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "1";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 2:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "2";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 3:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "3";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 4:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "4";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 5:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "5";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 6:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "6";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 7:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "7";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 8:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "8";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 9:
                    if (textContent.length() < NumCount) {
                        textContent = textContent + "9";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                // Close dismisses the window and resends the unchanged text.
                case 10:
                    pw.dismiss();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                // Delete posts only when a character was actually removed.
                case 11:
                    if (textContent.length() > 0) {
                        textContent = textContent.substring(0, textContent.length() - 1);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                // Operator keys from popup_2 replace the text rather than append: "47" becomes
                // "+".
                case 12:
                    textContent = "+";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 13:
                    textContent = "-";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 14:
                    textContent = "x";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 15:
                    textContent = "÷";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;

                // Direction keys from popup_3 replace the text with the key's label.
                case 100:
                    textContent = "西北";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 101:
                    textContent = "北";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 102:
                    textContent = "东北";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 103:
                    textContent = "西";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 104:
                    textContent = "东";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 105:
                    textContent = "西南";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 106:
                    textContent = "南";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 107:
                    textContent = "东南";
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;

            }
            // Saved even when nothing changed, so a slot with no entry holds an empty string after
            // any key press.
            map.put(selectID, textContent);
        }
    }

    /**
     * Number-pad handler used when symbolNum is 2. Its text always starts with the "normal_"
     * prefix: a new slot starts as "normal_", digits are limited to NumCount beyond the prefix,
     * and delete never cuts into it.
     */
    class TvClick_normal implements View.OnClickListener {

        @Override
        public void onClick(final View view) {

            if (map.containsKey(selectID)) {
                textContent = map.get(selectID);
            } else {
                textContent = normal;
            }
            switch (view.getId()) {
                case 0:
                    // The limit adds the prefix length. With NumCount 2 and the seven-character
                    // prefix, "normal_47" is nine characters long and accepts no more digits.
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "0";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }

                    break;
                case 1:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "1";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 2:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "2";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 3:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "3";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 4:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "4";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }

                    break;
                case 5:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "5";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }

                    break;
                case 6:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "6";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 7:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "7";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 8:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "8";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 9:
                    if (textContent.length() < NumCount + normal.length()) {
                        textContent = textContent + "9";
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
                case 10:
                    pw.dismiss();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(SYMBOLINPUT);
                    }
                    break;
                case 11:
                    // Stops at the prefix, so "normal_" cannot be shortened and nothing is posted.
                    if (textContent.length() > normal.length()) {
                        textContent = textContent.substring(0, textContent.length() - 1);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(SYMBOLINPUT);
                        }
                    }
                    break;
            }
            // A new slot is saved as "normal_" even when only close was pressed.
            map.put(selectID, textContent);
        }
    }

    /**
     * Maximum number of characters TvClick accepts, and the number of digits beyond the "normal_"
     * prefix that TvClick_normal accepts.
     */
    int NumCount = 2;




    void KeyBoard_full() {
    }//键盘达到满格


    public void setReWriteInterface(ShuxieReWriteInterface reWriteInterface) {

    }

    /**
     * 键盘状态改变
     */
    ChangeBtnStatusInterface mChangeBtnStatusInterface;

    public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface inf) {

        mChangeBtnStatusInterface = inf;
    }

    ChangeBtnStatusInterface2 mChangeBtnStatusInterface2;

    public void setChangeBtnStatusInterfave2(ChangeBtnStatusInterface2 inf) {

        mChangeBtnStatusInterface2 = inf;
    }

    /**
     * Numerator and denominator typed on the fraction pad. SHOWFenshu sends them as
     * "numerator|denominator" and clears both; SHOWFraction also clears them.
     */
    String fenshu_fenzi = "";
    String fenshu_fenmu = "";
}
