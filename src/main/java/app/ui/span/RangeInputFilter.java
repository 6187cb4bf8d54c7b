/*
 * Accepts an edit to a text field only when the resulting text parses to an int inside the range
 * set by minValue and maxValue. filter rebuilds the text as it would read after the edit and
 * parses it. It returns source to keep the edit, or "" to drop the inserted characters.
 */
package app.ui.span;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    public RangeInputFilter(int min, int max){
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        try {
            // The prospective text is dest before the edit, then the new characters, then dest
            // after the replaced range. For example, dest "12" with "3" inserted at 2 gives "123".
            String input = dest.subSequence(0, dstart) + "" + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int value = Integer.parseInt(input);
            // The bounds may be given in either order. With min 10 and max 1, the value 5 passes
            // through the second test.
            if((maxValue > minValue && (minValue <= value && value <= maxValue))
                    || (maxValue <= minValue && (minValue >= value && value >= maxValue))){
                return source;
            }
        } catch (NumberFormatException ignored){

        }
        // Text that does not parse as an int, such as a lone '-' or digits beyond the int range,
        // also ends here.
        return "";
    }
}
