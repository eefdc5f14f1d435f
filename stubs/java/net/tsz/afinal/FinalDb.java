// Stand-in for afinal's FinalDb: a small SQLite ORM that stores objects of @Table classes (fields with @Id/@Property) through android.database.sqlite.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {
    private static final String TAG = "FinalDb";
    private static final Map<String, FinalDb> DBS = new HashMap<>();

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private FinalDb(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    /** One FinalDb per database name; without a listener an upgrade drops every table. */
    public static synchronized FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion,
                                              final DbUpdateListener listener) {
        FinalDb finalDb = DBS.get(dbName);
        if (finalDb == null || !finalDb.db.isOpen()) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, dbVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    if (listener != null) {
                        listener.onUpgrade(db, oldVersion, newVersion);
                    } else {
                        dropAllTables(db);
                    }
                }
            };
            finalDb = new FinalDb(helper.getWritableDatabase(), isDebug);
            DBS.put(dbName, finalDb);
        }
        return finalDb;
    }

    private static void dropAllTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?",
                new String[]{"table", "sqlite_%"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }

    public void save(Object entity) {
        TableInfo info = tableOf(entity.getClass());
        ContentValues values = info.values(entity, !info.isAutoId());
        log("insert into " + info.name + " " + values);
        db.insert(info.name, null, values);
    }

    /** Writes the entity's non-null fields (not its id) into the rows the given where clause selects. */
    public void update(Object entity, String strWhere) {
        TableInfo info = tableOf(entity.getClass());
        ContentValues values = info.values(entity, false);
        if (values.size() == 0) {
            return;
        }
        log("update " + info.name + " " + values + " where " + strWhere);
        db.update(info.name, values, strWhere, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        TableInfo info = tableOf(clazz);
        log("select from " + info.name + " where " + strWhere);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(info.name, null, strWhere, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(info.read(clazz, c));
            }
        }
        return list;
    }

    public void deleteAll(Class<?> clazz) {
        TableInfo info = tableOf(clazz);
        log("delete from " + info.name);
        db.delete(info.name, null, null);
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    private TableInfo tableOf(Class<?> clazz) {
        TableInfo info = TableInfo.of(clazz);
        if (createdTables.add(clazz)) {
            log(info.createSql());
            db.execSQL(info.createSql());
        }
        return info;
    }

    /** How a class maps to a table: its name, its id field and its column fields. */
    private static final class TableInfo {
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

        final String name;
        final Field idField;
        final String idColumn;
        final Map<String, Field> columns = new LinkedHashMap<>();

        private TableInfo(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            name = table != null && table.name().length() > 0 ? table.name() : clazz.getName().replace('.', '_');
            Field id = null;
            for (Field f : clazz.getDeclaredFields()) {
                if (f.isAnnotationPresent(Id.class)) {
                    id = f;
                    break;
                }
            }
            if (id == null) {
                for (Field f : clazz.getDeclaredFields()) {
                    if (f.getName().equals("id") || f.getName().equals("_id")) {
                        id = f;
                        break;
                    }
                }
            }
            if (id == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no @Id field and no id/_id field");
            }
            idField = id;
            idField.setAccessible(true);
            Id idAnn = id.getAnnotation(Id.class);
            idColumn = idAnn != null && idAnn.column().length() > 0 ? idAnn.column() : id.getName();
            for (Field f : clazz.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields of other types are skipped, so afinal's @ManyToOne and @OneToMany links
                // are not stored by this stub.
                if (f.equals(id) || Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                Property p = f.getAnnotation(Property.class);
                columns.put(p != null && p.column().length() > 0 ? p.column() : f.getName(), f);
            }
        }

        static synchronized TableInfo of(Class<?> clazz) {
            TableInfo info = CACHE.get(clazz);
            if (info == null) {
                info = new TableInfo(clazz);
                CACHE.put(clazz, info);
            }
            return info;
        }

        boolean isAutoId() {
            return "INTEGER".equals(sqlType(idField.getType()));
        }

        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (\"")
                    .append(idColumn).append(isAutoId() ? "\" INTEGER PRIMARY KEY AUTOINCREMENT" : "\" TEXT PRIMARY KEY");
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                sb.append(", \"").append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
            }
            return sb.append(")").toString();
        }

        ContentValues values(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            if (withId) {
                put(values, idColumn, get(idField, entity));
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                put(values, e.getKey(), get(e.getValue(), entity));
            }
            return values;
        }

        <T> T read(Class<T> clazz, Cursor c) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                T entity = constructor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String column = c.getColumnName(i);
                    Field f = column.equals(idColumn) ? idField : columns.get(column);
                    if (f != null && !c.isNull(i)) {
                        f.set(entity, cursorValue(c, i, f.getType()));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + clazz.getName() + " from " + name, e);
            }
        }

        private static Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Null values are left out, so they neither overwrite a column nor get stored. */
        private static void put(ContentValues values, String column, Object value) {
            if (value == null) {
                return;
            }
            if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                values.put(column, ((Number) value).intValue());
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof Character) {
                values.put(column, value.toString());
            }
        }

        private static Object cursorValue(Cursor c, int i, Class<?> type) {
            if (type == String.class) return c.getString(i);
            if (type == int.class || type == Integer.class) return c.getInt(i);
            if (type == long.class || type == Long.class) return c.getLong(i);
            if (type == short.class || type == Short.class) return c.getShort(i);
            if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
            if (type == float.class || type == Float.class) return c.getFloat(i);
            if (type == double.class || type == Double.class) return c.getDouble(i);
            if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
            if (type == Date.class) return new Date(c.getLong(i));
            if (type == char.class || type == Character.class) {
                String s = c.getString(i);
                return s.isEmpty() ? '\0' : s.charAt(0);
            }
            return null;
        }

        private static String sqlType(Class<?> type) {
            if (type == String.class || type == char.class || type == Character.class) return "TEXT";
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class || type == Date.class) return "INTEGER";
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
            return null;
        }
    }
}
