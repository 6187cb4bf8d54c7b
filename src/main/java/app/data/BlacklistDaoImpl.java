/*
 * Implements the blacklist DAO on a Room database by turning each suspend method into a Callable
 * run through CoroutinesRoom. Inserts and deletes reuse two statement adapters built once in the
 * constructor. Each runs inside an explicit transaction that commits only if the adapter call
 * returns without throwing. Reads acquire a RoomSQLiteQuery, map each cursor row to a
 * BlacklistEntity by column name, and close the cursor in a finally block. observeAll builds a
 * Flow that runs the same query again whenever the blacklist table is invalidated, so its query
 * object outlives any single read.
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

import app.data.phrases.BlacklistEntity;

public final class BlacklistDaoImpl implements BlacklistDao {

    /**
     * Every query and transaction runs against this database, and both adapters are bound to it as
     * well.
     */
    public final RoomDatabase database;

    /**
     * Its bind fills the two placeholders of the INSERT OR REPLACE in column order, so an entity
     * whose id already exists replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<BlacklistEntity> insertionAdapter;

    /**
     * Binds only the id, so a delete removes the rows whose id equals the entity's id, whatever
     * their name.
     */
    public final EntityDeletionOrUpdateAdapter<BlacklistEntity> deletionAdapter;

    public BlacklistDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<BlacklistEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BlacklistEntity entity) {
                // Placeholders are 1-based, and a null field is bound as SQL NULL. For example, id
                // "a" with a null name binds "a" to 1 and NULL to 2.
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getName());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Blacklist` (`id`,`name`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BlacklistEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BlacklistEntity entity) {
                // With a null id this binds NULL, and `id` = NULL is never true in SQL, so nothing
                // is deleted.
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `Blacklist` WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.BlacklistDao
    public final Object delete(final BlacklistEntity blacklistEntity, Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom that the block is transactional; the block itself
        // opens and ends the transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If handle throws, the delete is rolled back and the exception reaches
                // the caller.
                BlacklistDaoImpl.this.database.beginTransaction();
                try {
                    BlacklistDaoImpl.this.deletionAdapter.handle(blacklistEntity);
                    BlacklistDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlacklistDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.BlacklistDao
    public final Object getAll(Continuation<? super List<BlacklistEntity>> continuation) {
        // Each getAll call acquires its own zero-argument query and releases it in the finally
        // block below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM blacklist", 0);
        // false means a plain read with no transaction. The cancellation signal lets Room stop the
        // cursor query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<BlacklistEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BlacklistEntity> call() {
                Cursor query = DBUtil.query(BlacklistDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name and the lookup throws if id or name is absent,
                    // so the mapping does not depend on column order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String str = null;
                        // Each column is read with a null check, so a row with a NULL name yields
                        // BlacklistEntity(id, null). An empty table gives an empty list.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        if (!query.isNull(columnIndexOrThrow2)) {
                            str = query.getString(columnIndexOrThrow2);
                        }
                        arrayList.add(new BlacklistEntity(string, str));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.BlacklistDao
    public final Flow<List<BlacklistEntity>> observeAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM blacklist", 0);
        // The table-name array tells Room which table's invalidations run the Callable again, and
        // each run emits a fresh list from a new cursor.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"blacklist"}, new Callable<List<BlacklistEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BlacklistEntity> call() {
                Cursor query = DBUtil.query(BlacklistDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        if (!query.isNull(columnIndexOrThrow2)) {
                            str = query.getString(columnIndexOrThrow2);
                        }
                        arrayList.add(new BlacklistEntity(string, str));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because the same query object serves every
                    // run of the flow.
                    query.close();
                }
            }

            // The query stays alive for the flow's lifetime and is released only when collected
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override // app.data.BlacklistDao
    public final Object insert(final BlacklistEntity blacklistEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                BlacklistDaoImpl.this.database.beginTransaction();
                try {
                    // This follows the same commit-or-roll-back pattern as delete, around the
                    // shared INSERT OR REPLACE statement.
                    BlacklistDaoImpl.this.insertionAdapter.insert(blacklistEntity);
                    BlacklistDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlacklistDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.BlacklistDao
    public final Object existsById(String str, Continuation<? super Boolean> continuation) {
        // The argument is bound before execute is called. A null id binds NULL, and because id =
        // NULL never matches, the result is 0, which maps to false.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM blacklist WHERE id = ?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public Boolean call() {
                Cursor query = DBUtil.query(BlacklistDaoImpl.this.database, acquire, false, null);
                try {
                    Boolean bool2 = null;
                    // EXISTS yields one row holding 0 or 1. For example, a matching id gives 1,
                    // and 1 != 0 maps it to true.
                    if (query.moveToFirst()) {
                        Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (valueOf != null) {
                            bool2 = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                    }
                    return bool2;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
