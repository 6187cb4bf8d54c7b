/*
 * Sealed shortcut entry that is either a phrase with an id and a shortcut name, or a group
 * wrapping a ListItem category.
 */
package app.phrase

sealed interface ShortcutItem {
    data class Phrase(val id: Int, val shortCutName: String) : ShortcutItem {
        override fun toString(): String {
            return "Phrase(id=$id, shortCutName=$shortCutName)"
        }
    }

    data class Group(val category: ListItem) : ShortcutItem {
        override fun toString(): String {
            return "Group(category=$category)"
        }
    }
}
