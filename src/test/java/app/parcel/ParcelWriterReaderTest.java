/*
 * Writes four numbered fields into one Parcel with ParcelWriterReader, then reads them back
 * through a second ParcelWriterReader on the same Parcel. The read-back checks three things:
 * skipToField passes over values the reader never consumed, a null byte array comes back as null,
 * and field ids can only be searched for in increasing order. Trace: after reading one int in
 * field 1, skipping to 3 jumps over the rest of field 1 and all of field 2.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterReaderTest {

    @Test
    public void fieldsReadBackPastASkippedOne() {
        Parcel parcel = Parcel.obtain();
        ParcelWriterReader writer = new ParcelWriterReader(parcel);
        writer.writeFieldHeader(1);
        writer.writeInt(42);
        writer.writeString("skipped");
        writer.writeFieldHeader(2);
        writer.writeString("unread");
        writer.writeByteArray(new byte[] {9});
        writer.writeFieldHeader(3);
        writer.writeByteArray(null);
        writer.writeByteArray(new byte[] {1, 2, 3});
        writer.writeFieldHeader(10);
        writer.writeCharSequence("text");
        writer.writeBoolean(true);
        writer.writeParcelable(new Rect(1, 2, 3, 4));
        writer.closeField();

        // Both instances share the Parcel, and the writer left its position at the end, so it must
        // go back to 0 before any field can be found.
        parcel.setDataPosition(0);
        ParcelWriterReader reader = new ParcelWriterReader(parcel);
        assertTrue(reader.skipToField(1));
        assertEquals(42, reader.readInt());
        assertTrue(reader.skipToField(3));
        assertNull(reader.readByteArray());
        assertArrayEquals(new byte[] {1, 2, 3}, reader.readByteArray());
        // Field 2's header was written before field 3, which the reader has already passed, so
        // asking for it now returns false.
        assertFalse(reader.skipToField(2));
        // The failed request for 2 has not spoiled the position: field 10, which comes after field
        // 3, is still found.
        assertTrue(reader.skipToField(10));
        assertEquals("text", reader.readCharSequence().toString());
        assertTrue(reader.readBoolean());
        assertEquals(new Rect(1, 2, 3, 4), reader.readParcelable());
        // No field with id 11 follows field 10, so the search comes back false.
        assertFalse(reader.skipToField(11));
        parcel.recycle();
    }
}
