/*
 * Immutable log event value with seven fields, which the constructor sets once and the LogEvent
 * getters return. A nested Builder carries the same fields as nullable boxed values. equals
 * accepts any LogEvent and compares longs with ==, objects null-safely and the source extension by
 * array content. hashCode mixes the same fields in order with XOR and multiplication by 1000003,
 * folding the two 32-bit halves of each long into an int.
 */
package eventlog;

import java.util.Arrays;

public final class AutoLogEvent extends LogEvent {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * The array is kept by reference, so changing it after construction changes what equals,
     * hashCode and toString see.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

        /**
         * Arguments are stored as given with no checks, so eventCode and the object fields may be
         * null.
         */
        public AutoLogEvent(
                long eventTimeMs,
        Integer eventCode,
        long eventUptimeMs,
        byte[] sourceExtension,
        String sourceExtensionJsonProto3,
        long timezoneOffsetSeconds,
        NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        }

@Override
public final Integer getEventCode() {
        return this.eventCode;
        }

@Override
        public final long getEventTimeMs() {
        return this.eventTimeMs;
        }

@Override
        public final long getEventUptimeMs() {
        return this.eventUptimeMs;
        }

@Override
public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
        }

@Override
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
        }

@Override
public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
        }

@Override
public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
        }

@Override
        public final boolean equals(Object obj) {
        if (obj == this) {
        return true;
        }
        if (obj instanceof LogEvent) {
final LogEvent other = (LogEvent) obj;
        byte[] otherSourceExtension;
        if (this.eventTimeMs == other.getEventTimeMs()) {
        final Integer eventCode = this.eventCode;
        if (eventCode == null ? other.getEventCode() == null : eventCode.equals(other.getEventCode())) {
if (this.eventUptimeMs == other.getEventUptimeMs()) {
        // When the other event is an AutoLogEvent, its array field is read directly; any other
        // LogEvent supplies the array through its getter.
        if (other instanceof AutoLogEvent) {
        otherSourceExtension = ((AutoLogEvent) other).sourceExtension;
        } else {
        otherSourceExtension = other.getSourceExtension();
        }
        // Arrays.equals compares contents, so distinct arrays holding the same bytes match, and
        // two nulls match too.
        if (Arrays.equals(this.sourceExtension, otherSourceExtension)) {
final String jsonProto3 = this.sourceExtensionJsonProto3;
if (jsonProto3 == null ? other.getSourceExtensionJsonProto3() == null : jsonProto3.equals(other.getSourceExtensionJsonProto3())) {
if (this.timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()) {
final NetworkConnectionInfo connectionInfo = this.networkConnectionInfo;
if (connectionInfo == null ? other.getNetworkConnectionInfo() == null : connectionInfo.equals(other.getNetworkConnectionInfo())) {
        return true;
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached for null, for an object that is not a LogEvent, or when any field differs.
        return false;
        }

@Override
        public final int hashCode() {
final long timeMs = this.eventTimeMs;
// Example: an eventTimeMs of 4294967301 (2^32 + 5) folds to (2^32 + 5) ^ 1 = 2^32 + 4, and its low
// 32 bits give 4.
final int i = (int) (timeMs ^ (timeMs >>> 32));
final Integer eventCode = this.eventCode;
final long uptimeMs = this.eventUptimeMs;
// The uptime uses the same fold with the operands swapped, and Arrays.hashCode gives 0 for a null
// array.
final int hashCode = ((((((i ^ 1000003) * 1000003) ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003) ^ ((int) ((uptimeMs >>> 32) ^ uptimeMs))) * 1000003) ^ Arrays.hashCode(this.sourceExtension);
final String jsonProto3 = this.sourceExtensionJsonProto3;
final int hashCode2 = (((hashCode * 1000003) ^ (jsonProto3 == null ? 0 : jsonProto3.hashCode())) * 1000003);
final long offsetSeconds = this.timezoneOffsetSeconds;
final NetworkConnectionInfo connectionInfo = this.networkConnectionInfo;
        // A null connection info adds 0 to the hash.
        return ((hashCode2 ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003) ^ (connectionInfo != null ? connectionInfo.hashCode() : 0);
        }

@Override
        public final String toString() {
// The text starts with "LogEvent{" and prints the bytes of the source extension as a list through
// Arrays.toString.
final StringBuilder builder = new StringBuilder("LogEvent{eventTimeMs=").append(this.eventTimeMs);
builder.append(", eventCode=");
builder.append(this.eventCode);
builder.append(", eventUptimeMs=");
builder.append(this.eventUptimeMs);
builder.append(", sourceExtension=");
builder.append(Arrays.toString(this.sourceExtension));
builder.append(", sourceExtensionJsonProto3=");
builder.append(this.sourceExtensionJsonProto3);
builder.append(", timezoneOffsetSeconds=");
builder.append(this.timezoneOffsetSeconds);
builder.append(", networkConnectionInfo=");
builder.append(this.networkConnectionInfo);
        builder.append("}");
        return builder.toString();
        }

        /**
         * The Builder holds its values as boxed types, so a field that has not been set is null
         * instead of 0.
         */
        public static final class Builder extends LogEvent.Builder {
public Long eventTimeMs;
public Integer eventCode;
public Long eventUptimeMs;
public byte[] sourceExtension;
public String sourceExtensionJsonProto3;
public Long timezoneOffsetSeconds;
public NetworkConnectionInfo networkConnectionInfo;
public Builder() {
        }
        }
        }
