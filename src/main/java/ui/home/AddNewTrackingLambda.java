/*
 * Logs an interstitial event with the ADD_NEW source each time it is invoked, as a no-argument
 * Kotlin function returning Unit; the shared INSTANCE holds no state, so one object serves every
 * caller.
 */
package ui.home;

import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.InterstitialSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the interstitial event for the "add new" source.
 */
public final class AddNewTrackingLambda extends Lambda implements Function0 {
    public static final AddNewTrackingLambda INSTANCE = new AddNewTrackingLambda();

    public AddNewTrackingLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        AnalyticsLogger.INSTANCE.logInterstitialEvent(InterstitialSource.ADD_NEW);
        return Unit.INSTANCE;
    }
}
