/*
 * Reads every row of a database cursor, takes the blob in its first column, and joins all blobs
 * into one byte array in row order; the failure callback does nothing. Two passes are used: the
 * first collects the blobs and sums their lengths, and the second copies them into an array sized
 * exactly to that sum.
 */
package app.ui;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.play.core.tasks.OnFailureListener;

import java.util.ArrayList;

public final class BlobConcatenator implements OnFailureListener, SQLiteEventStore.Function {
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        ArrayList arrayList = new ArrayList();
        int length = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            length += blob.length;
        }
        // With no rows, length stays 0 and an empty array is returned.
        byte[] result = new byte[length];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] chunk = (byte[]) arrayList.get(index);
            // Example: blobs of 3 and 5 bytes give an 8-byte result, with the second blob copied
            // starting at offset 3.
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}
