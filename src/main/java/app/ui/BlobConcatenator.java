package app.ui;

import android.database.Cursor;

import com.google.android.play.core.tasks.OnFailureListener;

import java.util.ArrayList;

import app.encoding.PayloadEncoding;
import app.store.EventStore;

public final class BlobConcatenator implements OnFailureListener, EventStore.Function {
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.defaultEncoding;
        ArrayList arrayList = new ArrayList();
        int length = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            length += blob.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] chunk = (byte[]) arrayList.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final void onFailure(Exception exc) {
    }
}
