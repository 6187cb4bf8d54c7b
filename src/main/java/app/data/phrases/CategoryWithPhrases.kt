/*
 * Pairs one category with every phrase whose category_id equals its id.
 */
package app.data.phrases

import androidx.room.Embedded
import androidx.room.Relation

data class CategoryWithPhrases(
    @Embedded val categoryEntity: CategoryEntity,
    @Relation(parentColumn = "id", entityColumn = "category_id")
    val phrases: List<PhraseEntity>
)
