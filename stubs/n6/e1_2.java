// Stand-in for the consent information (R8 name n6.e1_2): a() = ads may be requested, true once an
// update has told the consent status; c is the lock over d (an update was requested); b runs updates.
package n6;

public final class e1_2 {
    public final Object c = new Object();
    public boolean d;
    public final j1_2 b = new j1_2();

    public boolean a() {
        return b.statusKnown;
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }
}
