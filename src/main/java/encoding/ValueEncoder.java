package encoding;

import java.io.IOException;

/**
 * Writes the fields of value to out (an EncoderOutput).
 */
public interface ValueEncoder {
    void encode(Object value, Object out) throws IOException;
}
