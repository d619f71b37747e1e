// Stand-in for ObjectBox's QueryBuilder over the store's SQLite table; b = equal on the "text" property,
// c = order by the "date" property, newest first (the conditions the app's entity uses).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final Box<T> box;
    final String table;
    final List<String> args = new ArrayList<>();
    String where;
    String order;

    public QueryBuilder(Box<T> box, long storeHandle, String table) {
        this.box = box;
        this.table = table;
    }

    public QueryBuilder<T> b(String text) {
        where = "text = ?";
        args.add(text);
        return this;
    }

    public QueryBuilder<T> c() {
        order = "date DESC";
        return this;
    }

    public Query<T> a() {
        return new Query<>(box, table, where, args.toArray(new String[0]), order);
    }
}
