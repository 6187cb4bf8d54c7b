/*
 * Stateless predicate that returns true only for SingleContentPhrase instances and false for
 * anything else, including null, so one shared INSTANCE serves every caller.
 */
package app.marker;

import app.phrase.SingleContentPhrase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsSingleContentFilter extends Lambda implements Function1 {
    public static final IsSingleContentFilter INSTANCE = new IsSingleContentFilter();

    public IsSingleContentFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof SingleContentPhrase);
    }
}
