/*
 * No-argument callback that asks the view model to delete the phrase being edited, passing a
 * DeletePhraseAction to executeRequest.
 */
package app.marker;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveAndGoBackAction extends Lambda implements Function0 {
    public final PhraseDetailActivity activity;

    public SaveAndGoBackAction(PhraseDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PhraseDetailViewModel phraseDetailViewModel = this.activity.viewModel;
        Integer num = phraseDetailViewModel.phraseId;
        // When phraseId is null no request is made, and the call still returns Unit.
        if (num != null) {
            phraseDetailViewModel.executeRequest(null, new DeletePhraseAction(phraseDetailViewModel, num.intValue(), null));
        }
        return Unit.INSTANCE;
    }
}
