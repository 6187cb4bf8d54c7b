/*
 * Sealed entry that is either a named group header or a wrapped Marker, each printing a short
 * label.
 */
package app.phrase

import app.marker.Marker

sealed interface ItemGroup {
    data class NamedGroup(val name: String) : ItemGroup {
        override fun toString(): String {
            return "Group(name=$name)"
        }
    }

    data class ItemWrapper(val item: Marker) : ItemGroup {
        override fun toString(): String {
            return "Item(item=$item)"
        }
    }
}
