// Stand-in for AndroidX MultiDexApplication: an Application (the platform loads every dex itself).
package c1;

import android.app.Application;

public class b_2 extends Application {
}
