package app.ui.filter;

import a6.g0_2;

import app.phrase.ApplicationItem;

/**
 * The list's click behaviour comes from the subclass: Selecting picks an item and Removing drops
 * one.
 */
public abstract class FilterMode {

    public FilterMode(q5.f_2 marker) {}

    public FilterMode() {}

    public static final class Selecting extends FilterMode {
        public final p5.l_2<ApplicationItem, e5.l_2> onSelect;

        public Selecting(p5.l_2<? super ApplicationItem, e5.l_2> bindingFactory) {
            super(null);
            this.onSelect = (p5.l_2<ApplicationItem, e5.l_2>) bindingFactory;
        }

        /**
         * Equality and hash depend only on the callback, so two modes are equal exactly when they
         * hold equal callbacks.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Selecting)) {
                return false;
            }
            return g0_2.a(this.onSelect, ((Selecting) object).onSelect);
        }

        @Override
        public int hashCode() {
            return this.onSelect.hashCode();
        }

        @Override
        public String toString() {
            return androidx.activity.f_2.a("Selecting(onSelect=").append(this.onSelect).append(')').toString();
        }
    }

    public static final class Removing extends FilterMode {
        public final p5.l_2<ApplicationItem, e5.l_2> onDeselect;

        public Removing(p5.l_2<? super ApplicationItem, e5.l_2> bindingFactory) {
            super(null);
            this.onDeselect = (p5.l_2<ApplicationItem, e5.l_2>) bindingFactory;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Removing)) {
                return false;
            }
            return g0_2.a(this.onDeselect, ((Removing) object).onDeselect);
        }

        @Override
        public int hashCode() {
            return this.onDeselect.hashCode();
        }

        @Override
        public String toString() {
            // The label reads "onDeselected" although the field is onDeselect.
            return androidx.activity.f_2.a("Removing(onDeselected=").append(this.onDeselect).append(')').toString();
        }
    }
}
