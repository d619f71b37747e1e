// Stand-in for a Mobile Ads internal, the ad size parcel: b() is the app-open size.
package i5;

public final class b4_2 {
    public static b4_2 b() {
        return new b4_2();
    }
}
