package app.startup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A {@link OnInitializationCompleteListener} notified when the
 * Mobile Ads SDK has finished initializing; the status is not used.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Single shared instance; the listener keeps no per-call state, so one object serves every
     * caller.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
