/*
 * Room query result pairing a phrase with its category, matched on category_id, and with the
 * phrases linked to it as children through NestedPhraseCrossRef rows keyed parentId to childId.
 */
package app.data.phrases

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class PhraseWithRelations(
    @Embedded val phrase: PhraseEntity,
    @Relation(
        parentColumn = "category_id",
        entityColumn = "id",
        entity = CategoryEntity::class
    )
    val category: CategoryEntity?,
    @Relation(
        parentColumn = "uid",
        entityColumn = "uid",
        associateBy = Junction(
            value = NestedPhraseCrossRef::class,
            parentColumn = "parentId",
            entityColumn = "childId"
        )
    )
    val nestedPhrases: List<PhraseEntity>
)
