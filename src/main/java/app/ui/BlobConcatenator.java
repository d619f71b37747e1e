package app.ui;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;

import app.tasks.OnFailureListener;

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
        byte[] result = new byte[length];
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            byte[] chunk = (byte[]) arrayList.get(i2);
            System.arraycopy(chunk, 0, result, i, chunk.length);
            i += chunk.length;
        }
        return result;
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}
