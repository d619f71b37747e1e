// Stand-in for ObjectBox's Box: the entities of one class in the store's SQLite table; writes go through a transaction.
package io.objectbox;

public class Box<T> {
    public final BoxStore store;
    public final Class<T> entityClass;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    public Cursor getWriter() {
        store.db.beginTransaction();
        return new Cursor(this);
    }

    public void commitWriter(Cursor cursor) {
        store.db.setTransactionSuccessful();
    }

    public void releaseWriter(Cursor cursor) {
        cursor.close();
        store.db.endTransaction();
    }
}
