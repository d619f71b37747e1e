// Stand-in for the consent SDK's internal consent information: canRequestAds() is true once an
// update has told the consent status; c is the lock over d (an update was requested); b runs updates.
package n6;

import com.google.android.ump.ConsentInformation;

public final class e1_2 implements ConsentInformation {
    public final Object c = new Object();
    public boolean d;
    public final j1_2 b = new j1_2();

    @Override
    public boolean canRequestAds() {
        return b.statusKnown;
    }
}
