/*
 * A zero-argument function that, when invoked, fetches the PreferenceStore definition from the
 * Koin scope of the stored ComponentCallbacks. It passes no qualifier or parameters, and the
 * lookup runs on each invoke rather than at construction.
 */
package app.startup;

import android.content.ComponentCallbacks;

import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class KoinServiceLookup extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public KoinServiceLookup(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
    }
}
