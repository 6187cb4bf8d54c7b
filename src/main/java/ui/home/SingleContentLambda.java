/*
 * Opens the new-phrase screen for a single-content phrase when invoked; HomeClickListener sets it
 * as the create-phrase dialog's single-content callback, bound to the home activity.
 */
package ui.home;

import app.model.PhraseType;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleContentLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public SingleContentLambda(HomeActivity homeActivity) {
        super(0);
        activity = homeActivity;
    }

    @Override
    public Object invoke() {
        HomeActivity.openNewPhrase(activity, PhraseType.SINGLE_CONTENT);
        return Unit.INSTANCE;
    }
}
