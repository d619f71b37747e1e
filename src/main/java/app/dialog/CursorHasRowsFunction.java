/*
 * Maps a Cursor to a Boolean that is true when the query returned at least one row; release does
 * nothing and the cursor is not closed here.
 */
package app.dialog;

import android.database.Cursor;

import billing.CursorFunction;
import storage.CursorSource;

public final class CursorHasRowsFunction implements CursorFunction, CursorSource.Callback {
   @Override
   public final Object apply(Object value) {
      Cursor cursor = (Cursor)value;
      return cursor.getCount() > 0;
   }

   @Override
   public final void release() {
   }
}
