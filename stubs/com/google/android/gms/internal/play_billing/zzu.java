// Play Billing stand-in: the library's immutable list helper.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    /** An empty list. */
    public static <E> List<E> zzh() {
        return Collections.emptyList();
    }
}
