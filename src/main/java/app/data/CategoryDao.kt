/*
 * Declares Room queries on the Categories table: suspend insert, delete, name-existence and list
 * calls, plus two Flows over the same rows, one plain and one as CategoryWithPhrases.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.data.phrases.CategoryEntity;
import app.data.phrases.CategoryWithPhrases;

@Dao
public interface CategoryDao {
    @Delete
    suspend fun delete(categoryEntity: CategoryEntity)

    /**
     * Strategy 1 replaces conflicting rows, and the vararg lets one call insert several
     * categories.
     */
    @Insert(onConflict = 1)
    suspend fun insertAll(vararg categories: CategoryEntity)

    @Query("SELECT * FROM Categories")
    fun observeCategories(): Flow<List<CategoryEntity>>

    @Query("SELECT * FROM Categories")
    fun observeAllItems(): Flow<List<CategoryWithPhrases>>

    @Query("SELECT EXISTS(SELECT * FROM Categories WHERE name = :categoryName)")
    suspend fun existsByName(categoryName: String?): Boolean

    @Query("SELECT * FROM Categories")
    suspend fun getAllCategories(): List<CategoryEntity>
}
