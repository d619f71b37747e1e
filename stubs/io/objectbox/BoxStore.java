// Stand-in for ObjectBox's BoxStore: keeps each entity class in a table of an Android SQLite database.
package io.objectbox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoxStore {
    static final Set<String> openFiles = Collections.synchronizedSet(new HashSet<>());
    public static Thread openFilesCheckerThread;
    public final long handle;
    /** Table name by entity class. */
    public final Map<Class<?>, String> dbNameByClass = new HashMap<>();
    public final SQLiteDatabase db;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    public BoxStore(Context context, String name, Class<?> entity) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        openFiles.add(db.getPath());
        handle = System.identityHashCode(this);
        String table = entity.getSimpleName();
        dbNameByClass.put(entity, table);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
        for (Field f : fields(entity)) {
            sql.append(f.getName()).append(f.getName().equals("id") ? " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    : f.getType() == String.class ? " TEXT, " : " INTEGER, ");
        }
        db.execSQL(sql.substring(0, sql.length() - 2) + ")");
    }

    /** The box of an entity class of this store. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Whether a store file at this path is open in this process. */
    public static boolean isFileOpenSync(String canonicalPath, boolean runFinalization) {
        return openFiles.contains(canonicalPath);
    }

    /** The persisted fields of an entity: every non-static field of type long, String or Date. */
    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (!Modifier.isStatic(f.getModifiers()) && (t == long.class || t == String.class || t == Date.class)) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }
}
