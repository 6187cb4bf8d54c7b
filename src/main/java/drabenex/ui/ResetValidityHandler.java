package drabenex.ui;

import a6.g0_2;

import p5.l_2;

import app.util.collection.j_2;

/**
 * Same effect as InvalidateOnErrorHandler: any exception sets validity to FALSE, and its content
 * is never read.
 */
public final class ResetValidityHandler extends j_2 implements l_2 {
    public final DrabeNexViewModel viewModel;

    public ResetValidityHandler(DrabeNexViewModel drabeNexViewModel) {
        super(1);
        this.viewModel = drabeNexViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        g0_2.f((Exception) obj, "it");
        this.viewModel.mutableValid.setValue(Boolean.FALSE);
        return e5.l_2.a;
    }
}
