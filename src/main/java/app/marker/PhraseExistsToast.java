/*
 * Callback that ignores its argument and shows a fixed message saying the phrase already exists.
 */
package app.marker;

import android.widget.Toast;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhraseExistsToast extends Lambda implements Function1 {

    public final PhraseDetailActivity activity;

    public PhraseExistsToast(PhraseDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Duration 1 equals Toast.LENGTH_LONG. The text is a literal rather than a string
        // resource, so it does not follow the app's translations.
        Toast.makeText(this.activity, "Phrase existed", 1).show();
        return Unit.INSTANCE;
    }
}
