/*
 * Zero-argument callback that ignores its call and returns Unit; one shared INSTANCE serves every
 * caller, since the object holds no state.
 */
package ads.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for the ad event; does nothing.
 */
public final class DefaultOnAdClicked extends Lambda implements Function0 {
    public static final DefaultOnAdClicked INSTANCE = new DefaultOnAdClicked();

    public DefaultOnAdClicked() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
