/*
 * Declares abstract getters for device, locale, carrier and build details. Every getter returns a
 * reference type, including the boxed SDK version, so an implementation may return null for any
 * detail it lacks.
 */
package eventlog;

/**
 * Device and build details sent with logged events.
 */
public abstract class ClientInfo {
    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();

    public abstract String getLocale();

    public abstract String getCountry();

    public abstract String getMccMnc();

    public abstract String getApplicationBuild();
}
