/*
 * Declares Room access to the blacklist table: suspend insert, delete, lookup and list calls, plus
 * a Flow of all rows that emits again when the table changes.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.data.phrases.BlacklistEntity;

@Dao
public interface BlacklistDao {
    @Delete
    suspend fun delete(blacklistEntity: BlacklistEntity)

    @Query("SELECT * FROM blacklist")
    suspend fun getAll(): List<BlacklistEntity>

    @Query("SELECT EXISTS (SELECT 1 FROM blacklist WHERE id = :id)")
    suspend fun existsById(id: String?): Boolean

    /**
     * Strategy 1 is replace, so inserting an entity whose id already exists overwrites that row.
     */
    @Insert(onConflict = 1)
    suspend fun insert(blacklistEntity: BlacklistEntity)

    @Query("SELECT * FROM blacklist")
    fun observeAll(): Flow<List<BlacklistEntity>>
}
