/*
 * Interstitial ad sources, each label sent as the ads_event parameter.
 */
package com.prirolio.new_base.utils;

public enum InterstitialSource {
    SPLASH("interstitial_from_splash"),
    ADD_NEW("interstitial_from_add_new");

    public final String label;

    InterstitialSource(String label) {
        this.label = label;
    }
}
