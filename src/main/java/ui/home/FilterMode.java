package ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.phrase.ListItem;

/**
 * This class represents the filter mode of the home screen. It can be either [FilterAll] or
 * [FilterCategory].
 */
public interface FilterMode {

    /**
     * Filter mode to show all phrases.
     */
    final class FilterAll implements FilterMode {
        /**
         * The only FilterAll instance. Filter modes are compared with areEqual, which is identity
         * for this class.
         */
        public static final FilterAll INSTANCE = new FilterAll();
    }

    /**
     * Filter mode to show phrases by a specific category.
     *
     * @property category The category to filter by.
     */
    final class FilterCategory implements FilterMode {
        public final ListItem category;

        public FilterCategory(ListItem category) {
            this.category = category;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FilterCategory)) return false;
            FilterCategory that = (FilterCategory) other;
            // Two FilterCategory values are equal when their categories are equal, even when they
            // are separate instances.
            return Intrinsics.areEqual(this.category, that.category);
        }

        @Override
        public int hashCode() {
            // hashCode needs a non-null category, though equals accepts null.
            return this.category.hashCode();
        }

        @Override
        public String toString() {
            return "FilterCategory(category=" + this.category + ')';
        }
    }
}
