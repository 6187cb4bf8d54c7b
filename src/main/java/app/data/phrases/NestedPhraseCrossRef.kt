package app.data.phrases

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Links a phrase (parentId) to a phrase its text nests (childId). Deleting either phrase removes
 * the link.
 */
@Entity(
    tableName = "NestedPhraseCrossRef",
    primaryKeys = ["parentId", "childId"],
    foreignKeys = [
        ForeignKey(entity = PhraseEntity::class, parentColumns = ["uid"], childColumns = ["parentId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = PhraseEntity::class, parentColumns = ["uid"], childColumns = ["childId"], onDelete = ForeignKey.CASCADE)
    ]
)
data class NestedPhraseCrossRef(
    val parentId: Int,
    val childId: Int
)
