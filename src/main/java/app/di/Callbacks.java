/*
 * Holds an optional one-argument close callback and gives the holder value semantics. Two
 * instances are equal exactly when their onClose functions are equal, and two null callbacks count
 * as equal.
 */
package app.di;

import androidx.activity.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {

    public final Function1<T, Unit> onClose;

    public Callbacks() {
        this.onClose = null;
    }

    // Bit 1 of mask selects the default, a null onClose.
    public Callbacks(Function1 onClose, int mask) {
        // For example, mask 1 discards the passed function and stores null, while mask 0 keeps it.
        this.onClose = (mask & 1) != 0 ? null : onClose;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) obj;
        if (!Intrinsics.areEqual(this.onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Function1<T, Unit> onClose = this.onClose;
        // A null callback hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return onClose == null ? 0 : onClose.hashCode();
    }

    public final String toString() {
        StringBuilder sb = f_2.a("Callbacks(onClose=");
        sb.append(this.onClose);
        sb.append(')');
        return sb.toString();
    }
}
