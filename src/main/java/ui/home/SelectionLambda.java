package ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.model.PhraseType;
import app.phrase.MultipleContentPhrase;
import app.phrase.Phrase;
import app.phrase.SingleContentPhrase;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This class is a lambda expression that is used to handle the selection of a phrase in the home
 * screen. It takes a [Phrase] as a parameter and opens the phrase editor based on the type of
 * phrase.
 *
 * @property activity Instance of the [HomeActivity] that is used to open the phrase editor.
 */
public final class SelectionLambda extends Lambda implements Function1 {
    public final HomeActivity activity;

    public SelectionLambda(HomeActivity homeActivity) {
        super(1);
        activity = homeActivity;
    }

    /**
     * Opens the editor for the phrase's id, with the type taken from its class. A phrase that is
     * neither single nor multiple content is ignored.
     */
    @Override
    public Object invoke(Object obj) {
        Phrase phrase = (Phrase) obj;
        Intrinsics.checkNotNullParameter(phrase, "it");
        if (phrase instanceof SingleContentPhrase) {
            HomeActivity.openPhraseEditor(activity, phrase.getId(), PhraseType.SINGLE_CONTENT);
        } else if (phrase instanceof MultipleContentPhrase) {
            HomeActivity.openPhraseEditor(activity, phrase.getId(), PhraseType.MULTIPLE_CONTENT);
        }
        return Unit.INSTANCE;
    }
}
