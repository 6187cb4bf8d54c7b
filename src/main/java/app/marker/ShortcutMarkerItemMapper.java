/*
 * Stateless mapper, shared through INSTANCE, that wraps a SingleContentPhrase's id and shortcut in
 * a ShortcutMarker inside an ItemGroup.ItemWrapper. Any other input type makes the cast throw
 * ClassCastException, so inputs must already be SingleContentPhrase instances.
 */
package app.marker;

import app.phrase.ItemGroup;
import app.phrase.SingleContentPhrase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShortcutMarkerItemMapper extends Lambda implements Function1 {
    public static final ShortcutMarkerItemMapper INSTANCE = new ShortcutMarkerItemMapper();

    public ShortcutMarkerItemMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SingleContentPhrase singleContentPhrase = (SingleContentPhrase) obj;
        return new ItemGroup.ItemWrapper(new ShortcutMarker(singleContentPhrase.getId(), singleContentPhrase.getShortCut()));
    }
}
