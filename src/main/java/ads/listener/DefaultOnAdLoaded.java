/*
 * Stateless Function0 for the loaded event whose invoke only returns Unit.INSTANCE; the single
 * INSTANCE can be passed wherever one is needed.
 */
package ads.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for the ad event; does nothing.
 */
public final class DefaultOnAdLoaded extends Lambda implements Function0 {
    public static final DefaultOnAdLoaded INSTANCE = new DefaultOnAdLoaded();

    public DefaultOnAdLoaded() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
