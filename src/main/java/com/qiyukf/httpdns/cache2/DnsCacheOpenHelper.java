/*
 * Opens the DNS_CACHE SQLite database, creates both cache tables, and in init hands the writable
 * handle to the two table managers.
 */
package com.qiyukf.httpdns.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qiyukf.httpdns.cache.manager.DnsCacheItemManager;
import com.qiyukf.httpdns.cache.manager.DnsServerManager;
import com.qiyukf.httpdns.util.Logger2;

public class DnsCacheOpenHelper extends SQLiteOpenHelper {

    public DnsCacheOpenHelper(Context context) {
        // The database version is 1002. When an installed database has a lower version, onUpgrade
        // drops and recreates both tables, so all cached rows are lost.
        super(context, "DNS_CACHE", null, 1002);
    }

    public void init() {
        try {
            // Opening the database here triggers onCreate or onUpgrade first. If it throws, the
            // managers keep no handle and their DML becomes a no-op.
            SQLiteDatabase database = getWritableDatabase();
            DnsCacheItemManager.getInstance().setDatabase(database);
            DnsServerManager.getInstance().setDatabase(database);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSCacheOpenHelper]init, error: ", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DnsCacheItemManager.getInstance().createTable(db);
        DnsServerManager.getInstance().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            DnsCacheItemManager.getInstance().dropTable(db);
            DnsServerManager.getInstance().dropTable(db);

            DnsCacheItemManager.getInstance().createTable(db);
            DnsServerManager.getInstance().createTable(db);
        }
    }

}
