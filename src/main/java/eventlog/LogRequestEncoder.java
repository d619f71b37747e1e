/*
 * Stateless encoder, with a shared INSTANCE, that writes the result of a LogRequest's
 * getLogRequests under the field name logRequest. encode casts its arguments and throws
 * ClassCastException for other types.
 */
package eventlog;

import java.io.IOException;

import encoding.EncoderOutput;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class LogRequestEncoder implements ValueEncoder {

public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
public static final FieldKey LOG_REQUEST_FIELD =
                FieldKey.named("logRequest");

        @Override
        public final void encode(Object value, Object out)
        throws IOException {
        LogRequest logRequest = (LogRequest) value;
        EncoderOutput output = (EncoderOutput) out;
        output.add(LOG_REQUEST_FIELD, logRequest.getLogRequests());
        }
        }
