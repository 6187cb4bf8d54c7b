/*
 * Implements NestedPhraseCrossRefDao by hand on the Room runtime. The constructor builds a single
 * insertion adapter reused by every batch insert. The two read methods each acquire a statement,
 * run it through CoroutinesRoom.execute with a cancellation signal, and release it after one read.
 * Inserts run in a transaction, so a batch is stored whole or not at all.
 */
package app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import app.data.phrases.NestedPhraseCrossRef;

/**
 * DAO for the NestedPhraseCrossRef table, in the style of the other DAO implementations.
 */
public final class NestedPhraseCrossRefDaoImpl implements NestedPhraseCrossRefDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NestedPhraseCrossRef> insertionAdapter;

    public NestedPhraseCrossRefDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<NestedPhraseCrossRef>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a pair already stored under the (parentId, childId) key instead
                // of failing, so inserting the same link twice keeps one row.
                return "INSERT OR IGNORE INTO `NestedPhraseCrossRef` (`parentId`,`childId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NestedPhraseCrossRef value) {
                // Positions 1 and 2 follow the column order in the query: parent first, then
                // child.
                statement.bindLong(1, value.getParentId());
                statement.bindLong(2, value.getChildId());
            }
        };
    }

    @Override
    public Object existsByChildId(int childId, Continuation<? super Boolean> continuation) {
        // True when any parent links to this phrase as a child; the phrase's own links as a parent
        // are not checked.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM NestedPhraseCrossRef WHERE childId = ?)", 1);
        statement.bindLong(1, childId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // EXISTS returns one row with 0 or 1, so a nonzero value means at least one
                    // link.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllNestedCrossRefs(Continuation<? super List<NestedPhraseCrossRef>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NestedPhraseCrossRef", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<NestedPhraseCrossRef>>() {
            @Override
            public List<NestedPhraseCrossRef> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are resolved by name once before the loop; a missing column throws.
                    int parentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int childId = CursorUtil.getColumnIndexOrThrow(cursor, "childId");
                    List<NestedPhraseCrossRef> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new NestedPhraseCrossRef(cursor.getInt(parentId), cursor.getInt(childId)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // The statement serves one read only, so it is released along with the cursor.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertNestedCrossRefs(final NestedPhraseCrossRef[] crossRefs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction commits only after setTransactionSuccessful, so an exception
                // mid-batch discards the links inserted so far; ignored duplicates do not count as
                // failures.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(crossRefs);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
