// Stand-in for Google Mobile Ads' initialization status (not served here): no adapters.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
