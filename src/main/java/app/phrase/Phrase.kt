package app.phrase

import app.marker.Marker

/**
 * A phrase as the screens show it: markers applied to its texts, its category as a list item.
 */
sealed interface Phrase {
    val id: Int
    val shortCut: String
    val timeFormatted: String
    val timestamp: Long
    val contentMarkers: List<Marker>
    val rawNote: String
    val annotationNote: CharSequence
    val noteMarkers: List<Marker>
    val category: Category
    val autoPopulate: Boolean
}

typealias Category = ListItem
