/*
 * Stores DnsServer records in the dns_server table, keyed by network type, through a singleton
 * that holds the shared database handle. DnsCacheOpenHelper.init must call setDatabase before any
 * DML here. Until then, or once the database closes, the DML methods do nothing and the queries
 * return false or null. createOrUpdate checks for a row with isExist and then either inserts or
 * updates, and queryByNetworkType reads a row back through fromCursor. SQL failures are logged and
 * swallowed rather than thrown.
 */
package com.qiyukf.httpdns.cache.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.util.Logger2;

public class DnsServerManager {

    private static DnsServerManager instance = new DnsServerManager();

    private SQLiteDatabase database;

    private DnsServerManager() {}

    public static DnsServerManager getInstance() {
        return instance;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Guards the methods that use the stored handle. The DDL methods take their own db argument
     * and skip this check.
     */
    private boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    ///////////////////////////////////////////////////////////////////////////
    // DDL
    ///////////////////////////////////////////////////////////////////////////
    public void createTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSServerManager]createTable: dns_server");
        }
        // UNIQUE(network_type) keeps at most one row per network type. The column order also fixes
        // the positional INSERT in create.
        final String createSQL = "CREATE TABLE IF NOT EXISTS `dns_server` ("
                + "`network_type` varchar(20),"
                + "`network_environment` integer,"
                + "`use_environment` integer,"
                + "`content_json` text,"
                + "`created_at` long,"
                + " UNIQUE(network_type) "
                + ");";
        try {
            db.execSQL(createSQL);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSServerManager]createTable, error", e);
        }
    }

    public void dropTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSServerManager]dropTable: dns_server");
        }
        String dropTableSql = "DROP TABLE IF EXISTS dns_server";
        try {
            db.execSQL(dropTableSql);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSServerManager]dropTable, error: ", e);
        }
    }

    public void clearTable() {
        if (!isDatabaseOpen()) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSServerManager]clearTable: dns_server");
        }
        String clearTableSql = "DELETE FROM dns_server";
        try {
            database.execSQL(clearTableSql);
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSServerManager]clearTable, error: ", e);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DML
    ///////////////////////////////////////////////////////////////////////////
    public void createOrUpdate(DnsServer dnsServer) {
        if (!isDatabaseOpen()) {
            return;
        }
        if (dnsServer == null) {
            return;
        }
        if (Logger2.LOG.isEnabled()) {
            Logger2.LOG.d("[DNSServerManager]createOrUpdate");
        }
        // The existence check and the write run as two separate statements. If isExist fails it
        // returns false, so the call falls through to create.
        if (isExist(dnsServer.getNetworkType())) {
            update(dnsServer);
        } else {
            create(dnsServer);
        }
    }

    public boolean isExist(String networkType) {
        if (!isDatabaseOpen()) {
            return false;
        }
        final String sql = "SELECT * FROM dns_server where network_type= ? ";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{networkType});
            // Returns true when at least one row matches. The cursor is closed in finally on every
            // path.
            return cursor.moveToFirst();
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSServerManager]isExist, error: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void create(DnsServer dnsServer) {
        if (!isDatabaseOpen()) {
            return;
        }
        if (dnsServer == null) {
            return;
        }
        try {
            // Values are bound by position in the table's column order: network_type,
            // network_environment, use_environment, content_json, created_at. A null environment
            // makes getCode throw inside the try, so the exception is logged and no row is
            // written.
            database.execSQL("INSERT INTO dns_server VALUES(?, ?, ?, ?, ?)",
                    new Object[]{
                            dnsServer.getNetworkType(),
                            dnsServer.getNetworkEnvironment().getCode(),
                            dnsServer.getUseEnvironment().getCode(),
                            dnsServer.getContentJson(),
                            dnsServer.getCreatedAt()
                    });
            if (Logger2.LOG.isEnabled()) {
                Logger2.LOG.d("[DNSServerManager]create");
            }
        } catch (Throwable ex) {
            Logger2.LOG.error("[DNSServerDatabaseManager]save error: " + ex.getMessage());
        }
    }

    public void update(DnsServer dnsServer) {
        if (!isDatabaseOpen()) {
            return;
        }
        if (dnsServer == null) {
            return;
        }
        try {
            // created_at is not in the SET list, so an updated row keeps the time of its first
            // insert while its content changes. The network type is bound last to match the WHERE
            // placeholder.
            database.execSQL("UPDATE dns_server SET "
                            + "content_json = ? ,"
                            + "network_environment = ? ,"
                            + "use_environment = ? "
                            + " WHERE network_type = ?",
                    new Object[]{
                            dnsServer.getContentJson(),
                            dnsServer.getNetworkEnvironment().getCode(),
                            dnsServer.getUseEnvironment().getCode(),
                            dnsServer.getNetworkType()});
        } catch (Throwable ex) {
            Logger2.LOG.log("[DNSServerDatabaseManager]save error: ", ex);
        }
    }

    public DnsServer queryByNetworkType(String networkType) {
        if (!isDatabaseOpen()) {
            return null;
        }
        DnsServer support = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM dns_server WHERE network_type = ?", new String[] {networkType});
            // UNIQUE(network_type) allows at most one match; if several rows were read, the last
            // one would win. No match leaves support null, which is then returned.
            while (cursor.moveToNext()) {
                support = fromCursor(cursor);
            }
            return support;
        } catch (Throwable e) {
            Logger2.LOG.log("[DNSServerDatabaseManager]queryAll, error: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Columns are found by name, so this does not depend on the column order that create relies
     * on. The stored integers are passed to IpStackType.fromCode, paired with the getCode values
     * written by create and update.
     */
    private DnsServer fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        DnsServer server = new DnsServer();
        server.setNetworkType(cursor.getString(cursor.getColumnIndex("network_type")));
        server.setContentJson(cursor.getString(cursor.getColumnIndex("content_json")));
        server.setNetworkEnvironment(IpStackType.fromCode(cursor.getInt(cursor.getColumnIndex("network_environment"))));
        server.setUseEnvironment(IpStackType.fromCode(cursor.getInt(cursor.getColumnIndex("use_environment"))));
        server.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
        return server;
    }

}
