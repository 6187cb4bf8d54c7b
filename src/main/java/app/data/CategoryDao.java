package app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.data.phrases.CategoryEntity;
import app.data.phrases.CategoryWithPhrases;

@Dao
public interface CategoryDao {
    @Delete
    Object delete(CategoryEntity categoryEntity, Continuation<? super Unit> continuation);

    /**
     * Strategy 1 is REPLACE: a row that conflicts with an existing one overwrites it instead of
     * failing.
     */
    @Insert(onConflict = 1)
    Object insertAll(CategoryEntity[] categoryEntityArr, Continuation continuation);

    @Query("SELECT * FROM Categories")
    Flow<List<CategoryEntity>> observeCategories();

    @Query("SELECT * FROM Categories")
    Flow<List<CategoryWithPhrases>> observeAllItems();

    /**
     * Yields false when no category has that name. A null name never matches, because name = NULL
     * is never true.
     */
    @Query("SELECT EXISTS(SELECT * FROM Categories WHERE name = :categoryName)")
    Object existsByName(String categoryName, Continuation<? super Boolean> continuation);

    @Query("SELECT * FROM Categories")
    Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation);
}
