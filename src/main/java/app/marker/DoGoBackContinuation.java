/*
 * Holds the suspended state of PhraseDetailViewModel.doGoBack. When resumed, invokeSuspend stores
 * the delivered result, sets the sign bit of label and calls doGoBack again with this same object,
 * so the saved label and savedState carry the work on from where it paused.
 */
package app.marker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.prirolio.new_base.ui.phrase.PhraseDetailViewModel", f = "PhraseDetailViewModel.kt", l = {181}, m = "doGoBack")
public final class DoGoBackContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final PhraseDetailViewModel viewModel;

    public DoGoBackContinuation(PhraseDetailViewModel phraseDetailViewModel, Continuation<? super DoGoBackContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = phraseDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PhraseDetailViewModel.doGoBack(this.viewModel, this);
    }
}
