/*
 * Firestore shape of a stored phrase, with each property mapped to a snake_case field. Every
 * parameter has a default, so an instance can be built with no arguments.
 */
package request

import com.google.firebase.firestore.PropertyName
import app.model.PhraseType

/**
 * time defaults to the clock reading when the instance is created, and typeCode defaults to the
 * single-content code.
 */
data class PhraseRequest(
	@PropertyName("id") val id: Int = 0,
	@PropertyName("shortcut") val shortCut: String = "",
	@PropertyName("content") val content: String = "",
	@PropertyName("note") val note: String = "",
	@PropertyName("time_stamp") val time: Long = System.currentTimeMillis(),
	@PropertyName("content_marker_keys") val contentMarkerKeys: List<Int>? = null,
	@PropertyName("note_marker_keys") val noteMarkerKeys: List<Int>? = null,
	@PropertyName("type") val typeCode: Int? = PhraseType.SINGLE_CONTENT.code,
	@PropertyName("contents") val contents: List<String>? = null,
	@PropertyName("category_id") val _categoryId: Any? = null,
	@PropertyName("auto_populate") val autoPopulate: Boolean? = false,
) {
	/**
	 * Null unless _categoryId holds a number (Gson reads it back as a Double).
	 */
	val categoryId: Int?
		get() = (_categoryId as? Number)?.toInt()
}
