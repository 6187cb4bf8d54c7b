/*
 * Shows AdMob ads for one Context: a reloading interstitial and an adaptive banner sized to its
 * container. loadInterstitial must run before showInterstitial. Otherwise showInterstitial just
 * runs the caller's close callback. That callback waits in the shared onAdClosed field until the
 * close listener runs it, clears it and loads a fresh ad. Every load uses the request from
 * buildAdRequest. reset drops all held references.
 */
package ads;

import ads.listener.CallbackAdListener;
import ads.listener.DefaultOnAdClicked;
import ads.listener.DefaultOnAdFailedToLoad;
import ads.listener.DefaultOnAdLeftApplication;
import ads.listener.DefaultOnAdLoaded;
import ads.listener.DefaultOnAdOpened;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prirolio.new_base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdManager {
    public final Context context;
    public final int adIdRes;
    @Nullable
    public Function0<Unit> onAdClosed;
    @Nullable
    public AdView bannerAd;
    @Nullable
    public AdView adaptiveAd;
    @Nullable
    public InterstitialAd interstitialAd;

    public AdManager(Context activityContext, int adIdRes, int defaultMask) {
        // Bit 2 of defaultMask selects the default interstitial ad unit id.
        this.context = activityContext;
        // A mask of 3 has that bit set and picks admob_interstitial_id, while a mask of 1 keeps
        // the passed adIdRes.
        this.adIdRes = (defaultMask & 2) != 0 ? R.string.admob_interstitial_id : adIdRes;
    }

    public AdManager(Context activityContext, @StringRes int adIdRes) {
        this.context = activityContext;
        this.adIdRes = adIdRes;
    }

    public final void loadInterstitial() {
        // Each call replaces the previous interstitial, so showInterstitial always acts on the one
        // loaded last.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(adIdRes));
        interstitialAd.loadAd(buildAdRequest());
        final class OnAdClosedCallback extends Lambda implements Function0 {
            OnAdClosedCallback() {
                super(0);
            }

            /**
             * Runs once per close of a shown ad, through the CallbackAdListener's close slot.
             */
            @Override
            public Object invoke() {
                Function0<Unit> onAdClosed = AdManager.this.onAdClosed;
                if (onAdClosed != null)
                    onAdClosed.invoke();
                // Cleared so one caller's callback never fires for a later show that passed no
                // callback.
                AdManager.this.onAdClosed = null;
                // Reloads right after close so the next showInterstitial usually finds a loaded
                // ad.
                interstitialAd.loadAd(buildAdRequest());
                return Unit.INSTANCE;
            }
        }
        interstitialAd.setAdListener(new CallbackAdListener(
           DefaultOnAdLoaded.INSTANCE,
           DefaultOnAdFailedToLoad.INSTANCE,
           DefaultOnAdOpened.INSTANCE,
           DefaultOnAdClicked.INSTANCE,
           DefaultOnAdLeftApplication.INSTANCE,
            new OnAdClosedCallback()
        ));
    }

    public final void loadAdaptiveBanner(ViewGroup group) {
        adaptiveAd = new AdView(context);
        // The view is added to the group before its unit id and size are set; the size is set
        // before loadAd.
        group.addView(adaptiveAd);
        adaptiveAd.setAdUnitId(context.getString(R.string.admob_banner_id));
        Resources resources = group.getContext().getResources();
        float density = resources.getDisplayMetrics().density;
        float containerWidth = group.getWidth();
        // Falls back to the screen width while the container is not laid out yet.
        if (containerWidth == 0.0F) {
            containerWidth = resources.getDisplayMetrics().widthPixels;
        }
        // The adaptive size API takes dp, so pixels are divided by density: a 1080 px wide
        // container at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (containerWidth / density);
        adaptiveAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(group.getContext(), adWidth));
        adaptiveAd.loadAd(buildAdRequest());
    }

    /**
     * Drops the ads held so far; the next load starts afresh.
     */
    public final void reset() {
        bannerAd = null;
        adaptiveAd = null;
        interstitialAd = null;
        onAdClosed = null;
    }

    /**
     * Every ad load in this class uses this plain request with no extras.
     */
    public final AdRequest buildAdRequest() {
        AdRequest.Builder request = new AdRequest.Builder();
        return request.build();
    }

    public final void showInterstitial(Function0<Unit> onShown, Function0<Unit> onClosed) {
        // Null before the first loadInterstitial or after reset; the caller is told "closed" at
        // once so its flow goes on.
        if (interstitialAd == null) {
            if (onClosed != null)
                onClosed.invoke();
            return;
        }
        // False while the ad is still loading or after a failed load; that case also calls
        // onClosed right away and shows nothing.
        if (interstitialAd.isLoaded()) {
            // Stored before show so the close listener can find it.
            onAdClosed = onClosed;
            interstitialAd.show();
            if (onShown != null)
                onShown.invoke();
        } else {
            if (onClosed != null)
                onClosed.invoke();
            Log.d("AdManager", "The interstitial wasn't loaded yet.");
        }
    }
}
