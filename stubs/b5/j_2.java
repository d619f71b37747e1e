// Stand-in for the Mobile Ads load error (R8 name b5.j_2).
package b5;

public final class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
