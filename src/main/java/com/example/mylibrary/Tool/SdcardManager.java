/*
 * Finds the device's storage volume paths, measures each one's free space in megabytes, and
 * returns them ordered from most to least free. On API 14 and up the paths come from
 * StorageManager's getVolumePaths, looked up by reflection in the constructor; below that only the
 * primary external storage is used, and only when mounted. GetInitDir returns path and size
 * strings interleaved.
 */
package com.example.mylibrary.Tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SdcardManager {
	private StorageManager mStorageManager;
	private Method mMethodGetPaths;
	private Activity mActivity;

	private static final String TAG = "url:";
	
	@SuppressLint("InlinedApi")
	public SdcardManager(Activity activity)
	{
		// With a null activity the manager and method stay null; getVolumePathsFor14 then returns
		// null and GetInitDir yields an empty list.
		mActivity=activity;
		if(mActivity!=null){
		mStorageManager=(StorageManager) mActivity.getSystemService(Context.STORAGE_SERVICE);

		try {
			
			@SuppressWarnings("rawtypes")
			Class mStorageRM=mStorageManager.getClass();
			mMethodGetPaths = mStorageRM.getMethod("getVolumePaths");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		}	
	}
	
	@SuppressLint("InlinedApi")
	public SdcardManager()
	{
		mStorageManager=(StorageManager) UIUtils.getContext().getSystemService(Context.STORAGE_SERVICE);
		try {
		@SuppressWarnings("rawtypes")
		Class mStorageRM=mStorageManager.getClass();
		mMethodGetPaths = mStorageRM.getMethod("getVolumePaths");
	} catch (NoSuchMethodException e) {
		e.printStackTrace();
	}
	
	}
	
	String[] getVolumePathsFor14(){		
		String[] mPaths = null;
		try {
			// Any failure, including a method lookup that failed in the constructor, is swallowed
			// and gives null.
			mPaths=(String[]) mMethodGetPaths.invoke(mStorageManager);
		} catch (Exception e) {
		}
		return mPaths;
	}
	
	String[] getVolumePaths() 
	{
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			return getVolumePathsFor14();
		}
		 else{
        	if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))  
            return new String[] { android.os.Environment.getExternalStorageDirectory().getAbsolutePath() };  //just default SDcard
        	return null;
		 }
	}
	
	
	public List<String> GetInitDir(){
		String[] paths=getVolumePaths(); //get sdcard arrays

		List<String> dirList=new ArrayList<String>();   //every volume path
		List<Long> sizeList=new ArrayList<Long>();      //free size of each volume in MB

		// paths can be null from getVolumePaths; it is then treated as no volumes.
		if(paths==null) paths=new String[0];
		for(int i=0;i<paths.length;i++){
			String url=paths[i];  
			File f=new File(url);
			String[] dir=f.list();  //get sdcard's first floor  file arrays
			if(dir ==null){   //volume not readable, still recorded with its free size
				Log.d(TAG,i+"--"+paths[i].toString()+"---noooo!"); 
				// Unlisted volumes get the same free-space entry as readable ones; the two
				// branches differ only in their log output.
				StatFs sf = new StatFs(f.getPath());  
		        long blockSize = sf.getBlockSize();  
		        
		        long freeSize = sf.getAvailableBlocks()*blockSize/1024/1024;
				dirList.add(paths[i].toString());
				sizeList.add(freeSize);
			}
			else{  //get the sdcard's free  size
				StatFs sf = new StatFs(f.getPath());  
		        long blockSize = sf.getBlockSize();  
		        
		        // Block count times block size gives bytes, then whole megabytes: 1,000,000 blocks
		        // of 4096 bytes give 4,096,000,000 / 1,048,576 = 3906. blockSize is a long, so the
		        // product is computed in long.
		        long freeSize = sf.getAvailableBlocks()*blockSize/1024/1024;
				dirList.add(paths[i].toString());
				sizeList.add(freeSize);
				Log.d(TAG,i+"--"+paths[i].toString()+"---ok!---"+freeSize);	
			}
		}
		
		//to array ,and order by size descending
		
		int length=dirList.size();
		Log.d("url:","length:"+length);
		String[] path=new String[length];
		path=dirList.toArray(path);
		Long[] useSize=new Long[length];
		useSize=sizeList.toArray(useSize);
		
		String tempPath;
		long tempLong;
		
		// Bubble sort moving larger free sizes forward; equal sizes keep their order because only
		// a strictly smaller one is swapped.
		for(int i=0;i<length;i++){
			for(int j=0;j<length-1;j++){
				//  exChange two 
				if(useSize[j]<useSize[j+1]){   
						tempPath = path[j];
						tempLong = useSize[j];
						
						path[j] = path[j+1];
						useSize[j] = useSize[j+1];
		   			    
						path[j+1] = tempPath;
		                useSize[j+1] = tempLong;
				}
			}
		}
		
	
		List<String> udirList=new ArrayList<String>();   //path and free size, alternating
		// Example: volumes /a with 3906 MB and /b with 120 MB give [/a, 3906, /b, 120].
		for(int k=0;k<length;k++){
				udirList.add(path[k]);
				udirList.add(""+useSize[k]);
			}
		
		return udirList;
	}
	
}
