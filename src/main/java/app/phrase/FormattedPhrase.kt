/*
 * A sealed interface with two immutable data-class variants that share id, shortcut, note and time
 * text, so a when over it can cover both cases without an else branch.
 */
package app.phrase

sealed interface FormattedPhrase {
    val id: Int
    val shortcut: String
    val formattedNote: String
    val formattedTime: String

    data class Single(
        override val id: Int,
        override val shortcut: String,
        val formattedContent: String,
        override val formattedNote: String,
        override val formattedTime: String,
        val autoPopulate: Boolean,
    ) : FormattedPhrase

    /**
     * Holds a list of contents and, unlike Single, has no autoPopulate flag.
     */
    data class Multiple(
        override val id: Int,
        override val shortcut: String,
        val formattedContents: List<String>,
        override val formattedNote: String,
        override val formattedTime: String,
    ) : FormattedPhrase
}
