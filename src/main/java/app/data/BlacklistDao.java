package app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.data.phrases.BlacklistEntity;

@Dao
public interface BlacklistDao {
    @Delete
    Object delete(BlacklistEntity blacklistEntity, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM blacklist")
    Object getAll(Continuation<? super List<BlacklistEntity>> continuation);

    @Query("SELECT EXISTS (SELECT 1 FROM blacklist WHERE id = :id)")
    Object existsById(String id, Continuation<? super Boolean> continuation);

    /**
     * Strategy 1 is REPLACE: inserting an entity whose id already exists overwrites that row.
     */
    @Insert(onConflict = 1)
    Object insert(BlacklistEntity blacklistEntity, Continuation<? super Unit> continuation);

    /**
     * Emits the full list again whenever the blacklist table changes.
     */
    @Query("SELECT * FROM blacklist")
    Flow<List<BlacklistEntity>> observeAll();
}
