// Stand-in for the Mobile Ads full-screen content callback (R8 moved it to this name):
// c() dismissed, d(error) failed to show, e() shown.
package androidx.activity.result;

public abstract class c_2 {
    public void c() {
    }

    public void d(b5.a_2 error) {
    }

    public void e() {
    }
}
