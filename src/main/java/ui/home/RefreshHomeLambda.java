package ui.home;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Updates the accessibility warning of the [HomeActivity] when invoked.
 *
 * @property activity Instance of the [HomeActivity] that is used to update the warning.
 */
public final class RefreshHomeLambda extends Lambda implements Function1 {
    public final HomeActivity activity;

    /**
     * Adapts the refresh to a one-argument callback.
     */
    public RefreshHomeLambda(HomeActivity homeActivity) {
        super(1);
        activity = homeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        HomeActivity homeActivity = activity;
        homeActivity.updateAccessibilityWarning();
        return Unit.INSTANCE;
    }
}
