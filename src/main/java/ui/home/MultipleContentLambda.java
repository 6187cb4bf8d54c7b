/*
 * Opens the new-phrase screen for a multiple-content phrase when invoked; HomeClickListener sets
 * it as the create-phrase dialog's multiple-content callback, bound to the home activity.
 */
package ui.home;

import app.model.PhraseType;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MultipleContentLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public MultipleContentLambda(HomeActivity homeActivity) {
        super(0);
        activity = homeActivity;
    }

    @Override
    public Object invoke() {
        HomeActivity.openNewPhrase(activity, PhraseType.MULTIPLE_CONTENT);
        return Unit.INSTANCE;
    }
}
