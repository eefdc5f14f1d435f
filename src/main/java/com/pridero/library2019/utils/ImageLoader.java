/*
 * Loads bitmaps over HTTP and from local files for image views, and keeps downloaded ones in a
 * memory LRU cache whose size is counted in bytes. loadNetImage downloads on a plain thread and
 * passes the result to a main-thread Handler. idleLoadNetImageByAsynTask checks the cache, shows a
 * placeholder and starts an AsyncTask that fills the cache. Both paths set a bitmap only if the
 * view's tag still equals the URL it was started for, so a reused list cell never shows a stale
 * image. Static helpers decode with a computed inSampleSize to shrink large images.
 */
package com.pridero.library2019.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.example.library2019.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageLoader {

	/**
	 * Keyed by image URL. Because sizeOf returns bytes, the capacity is in bytes: with a 256 MB
	 * max heap the cache holds about 64 MB of bitmaps before evicting the least recently used.
	 */
	private LruCache<String, Bitmap> mLruCache;
	private ImageView imageView;
	private String imgUrl;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this loader. Each
	 * message carries an array of view, URL and bitmap, in that order.
	 */
	private Handler hander = new Handler(){
		public void handleMessage(android.os.Message msg) {
			Object[] request = (Object[]) msg.obj;
			ImageView view = (ImageView) request[0];
			Bitmap b = (Bitmap) request[2];
			// If the view was rebound to another URL while downloading, the result is dropped. A
			// failed download gives a null bitmap, which clears the view.
			if (((String)view.getTag()).equals(request[1])) {
				view.setImageBitmap(b);
			}
		};
	};
	
	//异步更新图片
	private List<AsyncTask> tasks = new ArrayList<AsyncTask>();
	/**
	 * Searched for the child whose tag equals a URL, so each ImageView must be tagged with its URL
	 * before loading.
	 */
	private ViewGroup parentView;
	public ImageLoader(ViewGroup parentView) {
		 this.parentView = parentView;
		 //内存缓存大小取最大可用内存的1/4
		 long max = Runtime.getRuntime().maxMemory();
		 // The cast to int is safe here because a quarter of the max heap stays far below the int
		 // range.
		 mLruCache = new LruCache<String, Bitmap>((int) (max / 4)){
			 @Override
			protected int sizeOf(String key, Bitmap value) {
				 //重写此方法来衡量每张图片的大小，默认返回图片数量
				return value.getByteCount();
			}
		 };
	}
	
	//加载网络图片
	public void loadNetImage(ImageView imageView,String imgUrl){
		this.imageView = imageView;
		this.imgUrl = imgUrl;
		
		// The thread captures the method parameters, not the fields, so overlapping calls each
		// keep their own view and URL. This path does not write to the cache.
		new Thread(){
			@Override
			public void run() {
				Bitmap bitmap = getBitmapFromUrl(imgUrl);
				Message msg = Message.obtain();
				msg.obj = new Object[]{imageView, imgUrl, bitmap};
				hander.sendMessage(msg);
			}
		}.start();
	}
	
	/**
	 * Blocks on the network, so it must run off the main thread. It returns null on any exception,
	 * such as a bad URL or failed connection, and also when BitmapFactory cannot decode the
	 * stream.
	 */
	protected Bitmap getBitmapFromUrl(String urlString) {
		Bitmap bitmap = null;
		InputStream is = null;
		
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	//通过取出缓存图片的情况判断是否需要重新加载
	public Bitmap getCacheBitmap(String key){
		return mLruCache.get(key);
	}
	
	public void setCacheBitmap(String key,Bitmap bitmap){
		// Only the first bitmap stored for a key is kept. Later puts with the same URL are
		// ignored.
		if (getCacheBitmap(key) == null) {
			mLruCache.put(key, bitmap);
		}
	}
	
	//在listview和gridview中导致的oom，通过LruCache解决。内存缓存。
	//加载网络图片
		public void slideLoadNetImage(String url,ImageView imageView){
			// Never starts a download. A cache miss shows the launcher icon, so scrolling stays
			// cheap.
			Bitmap b = getCacheBitmap(url);
			if (b == null) {
				imageView.setImageResource(R.drawable.ic_launcher);
			} else {
				imageView.setImageBitmap(b);
			}
		}
		
		//空闲时加载网络图片
		public void idleLoadNetImageByAsynTask(String url){
			Bitmap b = getCacheBitmap(url);
			// findViewWithTag compares tags with equals, so a tagged child must exist or the calls
			// below fail.
			ImageView imageView = (ImageView) parentView.findViewWithTag(url);
			if (b == null) {
				imageView.setImageResource(R.drawable.ic_launcher);
				NewsIconAsyncTask asyncTask = new NewsIconAsyncTask(imageView);
				// Kept in the list so cancelAllTasks can reach it.
				tasks.add(asyncTask);
				asyncTask.execute(url);		
			} else {
				imageView.setImageBitmap(b);
			}
		}
		
		//取消之前的全部异步任务
		public void cancelAllTasks(){
			if (tasks.size() > 0) {
				for (int i = 0; i < tasks.size(); i++) {
					// cancel(false) lets a running download finish but stops onPostExecute from
					// running for that task.
					tasks.get(i).cancel(false);
				}
			}
		}
		
	class NewsIconAsyncTask extends AsyncTask<String, Void, Bitmap>{

		private ImageView imageView;
		private String url;
		public NewsIconAsyncTask(ImageView imageView) {
			this.imageView = imageView;
		}
		
		@Override
		protected Bitmap doInBackground(String... params) {
			// Stored so onPostExecute can compare it with the view's current tag.
			url = params[0];
			Bitmap b = getBitmapFromUrl(params[0]);
			//判断是否需要缓存，加入缓存
			if (b != null) {
				// The cache is written on the background thread. androidx LruCache synchronizes
				// its own methods.
				setCacheBitmap(url, b);
			}
			return b;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// The task leaves the list only when its result was applied.
			if (imageView.getTag().equals(url)) {
				imageView.setImageBitmap(result);
				tasks.remove(this);
			}
			
		}
		
	}
	
	//加载本地图片
		public static Bitmap getBitmapFromLocal(String pathName,int reqWidth,int reqHeight){
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode reads only the dimensions into options and allocates no pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathName, options);
			options.inJustDecodeBounds = false;
			int width = options.outWidth;
			int height = options.outHeight;
			int scale = 1;
			//判断大小与压缩比例
			if (width > height && width > reqWidth) {
				scale = width / reqWidth;
			} else if (height > width && height > reqHeight) {
				scale = height / reqHeight;
			} else {
				scale = 1;
			}
			options.inSampleSize = scale > 0 ? scale : 1;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
			return BitmapFactory.decodeFile(pathName, options);
		}
		
		/**
		 * 长图压缩
		 */
		public static Bitmap getCompressedBitmap(Bitmap bmp, int newWidth, int newHeight) {
	        // Re-encodes the bitmap as lossless PNG so BitmapFactory can read its bounds and
	        // decode it again at a reduced size.
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inJustDecodeBounds = true;
	        BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
	                baos.toByteArray().length, opts);

	        opts.inJustDecodeBounds = false;

	        // Scales by width alone: a 1080-wide bitmap with newWidth 500 gives 1080/500 = 2,
	        // which halves both sides.
	        int scale = opts.outWidth / newWidth;
	        opts.inSampleSize = scale > 0 ? scale : 1;        
	        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        opts.inPurgeable = true;
	        opts.inInputShareable = true;

	        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
	                baos.toByteArray().length, opts);
	    }

	    public static Bitmap getCompressedBitmap2(Bitmap bmp, int newWidth,
	            int newHeight) {
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inJustDecodeBounds = true;
	        BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
	                baos.toByteArray().length, opts);

	        opts.inJustDecodeBounds = false;

	        // The smaller ratio is used so neither side drops below its target. For 2000x1000 to
	        // 500x500, scaleX is 4 and scaleY is 2, so scale 2 yields 1000x500.
	        int scaleX = opts.outWidth / newWidth;
	        int scaleY = opts.outHeight / newHeight;
	        int scale = scaleX > scaleY ? scaleY : scaleX;
	        opts.inSampleSize = scale > 0 ? scale : 1;
	        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        opts.inPurgeable = true;
	        opts.inInputShareable = true;
	        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
	                baos.toByteArray().length, opts);
	    }
}
