/*
 * Adapts the AdListener callback methods to Kotlin function objects fixed at construction. Each
 * override only invokes the matching stored function, so all behaviour comes from the functions
 * passed in, and every one must be non-null because none is checked before invoke.
 */
package ads.listener;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes each ad event on to its callback.
 */
public final class CallbackAdListener extends AdListener {
    public final Function0 onLoaded;
    public final Function1 onFailedToLoad;
    public final Function0 onOpened;
    public final Function0 onClicked;
    public final Function0 onLeftApplication;
    public final Function0 onClosed;

    public CallbackAdListener(Function0 onLoaded, Function1 onFailedToLoad, Function0 onOpened, Function0 onClicked,
                              Function0 onLeftApplication, Function0 onClosed) {
        this.onLoaded = onLoaded;
        this.onFailedToLoad = onFailedToLoad;
        this.onOpened = onOpened;
        this.onClicked = onClicked;
        this.onLeftApplication = onLeftApplication;
        this.onClosed = onClosed;
    }

    @Override
    public void onAdLoaded() {
        onLoaded.invoke();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Function1 is raw here, so the int error code reaches the callback boxed as an Integer.
        onFailedToLoad.invoke(errorCode);
    }

    @Override
    public void onAdOpened() {
        onOpened.invoke();
    }

    @Override
    public void onAdClicked() {
        onClicked.invoke();
    }

    @Override
    public void onAdLeftApplication() {
        onLeftApplication.invoke();
    }

    @Override
    public void onAdClosed() {
        onClosed.invoke();
    }
}
