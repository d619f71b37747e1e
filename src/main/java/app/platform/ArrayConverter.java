package app.platform;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

/**
 * Static helpers for array widening and thin pass-throughs to MediaMetadataRetriever and
 * android.system.Os.
 */
public final class ArrayConverter {
  /**
   * If arrayValue is int[], return a long[] copy (converting element-by-element).
   * If arrayValue is long[], return it as is.
   * Otherwise, return null.
   * @param arrayValue long[], int[], or some other type
   * @return long[] containing the long contents of arrayValue, or null
   */
  public static long[] toLongArray(Serializable arrayValue) {
    // A null argument fails both instanceof checks and returns null.
    if (arrayValue instanceof int[]) {
      int[] rawLongArray = (int[]) arrayValue;
      long[] longArray = new long[rawLongArray.length];
      for (int i = 0; i < rawLongArray.length; i++) {
        // Each int widens to long exactly, so -5 stays -5.
        longArray[i] = (long) rawLongArray[i];
      }
      return longArray;
    } else if (arrayValue instanceof long[]) {
      // Returned as is with no copy, so writes to the result change the caller's array.
      return (long[]) arrayValue;
    }
    return null;
  }

  public static final class MediaRetrieverHelper {
    public static void setDataSource(
        MediaMetadataRetriever retriever, MediaDataSource mediaDataSource) {
      retriever.setDataSource(mediaDataSource);
    }
  }

  /**
   * Each call forwards to Os unchanged; failures surface as ErrnoException.
   */
  public static final class OsFileHelper {
    public static void close(FileDescriptor descriptor) throws ErrnoException {
      Os.close(descriptor);
    }

    public static FileDescriptor dup(FileDescriptor descriptor) throws ErrnoException {
      return Os.dup(descriptor);
    }

    /**
     * Returns the new offset reported by Os.lseek.
     */
    public static long lseek(FileDescriptor descriptor, long offset, int whence) throws ErrnoException {
      return Os.lseek(descriptor, offset, whence);
    }
  }

}
