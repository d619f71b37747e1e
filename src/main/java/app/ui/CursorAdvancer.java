/*
 * Maps small integer codes to whether they are terminal, and offers a database function that
 * advances a cursor one row and an empty completion callback.
 */
package app.ui;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class CursorAdvancer implements OnCompleteListener, SQLiteEventStore.Function {
    /**
     * Codes 1 to 3 give false and 4 and 5 give true; any other value reaches `throw null`, which
     * raises a NullPointerException.
     */
    public static boolean isTerminalState(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    @Override
    public final void onComplete(Task task) {
    }

    @Override
    public final Object apply(Object obj) {
        // True means the cursor moved onto a new current row; false means the rows are exhausted.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }
}
