/*
 * Shows short toasts through one shared Toast, cancelling the previous one first so a new message
 * replaces it at once instead of queuing behind it.
 */
package com.example.mylibrary.Tool;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private static Toast myToast;
	
	public static void toast(String content){
		
		if (myToast!=null) {
			myToast.cancel();
			myToast = Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_SHORT);
		}else{
			myToast = Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_SHORT);
		}
		myToast.show();
	}
	public static void toast(Context context,String content){
		
		if (myToast!=null) {
			myToast.cancel();
			// Built from UIUtils.getContext(), as in the one-argument form.
			myToast = Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_SHORT);
		}else{
			myToast = Toast.makeText(UIUtils.getContext(), content, Toast.LENGTH_SHORT);
		}
		myToast.show();

	}
}
