/*
 * Sends Firebase Analytics events built from the enums in this package. Interstitial sources,
 * button events and screens each map to one fixed event name, and the enum's string fields are
 * copied into that event's parameter bundle.
 */
package com.prirolio.new_base.utils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsLogger {

    public static final AnalyticsLogger INSTANCE = null;

    /**
     * Obtained once when the class loads and shared by all three logging methods.
     */
    public static final FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

    public static void logInterstitialEvent(InterstitialSource source) {
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("ads_event", source.label);
        analytics.logEvent("ads_success", builder.getBundle());
    }

    public static void logButtonPress(ButtonEvent event) {
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("value", event.eventName);
        // The same string goes under both keys, so HOME_ADD_NEW logs value and button_name both as
        // "home_button_add_new".
        builder.param("button_name", event.eventName);
        analytics.logEvent("button_press", builder.getBundle());
    }

    public static void logScreenAccess(Screen screen) {
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("screen_name", screen.route);
        builder.param("value", screen.route);
        // screen_class takes the activity name, so DETAIL and ADD_NEW log the same class with
        // different screen names.
        builder.param("screen_class", screen.activityName);
        analytics.logEvent("screen_access", builder.getBundle());
    }
}
