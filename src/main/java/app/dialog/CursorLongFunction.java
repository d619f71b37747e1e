/*
 * Reads the first column of the cursor's next row as a boxed long, or 0 when no row remains;
 * release does nothing and the cursor is not closed here.
 */
package app.dialog;

import android.database.Cursor;

import billing.CursorFunction;
import storage.CursorSource;

public final class CursorLongFunction implements CursorFunction, CursorSource.Callback {
   @Override
   public final Object apply(Object value) {
      Cursor cursor = (Cursor)value;
      return cursor.moveToNext() ? cursor.getLong(0) : 0L;
   }

   @Override
   public final void release() {
   }
}
