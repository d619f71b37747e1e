/*
 * Unit tests for the event-log value types and encoders. One test checks that client-info equality
 * compares getter values across different ClientInfo classes and with null fields. Another checks
 * that log events compare their source-extension bytes by content. A third checks that three
 * encoders write their named fields, in a fixed order, to an EncoderOutput. The helpers info,
 * copyOf and event build objects that differ in one field only, so each assertion tests a single
 * field.
 */
package eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import encoding.EncoderOutput;
import org.junit.Test;

public class EventLogTest {

    /**
     * All arguments except model and country are fixed, so two calls with the same model and
     * country give objects the tests expect to be equal, and passing null reaches the null cases
     * of equals.
     */
    private static AndroidClientInfo info(String model, String country) {
        return new AndroidClientInfo(30, model, null, "dev", null, "os", "maker", "fp", "en", country, null, "7");
    }

    /** Another ClientInfo subclass with the same getter values as the given one. */
    private static ClientInfo copyOf(AndroidClientInfo c) {
        // The copy is an anonymous ClientInfo, not an AndroidClientInfo, so comparing against it
        // expects equality to rest on getter values and not on the exact class.
        return new ClientInfo() {
            public Integer getSdkVersion() { return c.sdkVersion; }
            public String getModel() { return c.model; }
            public String getHardware() { return c.hardware; }
            public String getDevice() { return c.device; }
            public String getProduct() { return c.product; }
            public String getOsBuild() { return c.osBuild; }
            public String getManufacturer() { return c.manufacturer; }
            public String getFingerprint() { return c.fingerprint; }
            public String getLocale() { return c.locale; }
            public String getCountry() { return c.country; }
            public String getMccMnc() { return c.mccMnc; }
            public String getApplicationBuild() { return c.applicationBuild; }
        };
    }

    @Test
    public void clientInfoEqualityHandlesNullsAndOtherSubclasses() {
        AndroidClientInfo a = info("m1", "vn");
        AndroidClientInfo same = info("m1", "vn");
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertEquals(a, copyOf(a));
        assertNotEquals(a, info(null, "vn"));
        // The null-model case is asserted in both directions, which expects equals to stay
        // symmetric when only one side has a null field.
        assertNotEquals(info(null, "vn"), a);
        assertNotEquals(a, info("m1", "us"));
        assertNotEquals(a, copyOf(info("m1", null)));
        // Two objects of different classes whose fields are all null must still be equal, so null
        // against null counts as a match.
        assertEquals(info(null, null), copyOf(info(null, null)));
    }

    private static AutoLogEvent event(byte[] extension, long uptime) {
        return new AutoLogEvent(1000L, 5, uptime, extension, null, 3600L, null);
    }

    @Test
    public void logEventComparesSourceExtensionByContent() {
        AutoLogEvent a = event(new byte[] {1, 2}, 9L);
        AutoLogEvent b = event(new byte[] {1, 2}, 9L);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals(event(null, 9L), event(null, 9L));
        assertEquals(event(null, 9L).hashCode(), event(null, 9L).hashCode());
        assertNotEquals(a, event(new byte[] {1, 3}, 9L));
        assertNotEquals(a, event(null, 9L));
        assertNotEquals(a, event(new byte[] {1, 2}, 8L));
        // Changing a byte of b's array after construction must make the events unequal, so the
        // test expects equals to read the array's current contents.
        b.sourceExtension[1] = 3;
        assertNotEquals(a, b);
    }

    @Test
    public void encodersWriteTheirNamedFieldsInOrder() throws Exception {
        List<String> out = new ArrayList<>();
        // Each field is recorded as name=value in call order, so the final list checks both which
        // fields each encoder writes and their order.
        EncoderOutput output = (key, value) -> out.add(key.getName() + "=" + value);
        NetworkConnectionInfo network = new NetworkConnectionInfo() {
            public Object getNetworkType() { return "WIFI"; }
            public Object getMobileSubtype() { return "LTE"; }
        };
        ClientInfo client = info("m1", "vn");
        ClientInfoHolder holder = new ClientInfoHolder() {
            public Object getClientType() { return "ANDROID"; }
            public ClientInfo getAndroidClientInfo() { return client; }
        };
        LogRequest request = new LogRequest() {
            public List<?> getLogRequests() { return Arrays.asList("r1", "r2"); }
        };
        NetworkConnectionInfoEncoder.INSTANCE.encode(network, output);
        ClientInfoEncoder.INSTANCE.encode(holder, output);
        LogRequestEncoder.INSTANCE.encode(request, output);
        // The client entry uses client's own toString and the requests appear as one list, so the
        // test expects each object to be passed whole as a single value.
        assertEquals(Arrays.asList("networkType=WIFI", "mobileSubtype=LTE", "clientType=ANDROID",
                "androidClientInfo=" + client, "logRequest=[r1, r2]"), out);
    }
}
