package app.data.phrases

import androidx.room.Entity
import androidx.room.Fts4

/**
 * Full-text index over the Phrases table (external content), used by the search queries.
 */
@Fts4(contentEntity = PhraseEntity::class)
@Entity(tableName = "PhraseFts")
data class PhraseFts(
    val uid: Int,
    val shortCut: String,
    val content: String,
    val note: String,
    val contents: String?
)
