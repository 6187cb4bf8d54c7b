/*
 * Parcelable Room entity for the Phrases table, holding either one content string or a list of
 * contents, as told by type. Its category_id references Categories with SET_NULL, so deleting a
 * category keeps its phrases but clears their category. The companion factories build each kind
 * with the matching type and leave the other kind's fields at their defaults.
 */
package app.data.phrases

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import app.model.PhraseType

@Parcelize
@Entity(
    tableName = "Phrases",
    foreignKeys = [
        ForeignKey(
            onDelete = ForeignKey.SET_NULL,
            entity = CategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["category_id"]
        )
    ]
)
data class PhraseEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int,
    val shortCut: String,
    val content: String = "",
    val note: String,
    val time: Long,
    @ColumnInfo(name = "category_id")
    val categoryId: Int?,
    @ColumnInfo(name = "type") val type: PhraseType,

    @ColumnInfo(name = "contents") val contents: List<String>? = null,
    @ColumnInfo(name = "content_marker_keys") val contentMarkerKeys: List<Int>? = null,
    @ColumnInfo(name = "note_marker_keys") val noteMarkerKeys: List<Int>? = null,

    @ColumnInfo(name = "auto_populate") val autoPopulate: Boolean = false
) : Parcelable {

    /**
     * Declared outside the primary constructor, so Room skips it, Parcelize does not write it, and
     * equals and copy ignore it; each new instance starts with an empty list.
     */
    @Ignore
    var nestedPhraseIds: List<Int> = listOf()

    companion object {

        fun createSingleContent(
            uid: Int = 0,
            shortCut: String,
            content: String,
            note: String,
            time: Long,
            categoryId: Int?,
            contentMarkerKeys: List<Int>? = null
        ): PhraseEntity {
            // uid defaults to 0 so Room generates the key on insert; contents stays null.
            return PhraseEntity(
                uid,
                shortCut,
                content,
                note,
                time,
                categoryId,
                type = PhraseType.SINGLE_CONTENT,
                contentMarkerKeys = contentMarkerKeys
            )
        }

        fun createMultipleContents(
            uid: Int = 0,
            shortCut: String,
            contents: List<String>,
            note: String,
            time: Long,
            categoryId: Int?
        ): PhraseEntity {
            // content falls back to an empty string, and both marker key lists stay null.
            return PhraseEntity(
                uid,
                shortCut,
                note = note,
                time = time,
                categoryId = categoryId,
                type = PhraseType.MULTIPLE_CONTENT,
                contents = contents
            )
        }
    }
}
