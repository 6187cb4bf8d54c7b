package backuprestore.model

import app.mapper.TimestampFormatter
import request.CategoryRequest
import request.NestedPhraseCrossRefRequest
import request.PhraseRequest

/**
 * One backup: every phrase, category and nested link, and when it was made. The defaults give
 * Gson and the cloud store a no-argument constructor.
 */
data class BackupData(
    val items: List<PhraseRequest> = emptyList(),
    val timestamp: Long = System.currentTimeMillis(),
    val categories: List<CategoryRequest>? = null,
    val nestedPhrases: List<NestedPhraseCrossRefRequest>? = null,
) {
    val timeFormatted: String
        get() = TimestampFormatter.INSTANCE.convertFromTimestampToText(timestamp)
}
