package ads.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default callback for a failed ad load; ignores the error code.
 */
public final class DefaultOnAdFailedToLoad extends Lambda implements Function1 {
    public static final DefaultOnAdFailedToLoad INSTANCE = new DefaultOnAdFailedToLoad();

    public DefaultOnAdFailedToLoad() {
        super(1);
    }

    @Override
    public Object invoke(Object errorCode) {
        return Unit.INSTANCE;
    }
}
