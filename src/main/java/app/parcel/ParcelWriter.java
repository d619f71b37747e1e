/*
 * Declares paired write and read operations for booleans, byte arrays, char sequences, ints,
 * parcelables and strings, plus field headers and field seeking. Every behaviour lives in
 * subclasses. The three string-keyed maps hold Method lookups for writing and reading, and Class
 * lookups, all supplied by the caller.
 */
package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import app.util.SimpleMap;

/**
 * Writes and reads numbered fields; a field starts with writeFieldHeader and is found again with
 * skipToField. The caches are shared with child writers.
 */
public abstract class ParcelWriter {
    public final SimpleMap<String, Method> methodCache;
    public final SimpleMap<String, Method> readMethodCache;
    public final SimpleMap<String, Class> classCache;

    /**
     * Stores the given map references as they are, so every writer built from the same maps sees
     * the same entries.
     */
    public ParcelWriter(SimpleMap<String, Method> methodCache, SimpleMap<String, Method> readMethodCache,
            SimpleMap<String, Class> classCache) {
        this.methodCache = methodCache;
        this.readMethodCache = readMethodCache;
        this.classCache = classCache;
    }

    public abstract ParcelWriter createChild();

    public abstract boolean skipToField(int fieldId);

    public abstract void writeFieldHeader(int fieldId);

    public abstract void writeBoolean(boolean x);

    public abstract void writeByteArray(byte[] x);

    public abstract void writeCharSequence(CharSequence x);

    public abstract void writeInt(int x);

    public abstract void writeParcelable(Parcelable x);

    public abstract void writeString(String x);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();
}
