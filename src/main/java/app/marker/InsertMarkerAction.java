/*
 * Inserts a chosen marker's annotation text at the cursor of whichever MarkerEditText currently
 * has focus. Before inserting, it scans every Annotation span in that field. If the cursor touches
 * one, it shows a long toast instead and leaves the text unchanged. With no focused MarkerEditText
 * the call does nothing and returns Unit.
 */
package app.marker;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import com.prirolio.new_base.ui.widget.MarkerEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Annotation;

public final class InsertMarkerAction extends Lambda implements Function1 {

    public final PhraseDetailActivity activity;

    public InsertMarkerAction(PhraseDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        boolean insideAnnotation;
        Marker marker = (Marker) obj;
        View currentFocus = this.activity.getCurrentFocus();
        MarkerEditText markerEditText = null;
        // getCurrentFocus may return null or another view type; instanceof rejects both, leaving
        // markerEditText null.
        if (currentFocus instanceof MarkerEditText) {
            markerEditText = (MarkerEditText) currentFocus;
        }
        if (markerEditText != null) {
            if (markerEditText.isFocused()) {
                int selectionStart = markerEditText.getSelectionStart();
                Spanned spanned = markerEditText.getText();
                Object[] spans = spanned.getSpans(0, spanned.length(), Annotation.class);
                int length = spans.length;
                int i = 0;
                // A marker can't be inserted inside an existing annotation span.
                while (true) {
                    if (i >= length) {
                        insideAnnotation = false;
                        break;
                    }
                    Annotation annotation = (Annotation) spans[i];
                    int spanStart = markerEditText.getText().getSpanStart(annotation);
                    int spanEnd = markerEditText.getText().getSpanEnd(annotation);
                    // Both ends are inclusive: for a span covering 5 to 10, a cursor at 5 or 10 is
                    // blocked, while 4 or 11 lets the insert go ahead.
                    if (spanStart <= selectionStart && selectionStart <= spanEnd) {
                        insideAnnotation = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (insideAnnotation) {
                    Toast.makeText(activity, activity.getString(R.string.can_not_add_marker), Toast.LENGTH_LONG).show();
                } else {
                    Editable text = markerEditText.getText();
                    if (text != null) {
                        // The selection start is read again here, and Editable.insert adds the
                        // text at that index without replacing any selected range.
                        text.insert(markerEditText.getSelectionStart(), marker.getAnnotationText());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
