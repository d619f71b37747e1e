// Stand-in for the Mobile Ads ad size (R8 name i5.b4_2); b() is the app-open size.
package i5;

public final class b4_2 {
    public static b4_2 b() {
        return new b4_2();
    }
}
