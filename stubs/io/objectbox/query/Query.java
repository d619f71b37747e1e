// Stand-in for ObjectBox's Query: reads the matching rows of the SQLite table back into entities.
package io.objectbox.query;

import android.database.Cursor;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Query<T> {
    final Box<T> box;
    final String table, where, order;
    final String[] args;

    Query(Box<T> box, String table, String where, String[] args, String order) {
        this.box = box;
        this.table = table;
        this.where = where;
        this.args = args;
        this.order = order;
    }

    /** Finds all matching entities. */
    public List<T> find() {
        List<T> list = new ArrayList<>();
        try (Cursor c = box.store.db.query(table, null, where, args, null, null, order)) {
            while (c.moveToNext()) {
                T entity = box.entityClass.getDeclaredConstructor().newInstance();
                for (Field f : BoxStore.fields(box.entityClass)) {
                    int col = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (c.isNull(col)) continue;
                    if (t == String.class) f.set(entity, c.getString(col));
                    else if (t == Date.class) f.set(entity, new Date(c.getLong(col)));
                    else f.setLong(entity, c.getLong(col));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Does nothing in this stub, whereas ObjectBox's Query.close releases the query's native
     * resources.
     */
    public void close() {
    }
}
