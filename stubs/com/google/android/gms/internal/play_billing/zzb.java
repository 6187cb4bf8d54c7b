// Play Billing stand-in: the library's log and bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;

public final class zzb {
    public static void zzm(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzo(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** A response code as text. */
    public static String zzk(int responseCode) {
        return String.valueOf(responseCode);
    }

    /** The response code in a service bundle; a missing bundle or code is an error (6). */
    public static int zzb(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message in a service bundle, or "". */
    public static String zzj(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The base bundle of a buy-intent request. */
    public static Bundle zzf(BillingFlowParams params, boolean k, boolean q, boolean alternativeBilling, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        return bundle;
    }
}
