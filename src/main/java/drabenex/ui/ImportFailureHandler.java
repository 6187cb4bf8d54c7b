package drabenex.ui;

import a6.g0_2;

import app.event.Event;

import p5.l_2;

import app.util.collection.j_2;

/**
 * Swaps any import exception for a new one with the localized data_import_invalid message, wrapped
 * in an Event on the error stream.
 */
public final class ImportFailureHandler extends j_2 implements l_2 {
    public final DrabeNexViewModel viewModel;

    public ImportFailureHandler(DrabeNexViewModel drabeNexViewModel) {
        super(1);
        this.viewModel = drabeNexViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        g0_2.f((Exception) obj, "it");
        this.viewModel.error.setValue(new Event<>(new Exception(this.viewModel.context.getString(com.prirolio.new_base.R.string.data_import_invalid))));
        return e5.l_2.a;
    }
}
