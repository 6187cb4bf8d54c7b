/*
 * Shows a long toast whose text is the string resource id passed in as the argument.
 */
package app.marker;

import android.widget.Toast;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowToastFunction extends Lambda implements Function1 {

    public final PhraseDetailActivity activity;

    public ShowToastFunction(PhraseDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is read as a Number, and its int value selects the resource-id overload of
        // Toast.makeText; 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity, ((Number) obj).intValue(), 1).show();
        return Unit.INSTANCE;
    }
}
