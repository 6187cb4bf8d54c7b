/*
 * Lets a host expose its banner AdView, which may be null.
 */
package ads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;

public interface AdViewProvider {
    @Nullable
    AdView getAdView();
}
