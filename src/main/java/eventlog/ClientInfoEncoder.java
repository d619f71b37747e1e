/*
 * Stateless encoder, with a shared INSTANCE, that writes a ClientInfoHolder into an EncoderOutput
 * as two named fields: clientType followed by androidClientInfo. encode casts both arguments, so
 * any other value or output type throws ClassCastException.
 */
package eventlog;

import java.io.IOException;

import encoding.EncoderOutput;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class ClientInfoEncoder implements ValueEncoder {

public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
public static final FieldKey CLIENT_TYPE_FIELD =
                FieldKey.named("clientType");
public static final FieldKey ANDROID_CLIENT_INFO_FIELD =
                FieldKey.named("androidClientInfo");

        @Override
        public final void encode(Object value, Object out)
        throws IOException {
        ClientInfoHolder clientInfo = (ClientInfoHolder) value;
        EncoderOutput output = (EncoderOutput) out;
        output.add(CLIENT_TYPE_FIELD, clientInfo.getClientType());
        output.add(ANDROID_CLIENT_INFO_FIELD, clientInfo.getAndroidClientInfo());
        }
        }
