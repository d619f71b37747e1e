/*
 * Immutable value holding device, build and locale details in twelve fields, which the constructor
 * sets once and the ClientInfo getters return. equals accepts any ClientInfo, not just this class,
 * and compares every field through the other object's getters, with two nulls counting as equal.
 * hashCode combines the field hashes in declaration order by XOR and multiplication by 1000003,
 * using 0 for nulls, and toString lists every field by name.
 */
package eventlog;

public final class AndroidClientInfo extends ClientInfo {

/**
 * The SDK version is boxed rather than an int, so it may be null like the string fields.
 */
public final Integer sdkVersion;
public final String model;
public final String hardware;
public final String device;
public final String product;
public final String osBuild;
public final String manufacturer;
public final String fingerprint;
public final String locale;
public final String country;
public final String mccMnc;
public final String applicationBuild;

        /**
         * No argument is checked, so any field may be null. The argument order matches the field
         * order used by equals, hashCode and toString.
         */
        public AndroidClientInfo(
        Integer sdkVersion,
        String model,
        String hardware,
        String device,
        String product,
        String osBuild,
        String manufacturer,
        String fingerprint,
        String locale,
        String country,
        String mccMnc,
        String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
        }

@Override
public final Integer getSdkVersion() {
        return this.sdkVersion;
        }

@Override
public final String getModel() {
        return this.model;
        }

@Override
public final String getHardware() {
        return this.hardware;
        }

@Override
public final String getDevice() {
        return this.device;
        }

@Override
public final String getProduct() {
        return this.product;
        }

@Override
public final String getOsBuild() {
        return this.osBuild;
        }

@Override
public final String getManufacturer() {
        return this.manufacturer;
        }

@Override
public final String getFingerprint() {
        return this.fingerprint;
        }

@Override
public final String getLocale() {
        return this.locale;
        }

@Override
public final String getCountry() {
        return this.country;
        }

@Override
public final String getMccMnc() {
        return this.mccMnc;
        }

@Override
public final String getApplicationBuild() {
        return this.applicationBuild;
        }

@Override
        public final String toString() {
// Null fields print as the text null, for example sdkVersion=null.
final StringBuilder builder = new StringBuilder().append("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=");
builder.append(this.model).append(", hardware=");
builder.append(this.hardware).append(", device=");
builder.append(this.device).append(", product=");
builder.append(this.product).append(", osBuild=");
builder.append(this.osBuild).append(", manufacturer=");
builder.append(this.manufacturer).append(", fingerprint=");
builder.append(this.fingerprint).append(", locale=");
builder.append(this.locale).append(", country=");
builder.append(this.country).append(", mccMnc=");
builder.append(this.mccMnc).append(", applicationBuild=");
        builder.append(this.applicationBuild);
        // The closing brace ends the text, and field values are neither quoted nor escaped.
        builder.append("}");
        return builder.toString();
        }

@Override
        public final boolean equals(Object obj) {
        // The same reference is equal without comparing any fields.
        if (obj == this) {
        return true;
        }
        // null and objects that are not a ClientInfo fail this test and fall through to return
        // false.
        if (obj instanceof ClientInfo) {
final ClientInfo other = (ClientInfo) obj;
final Integer sdkVersion = this.sdkVersion;
// Each nested test checks one field with a null-safe comparison, and the first mismatch skips the
// rest and ends at return false.
if (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion())) {
final String model = this.model;
if (model == null ? other.getModel() == null : model.equals(other.getModel())) {
final String hardware = this.hardware;
if (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware())) {
final String device = this.device;
if (device == null ? other.getDevice() == null : device.equals(other.getDevice())) {
final String product = this.product;
if (product == null ? other.getProduct() == null : product.equals(other.getProduct())) {
final String osBuild = this.osBuild;
if (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild())) {
final String manufacturer = this.manufacturer;
if (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer())) {
final String fingerprint = this.fingerprint;
if (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint())) {
final String locale = this.locale;
if (locale == null ? other.getLocale() == null : locale.equals(other.getLocale())) {
final String country = this.country;
if (country == null ? other.getCountry() == null : country.equals(other.getCountry())) {
final String mccMnc = this.mccMnc;
if (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc())) {
final String applicationBuild = this.applicationBuild;
if (applicationBuild == null ? other.getApplicationBuild() == null : applicationBuild.equals(other.getApplicationBuild())) {
        return true;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached for null, for an object that is not a ClientInfo, or when any one of the twelve
        // fields differs.
        return false;
        }

@Override
        public final int hashCode() {
// Two equal AndroidClientInfo objects hash the same, because this method and equals use the same
// twelve fields and the same null rules.
final Integer sdkVersion = this.sdkVersion;
// i stays 0 when applicationBuild is null, matching the 0 used for the other null fields.
int i = 0;
// Example: with sdkVersion null this is (0 ^ 1000003) * 1000003, which overflows int and wraps to
// -721379959.
final int hashCode = (((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003);
final String model = this.model;
final int hashCode2 = (model == null ? 0 : model.hashCode());
final String hardware = this.hardware;
final int hashCode3 = (hardware == null ? 0 : hardware.hashCode());
final String device = this.device;
final int hashCode4 = (device == null ? 0 : device.hashCode());
final String product = this.product;
final int hashCode5 = (product == null ? 0 : product.hashCode());
final String osBuild = this.osBuild;
final int hashCode6 = (osBuild == null ? 0 : osBuild.hashCode());
final String manufacturer = this.manufacturer;
final int hashCode7 = (manufacturer == null ? 0 : manufacturer.hashCode());
final String fingerprint = this.fingerprint;
final int hashCode8 = (fingerprint == null ? 0 : fingerprint.hashCode());
final String locale = this.locale;
final int hashCode9 = (locale == null ? 0 : locale.hashCode());
final String country = this.country;
final int hashCode10 = (country == null ? 0 : country.hashCode());
final String mccMnc = this.mccMnc;
final int hashCode11 = (mccMnc == null ? 0 : mccMnc.hashCode());
final String applicationBuild = this.applicationBuild;
if (applicationBuild != null) {
        i = applicationBuild.hashCode();
        }
        // Each earlier hash is XORed in and the running total is multiplied by 1000003, in field
        // order, with overflow wrapping silently. The hash of applicationBuild is XORed in last,
        // with no multiply after it.
        return i ^ ((((((((((((((((((((hashCode ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ hashCode5) * 1000003) ^ hashCode6) * 1000003) ^ hashCode7) * 1000003) ^ hashCode8) * 1000003) ^ hashCode9) * 1000003) ^ hashCode10) * 1000003) ^ hashCode11) * 1000003);
        }
        }
