/*
 * Text content with a cursor position; the id defaults to a fresh random UUID.
 */
package app.phrase

import java.util.UUID

data class MultipleContentItem(
    val id: String = UUID.randomUUID().toString(),
    val content: CharSequence,
    val cursorIndex: Int
)
