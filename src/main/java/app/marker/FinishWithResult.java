/*
 * Callback that ignores its argument, reports success to the caller and then closes the activity.
 */
package app.marker;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishWithResult extends Lambda implements Function1 {

    public final PhraseDetailActivity activity;

    public FinishWithResult(PhraseDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // -1 is Activity.RESULT_OK, and it is set before finish so the caller receives it.
        this.activity.setResult(-1);
        // Posting to the root view defers finish until the current message has been handled,
        // instead of finishing inside this callback.
        this.activity.getViewBinding().getRoot().post(new FinishRunnable(this.activity));
        return Unit.INSTANCE;
    }
}
