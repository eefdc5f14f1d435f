// Stand-in for Umeng one-key login (uverify)'s UMAuthUIControlClickListener: clicks on the login page's own controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
