/*
 * Implements CategoryDao directly against the Room runtime. The constructor builds one reusable
 * insertion adapter and one deletion adapter; the suspend methods hand their work to
 * CoroutinesRoom.execute, while the two observe methods return flows from
 * CoroutinesRoom.createFlow that rerun their query when a listed table changes. readCategories and
 * readPhrases turn cursor rows into entities, and observeAllItems joins them per category. A
 * statement used once is released after its call, whereas a flow's statement is rerun on every
 * change and released only when its Callable is finalized.
 */
package app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.data.phrases.CategoryEntity;
import app.data.phrases.CategoryWithPhrases;
import app.data.phrases.PhraseEntity;
import app.database.Converters;

/**
 * DAO for the Categories table, in the style of the other DAO implementations (Room 2.6 runtime).
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase database;
    /**
     * Turns the stored phrase type integer and JSON text columns back into PhraseEntity fields in
     * readPhrases.
     */
    public final Converters converter = new Converters();
    public final EntityInsertionAdapter<CategoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CategoryEntity> deletionAdapter;

    public CategoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif stores NULL rather than 0 when the entity's id is 0; with OR REPLACE, a
                // row that conflicts with an existing one replaces it.
                return "INSERT OR REPLACE INTO `Categories` (`id`,`name`,`create_at`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                // Bind positions start at 1 and follow the column order in the query above.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.getCreateAtTimeStamp());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the passed entity have no effect
                // on which row goes.
                return "DELETE FROM `Categories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public Object delete(final CategoryEntity categoryEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction commits only if setTransactionSuccessful ran, so an exception
                // from handle rolls the delete back before it propagates.
                database.beginTransaction();
                try {
                    deletionAdapter.handle(categoryEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final CategoryEntity[] categories, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All categories go in under one transaction: if one insert throws, none of
                    // the batch is kept. An empty array commits nothing.
                    insertionAdapter.insert(categories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CategoryEntity>> observeCategories() {
        // Acquired once per flow and reused on every rerun, so it is not released inside call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Categories", 0);
        // The false flag runs the query outside a transaction; listing only Categories means the
        // flow emits again only when that table changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Categories"}, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                return readCategories(statement);
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<CategoryWithPhrases>> observeAllItems() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Categories", 0);
        // Both tables are listed because each result holds categories and their phrases, so a
        // change to either makes the flow emit again.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"Phrases", "Categories"}, new Callable<List<CategoryWithPhrases>>() {
            @Override
            public List<CategoryWithPhrases> call() {
                // The category query and every per-category phrase query run in one transaction,
                // so they read the same database state.
                database.beginTransaction();
                try {
                    List<CategoryWithPhrases> result = new ArrayList<>();
                    for (CategoryEntity category : readCategories(statement)) {
                        // One extra query per category: with three categories a single emission
                        // runs four queries.
                        result.add(new CategoryWithPhrases(category, readPhrases(category.getId())));
                    }
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object existsByName(String categoryName, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Categories WHERE name = ?)", 1);
        if (categoryName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryName);
        }
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // EXISTS yields one row holding 0 or 1; the moveToFirst check turns an empty
                    // cursor into false as well.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    // Each call acquires its own statement, so it is released as soon as the
                    // single read ends.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Categories", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                try {
                    return readCategories(statement);
                } finally {
                    // Done in finally, so the statement is released even when reading throws.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The caller owns the statement and its release; this method closes only the cursor it opens.
     * Column indexes are looked up by name once, and getColumnIndexOrThrow fails if a column is
     * missing.
     */
    private List<CategoryEntity> readCategories(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createAt = CursorUtil.getColumnIndexOrThrow(cursor, "create_at");
            // getCount sizes the list up front; an empty table gives an empty list.
            List<CategoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new CategoryEntity(cursor.getInt(id), cursor.getString(name), cursor.getLong(createAt)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike readCategories, it acquires, binds and releases its own statement on each call; it is
     * only called inside the transaction of observeAllItems.
     */
    private List<PhraseEntity> readPhrases(int categoryId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Phrases WHERE category_id = ?", 1);
        statement.bindLong(1, categoryId);
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int shortCut = CursorUtil.getColumnIndexOrThrow(cursor, "shortCut");
            int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int note = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contents = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int contentMarkerKeys = CursorUtil.getColumnIndexOrThrow(cursor, "content_marker_keys");
            int noteMarkerKeys = CursorUtil.getColumnIndexOrThrow(cursor, "note_marker_keys");
            int autoPopulate = CursorUtil.getColumnIndexOrThrow(cursor, "auto_populate");
            List<PhraseEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // categoryId comes from the argument, since every row matched it. NULL JSON
                // columns reach the converters as null, and auto_populate is true for any nonzero
                // integer.
                result.add(new PhraseEntity(cursor.getInt(uid), cursor.getString(shortCut), cursor.getString(content),
                        cursor.getString(note), cursor.getLong(time), categoryId, converter.toPhraseType(cursor.getInt(type)),
                        converter.jsonToContents(cursor.isNull(contents) ? null : cursor.getString(contents)),
                        converter.jsonToMarkerKeys(cursor.isNull(contentMarkerKeys) ? null : cursor.getString(contentMarkerKeys)),
                        converter.jsonToMarkerKeys(cursor.isNull(noteMarkerKeys) ? null : cursor.getString(noteMarkerKeys)),
                        cursor.getInt(autoPopulate) != 0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
