/*
 * Creates and drops the dns_cache_item table on behalf of the open helper, as a singleton that
 * runs DDL only on the database passed to each call.
 */
package com.qiyukf.httpdns.cache.manager;

import android.database.sqlite.SQLiteDatabase;

import com.qiyukf.httpdns.util.Logger2;

@Deprecated
public class DnsCacheItemManager {

    private static DnsCacheItemManager instance = new DnsCacheItemManager();

    private SQLiteDatabase database;

    private DnsCacheItemManager() {}

    public static DnsCacheItemManager getInstance() {
        return instance;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    ///////////////////////////////////////////////////////////////////////////
    // DDL
    ///////////////////////////////////////////////////////////////////////////
    public void createTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSCacheItemManager]createTable: dns_cache_item");
        }
        // Allows one row per (config_id, host, network_type) triple. A second insert with the same
        // triple violates the UNIQUE constraint.
        final String createSQL = "CREATE TABLE IF NOT EXISTS `dns_cache_item` ("
                + "`config_id` text,"
                + "`host` varchar(20),"
                + "`network_type` varchar(20),"
                + "`content_json` text,"
                + "`created_at` long,"
                + " UNIQUE(config_id, host, network_type) "
                + ");";
        // Failures are logged and swallowed, so the caller cannot tell whether the table exists
        // afterwards.
        try {
            db.execSQL(createSQL);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSCacheItemManager]createTable, error: ", e);
        }
    }

    /**
     * Like createTable, this does nothing on a null db. The open helper's upgrade path calls it
     * before recreating the table.
     */
    public void dropTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSCacheItemManager]dropTable: dns_cache_item");
        }
        String dropTableSql = "DROP TABLE IF EXISTS dns_cache_item";
        try {
            db.execSQL(dropTableSql);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSCacheItemManager]dropTable, error: ", e);
        }
    }
}
