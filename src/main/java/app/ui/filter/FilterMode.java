/*
 * Tells a list row what a click does with its item. Selecting carries an onSelect callback and
 * Removing carries an onDeselect callback. ItemClickListener picks one by casting the holder's
 * mode. Each variant's equals, hashCode and toString depend only on its callback, so two modes
 * built with the same function instance are equal.
 */
package app.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.phrase.ApplicationItem;

public abstract class FilterMode {

    /**
     * The marker is ignored, and both subclasses pass null.
     */
    public FilterMode(DefaultConstructorMarker marker) {}

    public FilterMode() {}

    public static final class Selecting extends FilterMode {
        public final Function1<ApplicationItem, Unit> onSelect;

        public Selecting(Function1<? super ApplicationItem, Unit> onSelect) {
            super(null);
            // The cast narrows the contravariant parameter type to the exact type of the field.
            this.onSelect = (Function1<ApplicationItem, Unit>) onSelect;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Selecting)) {
                return false;
            }
            // areEqual compares the callbacks with equals and also handles nulls.
            return Intrinsics.areEqual(this.onSelect, ((Selecting) object).onSelect);
        }

        @Override
        public int hashCode() {
            // The hash is the callback's hash, which keeps it consistent with equals.
            return this.onSelect.hashCode();
        }

        @Override
        public String toString() {
            // Prints as Selecting(onSelect=...) with the callback's own toString.
            return new StringBuilder("Selecting(onSelect=").append(this.onSelect).append(')').toString();
        }
    }

    public static final class Removing extends FilterMode {
        public final Function1<ApplicationItem, Unit> onDeselect;

        public Removing(Function1<? super ApplicationItem, Unit> onDeselect) {
            super(null);
            this.onDeselect = (Function1<ApplicationItem, Unit>) onDeselect;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Removing)) {
                return false;
            }
            // Two Removing modes are equal when their callbacks are equal.
            return Intrinsics.areEqual(this.onDeselect, ((Removing) object).onDeselect);
        }

        @Override
        public int hashCode() {
            return this.onDeselect.hashCode();
        }

        @Override
        public String toString() {
            // Prints with the label onDeselected.
            return new StringBuilder("Removing(onDeselected=").append(this.onDeselect).append(')').toString();
        }
    }
}
