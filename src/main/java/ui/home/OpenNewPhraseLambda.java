/*
 * Adapts opening the phrase editor into a Kotlin no-argument function. It holds the home activity
 * and the requested phrase type, and each invoke opens the editor for a new phrase through
 * HomeActivity.openPhraseEditor, then returns Unit.
 */
package ui.home;

import app.model.PhraseType;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenNewPhraseLambda extends Lambda implements Function0 {
    public final HomeActivity activity;
    public final PhraseType contentType;

    public OpenNewPhraseLambda(HomeActivity homeActivity, PhraseType contentType) {
        // Arity 0 matches Function0.
        super(0);
        activity = homeActivity;
        this.contentType = contentType;
    }

    @Override
    public Object invoke() {
        HomeActivity homeActivity = activity;
        PhraseType contentType = this.contentType;
        // A null type falls back to SINGLE_CONTENT. The editor opens with no phrase id.
        if (contentType == null) {
            contentType = PhraseType.SINGLE_CONTENT;
        }
        HomeActivity.openPhraseEditor(homeActivity, null, contentType);
        return Unit.INSTANCE;
    }
}
