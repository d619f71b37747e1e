// Stand-in for the Mobile Ads initialization status (InitializationStatus); the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
