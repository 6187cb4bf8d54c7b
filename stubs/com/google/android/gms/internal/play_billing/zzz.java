// Play Billing stand-in: the library's iterable helper.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    /** The first element, or defaultValue when there is none. */
    public static <T> T zza(Iterable<T> items, T defaultValue) {
        Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
