/*
 * Room data-access interface for phrase rows and their nested-phrase links. Suspend reads return a
 * single snapshot, and Flow reads re-emit when the tables they query change. The two transactional
 * default methods wrap entity writes together with cross-reference writes, so a phrase row and its
 * nested links change as one unit.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.phrases.NestedPhraseCrossRef
import app.data.phrases.PhraseEntity
import app.data.phrases.PhraseWithRelations
import kotlinx.coroutines.flow.Flow

@Dao
interface PhraseDao {
    @Query("SELECT * FROM Phrases ORDER BY shortCut ASC")
    @Transaction
    suspend fun getAllPhrasesWithNested(): List<PhraseWithRelations>

    @Query("SELECT * FROM Phrases ORDER BY shortCut ASC")
    @Transaction
    fun observeAllPhrasesWithNested(): Flow<List<PhraseWithRelations>>

    /**
     * Matches only the shortcut column of the full-text table. By contrast, observeSearchPhrases
     * matches the query against every indexed column.
     */
    @Query("""
            SELECT * FROM Phrases JOIN PhraseFts ON Phrases.uid == PhraseFts.uid 
            WHERE PhraseFts.shortcut MATCH :shortcut ORDER BY Phrases.shortCut
            """)
    @Transaction
    suspend fun searchPhrases(shortcut: String): List<PhraseWithRelations>

    /**
     * The extra IS NULL branch lets a null categoryId select uncategorized phrases, because
     * `category_id = NULL` never evaluates true in SQL.
     */
    @Query("""
            SELECT * FROM Phrases 
            WHERE category_id = :categoryId OR (category_id IS NULL and :categoryId IS NULL) 
            ORDER BY shortCut ASC
        """)
    fun observePhrasesByCategory(categoryId: Int?): Flow<List<PhraseWithRelations>>

    @Query("""
            SELECT * FROM Phrases JOIN PhraseFts ON Phrases.uid == PhraseFts.uid
            WHERE PhraseFts MATCH :query
        """)
    fun observeSearchPhrases(query: String): Flow<List<PhraseWithRelations>>

    @Query("SELECT * FROM Phrases ORDER BY shortCut ASC")
    suspend fun getAllPhrases(): List<PhraseEntity>

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one. It returns the new row
     * id, which insertPhrasesWithNested relies on.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhrase(phrase: PhraseEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhrases(vararg phrases: PhraseEntity)

    @Query("DELETE FROM Phrases WHERE uid = :id")
    suspend fun deletePhraseById(id: Int)

    /**
     * IGNORE silently skips a link that already exists, so repeated inserts of the same pair do
     * not fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNestedPhraseCrossRef(crossRef: NestedPhraseCrossRef)

    @Query("DELETE FROM NestedPhraseCrossRef WHERE parentId = :id")
    suspend fun deleteNestedPhrasesByParentId(id: Int)

    @Update
    suspend fun updatePhrase(phrase: PhraseEntity)

    @Transaction
    suspend fun updatePhraseWithNested(phrase: PhraseEntity) {
        updatePhrase(phrase)
        // Clearing every old link before re-adding makes the stored links exactly equal to
        // nestedPhraseIds. Without this step, ids removed from the list would remain linked.
        deleteNestedPhrasesByParentId(phrase.uid)
        phrase.nestedPhraseIds.forEach {
            insertNestedPhraseCrossRef(NestedPhraseCrossRef(phrase.uid, it))
        }
    }

    @Query("SELECT * FROM Phrases WHERE uid = :id")
    fun observePhraseById(id: Int): Flow<PhraseWithRelations?>

    @Query("SELECT * FROM Phrases WHERE uid = :id")
    suspend fun getPhraseById(id: Int): PhraseEntity?

    @Query("SELECT EXISTS(SELECT * FROM Phrases WHERE shortCut = :shortcut AND uid != :id)")
    suspend fun isShortcutTaken(id: Int, shortcut: String?): Boolean

    /**
     * Returns bare entities without nested relations.
     */
    @Query("SELECT * FROM Phrases WHERE category_id IS NULL")
    fun observeUncategorizedPhrases(): Flow<List<PhraseEntity>>

    @Transaction
    suspend fun insertPhrasesWithNested(vararg phrases: PhraseEntity) {
        phrases.forEach { phrase ->
            val insertedPhraseId = insertPhrase(phrase)
            phrase.nestedPhraseIds.forEach {
                // Links use the id returned by the insert rather than phrase.uid, so a phrase
                // whose id is generated on insert gets its links attached to the real row. The
                // Long id is narrowed with toInt.
                insertNestedPhraseCrossRef(NestedPhraseCrossRef(insertedPhraseId.toInt(), it))
            }
        }
    }
}
