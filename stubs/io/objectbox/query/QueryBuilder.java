// Stand-in for ObjectBox's QueryBuilder over the store's SQLite table: a string condition and a
// descending order on the entity's properties.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    final Box<T> box;
    final String table;
    final List<String> args = new ArrayList<>();
    String where;
    String order;

    /**
     * storeHandle is ignored here, whereas ObjectBox's QueryBuilder uses it to create its native
     * builder.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
        this.table = entityName;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        where = property.name + (order == StringOrder.CASE_SENSITIVE ? " = ?" : " = ? COLLATE NOCASE");
        args.add(value);
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        order = property.name + " DESC";
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, table, where, args.toArray(new String[0]), order);
    }
}
