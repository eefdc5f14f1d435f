/*
 * Stores and looks up string content keyed by a cid string in the course table, through a
 * CourseSQLiteOpenHelper that each manager builds for itself rather than the shared getInstance
 * one. addSQL inserts a row, querySQL scans rows for the first matching cid and returns its
 * content, check asks whether any row carries the cid, and deleteSQL empties the table. Each
 * method opens the database itself; add, query and delete close it again in their finally blocks.
 */
package com.pridero.library2019.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;

public class CourseManager {
    private CourseSQLiteOpenHelper courseSQLiteOpenHelper;
    private Context context;
    /**
     * The helper is only constructed here; SQLiteOpenHelper opens or creates the file on the first
     * getReadable/getWritableDatabase call.
     */
    public CourseManager(Context context){
        this.context = context;
        courseSQLiteOpenHelper = new CourseSQLiteOpenHelper(context);
    }
    /**
     * 增加
     */
    public void addSQL(String cid, String content) {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = courseSQLiteOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("cid", cid);
            values.put("content", content);
            // No uniqueness check on cid, so adding the same cid twice stores two rows and
            // querySQL returns whichever the cursor reaches first.
            writableDatabase.insert("course", null, values);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            writableDatabase.close();
        }
    }
    /**
     * 查询
     */
    public String querySQL(String cid) {
        SQLiteDatabase readableDatabase = null;
        Cursor cursor = null;
        try {
            readableDatabase = courseSQLiteOpenHelper.getReadableDatabase();
            // All selection arguments are null, so every row and column comes back and the cid
            // match is done in Java below.
            cursor = readableDatabase.query("course", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String records = cursor.getString(cursor.getColumnIndex("cid"));
                // TextUtils.equals treats two nulls as equal, so a null cid matches a row whose
                // cid column is null.
                if (TextUtils.equals(cid, records)) {
                    return cursor.getString(cursor.getColumnIndex("content"));
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            cursor.close();
            readableDatabase.close();
        }
        // Reached when no row matches or when an exception was logged above.
        return null;
    }
    public boolean check(String cid) {
        if (cid != null) {
            Cursor cursor = null;
            try {
                SQLiteDatabase readableDatabase = courseSQLiteOpenHelper.getReadableDatabase();
                // The cid is bound to the placeholder instead of being concatenated into the SQL
                // text.
                cursor = readableDatabase.rawQuery("select cid from course where cid =?", new String[]{cid});
                LogUtils.e("检查成功");
            }catch (Exception e){
                LogUtils.e(e.getMessage());
            }
            return cursor.moveToNext();
        } else {
            return false;
        }
    }

    /**
     * 删除
     */
    public void deleteSQL() {
        SQLiteDatabase liteDatabase = null;
        try {
            // Uses a fresh helper on MyApplication.mContext; it names the same temp.db file, so it
            // clears the same table.
            liteDatabase = new CourseSQLiteOpenHelper(MyApplication.mContext).getReadableDatabase();
            // A delete with no where clause removes every row.
            liteDatabase.execSQL("delete from course");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            liteDatabase.close();
        }
    }
}
