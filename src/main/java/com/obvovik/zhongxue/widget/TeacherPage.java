/*
 * Builds a one-pager of teacher cards inside a ViewPager, one horizontal card for each map in the
 * list. In each map, key 3 holds the avatar image URL, key 0 the text under the avatar, key 1 the
 * text in an orange badge and key 2 the text below it. Avatars come from a URL-keyed
 * soft-reference memory cache, or else from a background download task that fills that cache.
 * Calling setGrade discards every card and the old pager, then builds both again from the new
 * list.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.adapter.TeacherAdapter;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherPage extends LinearLayout {
    Context mContext;
    List<View> views = new ArrayList<>();
    List<Map<Integer, String>> lst;
    List<BitmapWorkerTask> lst_Bit = new ArrayList<>();
    /**
     * Bitmaps by URL, held through SoftReference so the runtime may reclaim them under memory
     * pressure; an entry can therefore return a null bitmap.
     */
    Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();
    /**
     * URLs for which a download was started during the current build, cleared each time Data runs.
     */
    Map<String, String> imageCache_1 = new HashMap<>();

    public TeacherPage(Context context, List<Map<Integer, String>> lst) {
        super(context);
        mContext = context;
        this.lst = lst;
        Data();
    }

    /**
     * Rebuilds the whole page from the new list.
     */
    public void setGrade(List<Map<Integer, String>> lst) {
        this.lst = lst;
        Data();
    }

    void Data() {
        // removeAllViews also removes the previous ViewPager, so InitView can add a fresh one
        // without stacking pagers.
        views.clear();
        removeAllViews();
        imageCache_1.clear();
        for (int i = 0; i < lst.size(); i++) {
            LinearLayout iv = new LinearLayout(mContext);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setOrientation(LinearLayout.HORIZONTAL);
            views.add(iv);
            LinearLayout layout_1 = new LinearLayout(mContext);
            layout_1.setOrientation(LinearLayout.VERTICAL);
            iv.addView(layout_1);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = UIUtils.dip2px(mContext, 18);
            layout_1.setLayoutParams(lp);

            ImageViewPlus tv_1 = new ImageViewPlus(mContext);
            LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,
                    75), UIUtils.dip2px(mContext, 75));
            lp_1.gravity = Gravity.CENTER_HORIZONTAL;
            tv_1.setLayoutParams(lp_1);
            layout_1.addView(tv_1);

            // Only the first entry with a URL that needs downloading gets the task; a later entry
            // with the same URL finds it in imageCache_1, skips this block and gets no image,
            // while a cached bitmap is shown for every entry.
            SoftReference<Bitmap> bmSoftReference = getBitmapFromMemoryCache(lst.get(i).get(3));
            if (imageCache_1.get(lst.get(i).get(3)) == null) {
                Bitmap bitmap = null;
                if (bmSoftReference != null) {
                    bitmap = bmSoftReference.get();
                }
                // A cached bitmap is set immediately; a missing entry or one whose bitmap was
                // reclaimed falls through to a new download.
                if (bitmap != null) {
                    Log.e("item1: ", "图片存在");
                    tv_1.setImageBitmap(bitmap);
                } else {
                    imageCache_1.put(lst.get(i).get(3), "1");
                    BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(tv_1);
                    lst_Bit.add(bitmapWorkerTask);
                    bitmapWorkerTask.execute(lst.get(i).get(3));
                }
            }

            TextView tv_10 = new TextView(mContext);
            layout_1.addView(tv_10);
            LayoutParams lp_10 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp_10.topMargin = UIUtils.dip2px(mContext, 8);
            lp_10.gravity = Gravity.CENTER_HORIZONTAL;
            tv_10.setLayoutParams(lp_10);
            tv_10.setTextSize(UIUtils.setText(mContext, 5.5f));
            tv_10.setTextColor(getResources().getColor(R.color.a000000));
            tv_10.setText(lst.get(i).get(0));

            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            iv.addView(layout);
            LayoutParams lp_4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp_4.gravity = Gravity.CENTER_VERTICAL;
            lp_4.leftMargin = UIUtils.dip2px(mContext, 12);
            lp_4.rightMargin = UIUtils.dip2px(mContext, 18);
            layout.setLayoutParams(lp_4);

            RelativeLayout layout_2 = new RelativeLayout(mContext);
            layout_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 22)));
            layout.addView(layout_2);
            layout_2.setBackgroundResource(R.drawable.border_c11_solid_ff9e01);
            TextView tv_2 = new TextView(mContext);
            layout_2.addView(tv_2);
            RelativeLayout.LayoutParams lp_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp_2.leftMargin = UIUtils.dip2px(mContext, 9);
            lp_2.rightMargin = UIUtils.dip2px(mContext, 9);
            tv_2.setLayoutParams(lp_2);
            tv_2.setText(lst.get(i).get(1));
            tv_2.setTextSize(UIUtils.setText(mContext, 5.5f));
            tv_2.setTextColor(getResources().getColor(R.color.ffffff));
            tv_2.setGravity(Gravity.CENTER);

            TextView tv_3 = new TextView(mContext);
            layout.addView(tv_3);
            LayoutParams lp_3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp_3.gravity = Gravity.CENTER_HORIZONTAL;
            lp_3.topMargin = UIUtils.dip2px(mContext, 8);
            tv_3.setLayoutParams(lp_3);
            tv_3.setText(lst.get(i).get(2));
            tv_3.setTextSize(UIUtils.setText(mContext, 5.5f));
            // Adds 2px of extra spacing on top of 1.2 times the normal line height.
            tv_3.setLineSpacing(2f, 1.2f);
            tv_3.setTextColor(getResources().getColor(R.color.a5d3806));
        }
        // The pager is created only after every card view is in the views list, because the
        // adapter receives that list.
        InitView();
    }

    void InitView() {
        ViewPager viewPager = new ViewPager(mContext);
        viewPager.setAdapter(new TeacherAdapter(views));
        addView(viewPager);
    }

    /**
     * Returns null when the URL was never cached; the caller must still check the reference's
     * bitmap for null.
     */
    public SoftReference<Bitmap> getBitmapFromMemoryCache(String key) {
        return imageCache.get(key);
    }

    /**
     * The first reference stored for a key is kept, and later puts for the same key are ignored.
     */
    public void addBitmapToMemoryCache(String key, SoftReference<Bitmap> bitmap) {
        if (getBitmapFromMemoryCache(key) == null) {
            imageCache.put(key, bitmap);
        }
    }

    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private ImageViewPlus mImageView;
        String imageUrl;

        public BitmapWorkerTask(ImageViewPlus mImageView) {
            this.mImageView = mImageView;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            imageUrl = strings[0];
            Bitmap bitmap = downloadBitmap(imageUrl);
            if (bitmap != null) {
                SoftReference<Bitmap> bmReference = new SoftReference<>(bitmap);
                addBitmapToMemoryCache(imageUrl, bmReference);
                return bitmap;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread; a null result sets no image on the view.
            mImageView.setImageBitmap(bitmap);
        }

        private Bitmap downloadBitmap(String imageUrl) {
            HttpURLConnection connection = null;
            Bitmap bitmap = null;
            try {
                Log.e("downloadBitmap: ", "url" + imageUrl);
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Waits up to 5 seconds to connect and 10 seconds between reads before throwing,
                // which ends in a null bitmap.
                connection.setConnectTimeout(5 * 1000);
                connection.setReadTimeout(10 * 1000);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half the width and half the height, a quarter of the pixels, to
                // reduce memory use.
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeStream(connection.getInputStream(), null, options);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }
    }
}
