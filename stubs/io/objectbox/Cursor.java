// Stand-in for ObjectBox's Cursor: writes entities into the box's SQLite table inside the writer's transaction.
package io.objectbox;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Cursor {
    static final Map<Long, Cursor> open = new ConcurrentHashMap<>();
    static final AtomicLong handles = new AtomicLong();
    /** Handle of this cursor, as nativeDeleteEntity takes it. */
    public final long cursor = handles.incrementAndGet();
    final Box<?> box;

    Cursor(Box<?> box) {
        this.box = box;
        open.put(cursor, this);
    }

    String table() {
        return box.store.dbNameByClass.get(box.entityClass);
    }

    /** Puts the entity: inserts it and sets its id when the id is 0, else replaces the stored row. */
    public long put(Object entity) {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            // Dates are stored as epoch milliseconds and every other non-null value as its
            // toString() text, unlike ObjectBox, which keeps each property in its own type.
            for (Field f : BoxStore.fields(box.entityClass)) {
                Object v = f.get(entity);
                if (f.getName().equals("id")) {
                    idField = f;
                    if (((Long) v) != 0) values.put("id", (Long) v);
                } else if (v == null) values.putNull(f.getName());
                else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
                else values.put(f.getName(), v.toString());
            }
            long id = box.store.db.insertWithOnConflict(table(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            idField.setLong(entity, id);
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getId(Object entity) {
        try {
            return box.entityClass.getDeclaredField("id").getLong(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void nativeDeleteEntity(long cursor, long id) {
        Cursor c = open.get(cursor);
        if (c == null) throw new IllegalStateException("Cursor is closed");
        c.box.store.db.delete(c.table(), "id = ?", new String[]{String.valueOf(id)});
    }

    void close() {
        open.remove(cursor);
    }
}
