/*
 * Stateless encoder, with a shared INSTANCE, that writes a NetworkConnectionInfo into an
 * EncoderOutput as networkType followed by mobileSubtype.
 */
package eventlog;

import java.io.IOException;

import encoding.EncoderOutput;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class NetworkConnectionInfoEncoder implements ValueEncoder {

public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();
public static final FieldKey NETWORK_TYPE_FIELD =
                FieldKey.named("networkType");
public static final FieldKey MOBILE_SUBTYPE_FIELD =
                FieldKey.named("mobileSubtype");

        @Override
        public final void encode(Object value, Object out)
        throws IOException {
        // Both arguments are cast, so a wrong value or output type throws ClassCastException
        // before anything is written.
        NetworkConnectionInfo connectionInfo = (NetworkConnectionInfo) value;
        EncoderOutput output = (EncoderOutput) out;
        output.add(NETWORK_TYPE_FIELD, connectionInfo.getNetworkType());
        output.add(MOBILE_SUBTYPE_FIELD, connectionInfo.getMobileSubtype());
        }
        }
