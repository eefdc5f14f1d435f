/*
 * Names the SQLite file temp.db at version 1 and creates the course table with an autoincrement id
 * plus two varchar columns, cid and content. onCreate and onUpgrade run the same
 * create-if-not-exists statement, so an upgrade keeps existing rows untouched. getInstance lazily
 * builds one shared helper, while the public constructor still lets callers make separate ones.
 */
package com.pridero.library2019.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridero.library2019.utils.LogUtils;

public class CourseSQLiteOpenHelper extends SQLiteOpenHelper {

    private static String name = "temp.db";
    private static Integer version = 1;
    private static CourseSQLiteOpenHelper recordSQLiteOpenHelper;

    /**
     * Synchronized so two threads cannot both see null and build two instances.
     */
    public static synchronized CourseSQLiteOpenHelper getInstance(Context context) {
        if (recordSQLiteOpenHelper == null){
            recordSQLiteOpenHelper = new CourseSQLiteOpenHelper(context);
        }
        return recordSQLiteOpenHelper;
    }

    public CourseSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists course(id integer primary key autoincrement,cid varchar(200),content varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // "if not exists" makes this a no-op when the table is already there, so no data is
        // dropped on upgrade.
        sqLiteDatabase.execSQL("create table if not exists course(id integer primary key autoincrement,cid varchar(200),content varchar(200))");
        LogUtils.e("newVersion"+newVersion);

    }
}
