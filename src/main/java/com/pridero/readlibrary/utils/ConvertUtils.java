/*
 * Static helpers that convert dp to pixels, measure text and the top bar, detect large screens,
 * and save or read reading progress in the chengji store. saveCJProess writes two records. One is
 * the user's book list under kwdw+key with uid 0, holding a value, "@8@" and JSON with "canlist"
 * and "data". The other is per lesson under kwdw+grade+key, keyed by the lesson id, holding the
 * score and the pager positions. getCJProess reads that second record back.
 */
package com.pridero.readlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils {

    /**
     * The key includes the user id and is fixed when the class loads, so progress records are kept
     * per user.
     */
    public static final String key="_UID_"+ ProjectInfo.getUserId();
    public static final String kwdw="kwdw";
    public static final String finish="kwdw_finish";
    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives (int)(27.5+0.5) = 28.
     */
    public static int dp2px(float dip){
        DisplayMetrics metrics = MyApplication.mContext.getResources().getDisplayMetrics();
        final float scale=metrics.density;
        int px= (int) (dip*scale+0.5f);
        return px;
    }

    public static int dip2px(Context mContext,float dip){
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final float scale=metrics.density;
        int px= (int) (dip*scale+0.5f);
        return px;
    }

    //获取需要占屏幕的宽高
    public static int[] caleText(float textSize, String string){
        int[] size=new int[2];
        Paint paint=new Paint();
        paint.setTextSize(textSize);
        Rect bounds=new Rect();
        paint.getTextBounds(string,0,string.length(),bounds);
        size[0]=bounds.width();
        size[1]=bounds.height();
        return size;
    }

    public static int getFontHeight(float fontSize){
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height runs from the font's top to its descent, rounded up, plus 2 pixels.
        int ceil=(int) Math.ceil(fm.descent - fm.top)+2;
        return ceil;
    }
    //根据手机屏幕的宽度和字体大小，计算每行有多少个字
    public static int caleWord(Activity activity,float textSize,int juli,String string){
        int words=0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth()-juli;
        LogText.d("屏幕宽度:"+display.getWidth()+"   边框距离："+juli+"  字体大小："+textSize);
        // For a screen width of 1080, juli 80 and a sample string 40 px wide: (1080-80)/40 = 25
        // characters per line.
        words=width/caleText(dp2px(textSize),string)[0];// 即一行显示几个字不能超过这个数字；
        return words;
    }
    //计算可以显示几行
    public static int caleLines(Activity activity,float textSize,int juli,String string){
        int lines=0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int height = display.getHeight()-juli;
        LogText.d("屏幕高度:"+display.getHeight()+"   边框距离："+juli+"  字体大小："+textSize);
        // Here textSize is used as pixels directly. Example: (1920-120)/45 px gives 40 lines.
        lines=height/caleText(textSize,string)[1];
        return lines;
    }

    //获取topView的高度
    public static int topHeight(Context mContext){
        int statusHeight= StatusBarCompat.getStatusBarHeight(mContext);
        // The top layout is measured with no size limits, and the status bar height is added to
        // it.
        View topView=View.inflate(mContext, R.layout.activity_top_text,null);
        int widthMeasureSpec= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topView.measure(widthMeasureSpec,heightMeasureSpec);
        int heightres=topView.getMeasuredHeight()+statusHeight;
        return heightres;
    }

    public static final int TYPE_TEST_EN=1;
    public static final int TYPE_TEST_CN=0;

    //判断当前设备是手机还是平板
    /**
     * 是否为平板设备
     *
     * @return true:平板设备；false:手机设备
     */
    public static boolean isPad(Context context) {
        // Large and xlarge screen layouts both count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 切换课程的时候，判断这节课之前是否已经保存过，如果已保存则更新；
     * 成绩库中为每一本课程保存了最新的学习的章节目
     */
    public static void saveCJProess(DuwuMuluBean.DuwuMuluChild child,int vpCurr,int vpChildCurr,float chengji){
        if (child==null){
            return;
        }
        try {
            // The per-grade progress row for this lesson is removed first when the new value is 0
            // or not above the stored one, so the addCJ below stores the new position either way.
            deleteChengjiCidUid(kwdw+child.getGrade()+key, child.getId(),chengji);
            chengji chengji1=new chengji(SdCardInfo.getInstance().sdCardsList);
            chengji.cj_u_INFO cj = chengji1.getCJ(kwdw + key, 0);
            StringBuffer sb=new StringBuffer();
            sb.append("@8@{");
            float prevValues=0;
            List<DuwuMuluBean.DuwuMuluChild> bookList=new ArrayList<>();
            String canlist="";
            // If a book list exists, the previous value, canlist and data list are restored; if
            // parsing fails, the list stays empty.
            if (cj!=null){
                try {
                    prevValues = cj.value;
                    JSONObject jsonObject=new JSONObject(cj.info);
                    canlist=jsonObject.optString("canlist");
                    String data=jsonObject.optString("data");
                    List<DuwuMuluBean.DuwuMuluChild> childList = DuwuMuluBean.jsonDataChild(data);
                    bookList.addAll(childList);
                }catch (Exception e){}
            }
            // preSize is compared with the final list size to decide whether the stored value is
            // raised.
            int preSize=bookList.size();
            child.setSaveTime(DateUtils.getTodayDateTime());
            String id=child.getType()+kwdw+child.getGrade()+child.getId();
            // The id combines type, "kwdw", grade and id. Matching compares whole entries of the
            // comma list.
            if (!(","+canlist+",").contains(","+id+",")){
                // A new lesson goes to the front. Type 1, grade 3 and id 5 give "1kwdw35", so
                // canlist "1kwdw31" becomes "1kwdw31,1kwdw35".
                bookList.add(0,child);
                if (!TextUtils.isEmpty(canlist)){
                    canlist+=","+id;
                }else canlist+=id;
            }else {
                // A known lesson gets the new save time and moves to the front, and the old list
                // record is deleted. Lowering preSize makes the check below add 0.001 to the reset
                // value. With 3 books, preSize goes 3 to 2 against size 3, so the value becomes
                // 0.001.
                for (int i = 0; i < bookList.size(); i++) {
                    DuwuMuluBean.DuwuMuluChild muluChild = bookList.get(i);
                    if (child.getType()==muluChild.getType()&&child.getGrade()==muluChild.getGrade()&&child.getId().equals(muluChild.getId())){
                        muluChild.setSaveTime(child.getSaveTime());
                        chengji1.deleteCJCID(kwdw+key);
                        preSize--;
                        bookList.remove(muluChild);
                        bookList.add(0,muluChild);
                        prevValues=0;
                        break;
                    }
                }
            }
            sb.append("\"canlist\":"+"\""+canlist+"\"").append(",");
            String json = new Gson().toJson(bookList);
            sb.append("\"data\":").append(json);
            sb.append("}");
            if (preSize<bookList.size()){
                // Each new book raises the value by 0.001, for example from 0.004 to 0.005.
                prevValues+=0.001;
            }
            String data=prevValues + sb.toString();
            chengji1.addCJ(kwdw + key, 0, data);
            StringBuffer sb2=new StringBuffer();
            sb2.append("\"vpCurr\":"+vpCurr+",");
            sb2.append("\"vpChildCurr\":"+vpChildCurr);
            // The per-lesson record holds the score, then "@8@", then the two pager positions that
            // getCJProess reads.
            String data1=chengji + "@8@{"+sb2.toString()+"}";
            chengji1.addCJ(kwdw+child.getGrade() + key, Integer.parseInt(child.getId()), data1);
            // The finish event is posted only after both records are written.
            EventBus.getDefault().post(finish);
        }catch (Exception e){
            // Only a "write failed" error shows the disk dialog; other failures are ignored.
            if ("write failed".equals(e.getMessage())){
                DialogUtil.dialogDiskError();
            }
        }
    }

    //重新打开独误的时候判断数据库是否有源数据

    public static int[] getCJProess(DuwuMuluBean.DuwuMuluChild child){
        // Returns {0,0} for a null child, a missing record or unparsable info; optInt also gives 0
        // for a missing key.
        int[] vpCurr_vpChildCurr=new int[2];
        if (child==null){
            return vpCurr_vpChildCurr;
        }
        chengji chengji1=new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO cj = chengji1.getCJ(kwdw + child.getGrade() + key, Integer.parseInt(child.getId()));
        if (cj!=null){
            try {
                JSONObject jsonObject = new JSONObject(cj.info);
                vpCurr_vpChildCurr[0]= jsonObject.optInt("vpCurr");
                vpCurr_vpChildCurr[1]= jsonObject.optInt("vpChildCurr");
            } catch (JSONException e) {
            }
        }
        return vpCurr_vpChildCurr;
    }

    /**
     * Returns true only when a stored record was found and deleted.
     */
    public static boolean deleteChengjiCidUid(String cid, String uid,float values){
        chengji chengji = new chengji(SdCardInfo.getInstance().sdCardsList);
        boolean isDelete=false;
        chengji.cj_u_INFO cj = chengji.getCJ(cid, Integer.parseInt(uid));
        if (cj!=null){
            // Deletes when values is 0 or does not exceed the stored value, so a following addCJ,
            // which keeps a higher stored value, stores the lower one too.
            if (values==0){
                isDelete=true;
                chengji.deleteCJCIDandUID(cid,Integer.parseInt(uid));
            }else if (values<=cj.value){
                isDelete=true;
                chengji.deleteCJCIDandUID(cid,Integer.parseInt(uid));
            }
        }
        return isDelete;
    }
}
