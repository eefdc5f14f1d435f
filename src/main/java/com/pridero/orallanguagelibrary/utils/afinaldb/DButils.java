/*
 * Opens the "word.db" database through FinalDb and clears the stored EvaSenBean rows. Every handle
 * from initFinalDb shares one upgrade listener, and delData opens its own handle before deleting
 * all rows of that bean's table.
 */
package com.pridero.orallanguagelibrary.utils.afinaldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pridero.orallanguagelibrary.bean.EvaSenBean;

import net.tsz.afinal.FinalDb;

import org.xutils.common.util.LogUtil;

public class DButils {


    /**
     * 数据库更新监听
     */
    private static FinalDb.DbUpdateListener updateListener = new FinalDb.DbUpdateListener() {
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            LogUtil.i(oldVersion+"-----"+newVersion);
            // The loop includes both ends. An upgrade from 1 to 3 visits 1, 2 and 3, so
            // updateTable1 runs once, for step 2, and every other version falls through to the
            // default case.
            for (int i = oldVersion; i <= newVersion; i++) {
                switch (i) {
                    case 2:
                        updateTable1(db);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    private static void updateTable1(SQLiteDatabase db) {
    }

    public static FinalDb initFinalDb(Context mContext) {
        return FinalDb.create(mContext, "word.db", true, 1, updateListener);
    }

    public static void delData(Context context){
        FinalDb db=initFinalDb(context);
        db.deleteAll(EvaSenBean.class);
    }

}
