// Stand-in for the consent request parameters (R8 name f8.c_2); builder field a = under age of consent.
package f8;

public final class c_2 {
    public c_2(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
