/*
 * Wraps the home activity's default back handling as a Kotlin no-argument function. Code that
 * takes a Function0 can end a back press the usual way, and invoke returns Unit.
 */
package ui.home;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuperBackPressedLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public SuperBackPressedLambda(HomeActivity homeActivity) {
        super(0);
        activity = homeActivity;
    }

    @Override
    public Object invoke() {
        // Passes the back press on to the activity's default handling.
        HomeActivity.callSuperOnBackPressed(activity);
        return Unit.INSTANCE;
    }
}
