package encoding;

import java.io.IOException;

/**
 * Receives the named fields an encoder writes, in order.
 */
public interface EncoderOutput {
    void add(FieldKey key, Object value) throws IOException;
}
