/*
 * Declares the Room queries for phrase nesting links: whether a phrase is any link's child, every
 * stored link, and a batch insert.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.phrases.NestedPhraseCrossRef

@Dao
interface NestedPhraseCrossRefDao {
    @Query("SELECT EXISTS(SELECT 1 FROM NestedPhraseCrossRef WHERE childId = :childId)")
    suspend fun existsByChildId(childId: Int): Boolean

    @Query("SELECT * FROM NestedPhraseCrossRef")
    suspend fun getAllNestedCrossRefs(): List<NestedPhraseCrossRef>

    /**
     * IGNORE skips a link whose (parentId, childId) pair is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNestedCrossRefs(vararg crossRefs: NestedPhraseCrossRef)
}
