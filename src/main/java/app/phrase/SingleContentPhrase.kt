/*
 * An immutable Phrase that holds one content value in three forms (raw text, an annotated
 * CharSequence and its markers) and holds the note in the same three forms.
 */
package app.phrase

import app.marker.Marker

data class SingleContentPhrase(
    override val id: Int,
    override val shortCut: String,
    override val timeFormatted: String,
    override val timestamp: Long,
    val rawContent: String,
    val annotationContent: CharSequence,
    override val contentMarkers: List<Marker>,
    override val rawNote: String,
    override val annotationNote: CharSequence,
    override val noteMarkers: List<Marker>,
    override val category: Category,
    override val autoPopulate: Boolean,
) : Phrase
