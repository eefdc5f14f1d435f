/*
 * Holds one static VIP checker and a static isTxVip flag that the whole process shares. Each
 * getInstance call replaces the static CheckVipUtils with one built for a channel id, and wraps
 * the caller's callback so isTxVip is updated before the caller hears the result. Nothing is
 * checked until checkVip() is called on the returned instance, so the expected order is
 * getInstance, then checkVip.
 */
package com.example.xxviedo.utils;

import android.content.Context;

import com.pridero.library2019.utils.CheckVipUtils;

public class TxVipCheckTools {

    /**
     * Created lazily and never replaced, so every caller gets the same object even though the
     * checker behind it changes.
     */
    private static TxVipCheckTools checkTools;
    /**
     * Only the checker from the most recent successful getInstance call is kept; checkVip() always
     * acts on that one.
     */
    private static CheckVipUtils checkVipUtils;
    public static final String[] TX_CIDS = { "lisxxyy", "lisxxyw"};
    public static boolean isTxVip = false;


    /**
     * @param index TX_CIDS 中的下标，越界时直接回调 false
     * @return
     */
    public static TxVipCheckTools getInstance(Context context, int index, final CheckVipUtils.CallBack callBack) {
        if (checkTools == null) {
            checkTools = new TxVipCheckTools();

        }
        // Example: index 1 builds a checker for TX_CIDS[1]. Index 2 is out of range, so the
        // callback gets false at once and the previous static checker stays in place.
        if(index< TX_CIDS.length){
            checkVipUtils = new CheckVipUtils(context, TX_CIDS[index]);

            checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
                @Override
                public void checkComplete(boolean isVip) {
                    if(isVip!=isTxVip){
                        isTxVip = isVip;
                    }
                    if(callBack!=null){
                        callBack.checkComplete(isVip);
                    }
                }
            });
        }else{
            if(callBack!=null){
                callBack.checkComplete(false);
            }
        }
        return checkTools;
    }

    /**
     * The index argument is not read; the checker is always built from the given cid.
     */
    public static TxVipCheckTools getInstance(Context context, int index,String cid, final CheckVipUtils.CallBack callBack) {
        if (checkTools == null) {
            checkTools = new TxVipCheckTools();
        }
        checkVipUtils = new CheckVipUtils(context, cid);
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                if(isVip!=isTxVip){
                    isTxVip = isVip;
                }
                if(callBack!=null){
                    callBack.checkComplete(isVip);
                }
            }
        });
        return checkTools;
    }

    /**
     * 检查VIP
     */
    public void checkVip() {
        // Before any checker has been created, this call does nothing and no callback fires.
        if (checkVipUtils == null) {
            return;
        }
        checkVipUtils.checkVip();
    }
}
