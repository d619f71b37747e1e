package app.parcel;

import app.text.TextHelper;
import app.util.SimpleMap;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Reads and writes fields of a {@link Parcel}; each field is prefixed by its size in bytes
 * and its field ID.
 */
public final class ParcelWriterReader
    extends ParcelWriter {
  public final Parcel parcel;
  public final int parcelStart;
  public final int parcelEnd;
  public final String prefix;  // for logging
  public final SparseIntArray sizePositions = new SparseIntArray();
  /**
   * -1 means no field is open, so closeField does nothing.
   */
  public int currentFieldId = -1;  // -1 for empty
  public int nextFieldId = -1;
  /**
   * Absolute parcel offset of the next field header still to be read; it starts at parcelStart.
   */
  public int nextFieldPosition;

  public ParcelWriterReader(Parcel parcel) {
    // Reads from the current position up to dataSize, with an empty log prefix and fresh caches.
    this(parcel, parcel.dataPosition(), parcel.dataSize(),
      "", new SimpleMap<String, Method>(), new SimpleMap<String, Method>(),
      new SimpleMap<String, Class>());
  }

  public ParcelWriterReader(Parcel parcel, int parcelStart, int parcelEnd, String prefix,
      SimpleMap<String, Method> methodCache, SimpleMap<String, Method> readMethodCache,
      SimpleMap<String, Class> classCache) {
    super(methodCache, readMethodCache, classCache);
    this.parcel = parcel;
    this.parcelStart = parcelStart;
    this.parcelEnd = parcelEnd;
    this.nextFieldPosition = parcelStart;
    this.prefix = prefix;
  }

  /**
   * @return A {@link ParcelWriterReader} on the same parcel, starting at the current data
   *     position and sharing this one's caches.
   */
  @Override
  public final ParcelWriterReader createChild() {
    // Bounded by the next field's start once a header has been read; otherwise by this reader's
    // end.
    return new ParcelWriterReader(parcel, parcel.dataPosition(),
      nextFieldPosition == parcelStart ? parcelEnd : nextFieldPosition,
      TextHelper.append(new StringBuilder(), prefix, "  "), methodCache,
      readMethodCache, classCache);
  }

  @Override
  public final boolean skipToField(int fieldId) {
    // Fields are expected in ascending numeric order of their IDs. A next ID that is higher ends
    // the search without moving.
    while(nextFieldPosition < parcelEnd) {
      if (nextFieldId == fieldId) {
        return true;
      } else if (nextFieldId > fieldId) {
        return false;
      }
      parcel.setDataPosition(nextFieldPosition);
      int fieldSize = parcel.readInt();
      nextFieldId = parcel.readInt();
      // The stored size counts from the field's own start, so adding it lands on the next header.
      nextFieldPosition += fieldSize;
    }
    // On a match the parcel sits just past the header's ID, ready for the field body.
    return nextFieldId == fieldId;
  }

  @Override
  public final void writeFieldHeader(int fieldId) {
    // Only the previous field is closed here; the last field needs an explicit closeField call.
    closeField();  // previous field
    currentFieldId = fieldId;
    // Keyed by field ID, so writing the same ID twice keeps only the later position.
    sizePositions.put(fieldId, parcel.dataPosition());
    writeInt(0);  // size will be replaced by closeField()
    writeInt(fieldId);
  }

  @Override
  public final void writeBoolean(boolean x) {
    parcel.writeInt(x ? 1 : 0);
  }

  /**
   * A null {@code x} is written as length -1 and read back as null.
   * @param x a {@code byte} array, length in bytes as integer, followed by the data
   */
  @Override
  public final void writeByteArray(byte[] x) {
    if (x != null) {
      parcel.writeInt(x.length);
      parcel.writeByteArray(x);
    } else {
      // The leading int lets null be told apart before the parcel's own array read.
      parcel.writeInt(-1);
    }
  }

  @Override
  public final void writeCharSequence(CharSequence x) {
    TextUtils.writeToParcel(x, parcel, 0);
  }

  @Override
  public final void writeInt(int x) {
    parcel.writeInt(x);
  }

  @Override
  public final void writeParcelable(Parcelable x) {
    parcel.writeParcelable(x, 0);
  }

  @Override
  public final void writeString(String x) {
    parcel.writeString(x);
  }

  public final void closeField() {
    if (currentFieldId >= 0) {
      int currentFieldPosition = sizePositions.get(currentFieldId);
      int fieldEndPosition = parcel.dataPosition();
      parcel.setDataPosition(currentFieldPosition);
      // The size includes the 8-byte header. A header at 100 with the body ending at 120 stores
      // 20.
      parcel.writeInt(fieldEndPosition - currentFieldPosition);
      parcel.setDataPosition(fieldEndPosition);
    }
  }

  @Override
  public final boolean readBoolean() {
    // Any nonzero int reads as true, not just the 1 that writeBoolean writes.
    return parcel.readInt() != 0;
  }

  @Override
  public final byte[] readByteArray() {
    int size = parcel.readInt();
    // Any negative length, including the -1 from writeByteArray, reads back as null.
    if (size < 0) {
      return null;
    } else {
      byte[] x = new byte[size];
      parcel.readByteArray(x);
      return x;
    }
  }

  @Override
  public final CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public final int readInt() {
    return parcel.readInt();
  }

  @Override
  public final <T extends Parcelable> T readParcelable() {
    // This class's loader lets Parcelable classes defined in the app resolve.
    ClassLoader classLoader = ParcelWriterReader.class.getClassLoader();
    return parcel.readParcelable(classLoader);
  }

  @Override
  public final String readString() {
    return parcel.readString();
  }

}
