/*
 * Checks ArrayConverter.toLongArray on four inputs. An int array comes back widened, with -5 and
 * Integer.MAX_VALUE kept exact. A long array is returned as the very same instance. A short array
 * or null gives null.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ArrayConverterTest {

    @Test
    public void toLongArrayWidensIntsPassesLongsAndRejectsOthers() {
        assertArrayEquals(new long[] {-5, 7, Integer.MAX_VALUE}, ArrayConverter.toLongArray(new int[] {-5, 7, Integer.MAX_VALUE}));
        long[] longs = {1L << 40};
        assertSame(longs, ArrayConverter.toLongArray(longs));
        assertNull(ArrayConverter.toLongArray(new short[] {1}));
        assertNull(ArrayConverter.toLongArray(null));
    }
}
