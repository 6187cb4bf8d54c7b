package app.marker

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned

/**
 * A placeholder in a phrase's content or note. The raw text holds markerKey; the editor shows
 * text, marked by an Annotation whose key is markerKey.
 */
interface Marker {
    val markerKey: String
    val rawKey: Int
    val text: String

    val annotationText: CharSequence
        get() = SpannableString(text).apply {
            setSpan(Annotation(markerKey, text), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}

/**
 * Another phrase nested by its shortcut: rawKey is that phrase's uid, the key shortcut:<uid>.
 */
data class ShortcutMarker(val uid: Int, val shortCut: String) : Marker {
    override val markerKey: String get() = "shortcut:<$uid>"
    override val rawKey: Int get() = uid
    override val text: String get() = shortCut
}

/**
 * The date and time markers. Each is replaced by the current time in its timeFormat when the
 * phrase is inserted; rawKey is what a phrase's marker key lists store.
 */
enum class MarkerRegistry(override val rawKey: Int, val groupName: String, val timeFormat: String) : Marker {
    DATE(1, "date", "dd/MM/yyyy"),
    DATE_US(2, "date", "MM/dd/yyyy"),
    DATE_ISO(3, "date", "yyyy-MM-dd"),
    DATE_LONG(4, "date", "MMMM d, yyyy"),
    DAY_OF_WEEK(5, "date", "EEEE"),
    TIME(6, "time", "HH:mm"),
    TIME_12H(7, "time", "hh:mm a"),
    TIME_SECONDS(8, "time", "HH:mm:ss");

    override val markerKey: String get() = "$groupName:<$timeFormat>"
    override val text: String get() = timeFormat

    companion object {
        val typesByRawKey: Map<Int, Marker> = values().associateBy { it.rawKey }
        val typesByMarkerKey: Map<String, Marker> = values().associateBy { it.markerKey }
    }
}
