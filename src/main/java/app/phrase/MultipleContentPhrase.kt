package app.phrase

import app.marker.Marker

/**
 * A phrase with several contents, each with its markers applied.
 */
data class MultipleContentPhrase(
    override val id: Int,
    override val shortCut: String,
    override val timeFormatted: String,
    override val timestamp: Long,
    override val contentMarkers: List<Marker>,
    override val noteMarkers: List<Marker>,
    val annotationContents: List<CharSequence>,
    override val rawNote: String,
    override val annotationNote: CharSequence,
    override val category: Category,
    override val autoPopulate: Boolean,
) : Phrase
