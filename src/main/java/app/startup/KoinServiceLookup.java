package app.startup;

import android.content.ComponentCallbacks;

import app.prefs.PreferenceStore;

import app.util.collection.j_2;
import app.util.collection.u_2;

/**
 * Resolves PreferenceStore on every invoke; qualifier and parameters are not stored, and null is
 * passed for both.
 */
public final class KoinServiceLookup extends j_2 implements p5.a_2 {
    public final ComponentCallbacks $this_service$inlined;

    public KoinServiceLookup(ComponentCallbacks componentCallbacks, u7.a_2 qualifier, p5.a_2 parameters) {
        super(0);
        this.$this_service$inlined = componentCallbacks;
    }

    @Override
    public Object invoke() {
        return g6.a_2.j(this.$this_service$inlined).a(u_2.a(PreferenceStore.class), null, null);
    }
}
