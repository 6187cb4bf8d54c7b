/*
 * Runs SQL against the WorkTag table of the given Room database. The insertion adapter binds a
 * WorkTag's two columns into an INSERT OR IGNORE, so an existing tag and work spec pair is skipped
 * instead of raising a conflict. getTagsByWorkSpecId runs a DISTINCT select for one work spec id
 * and copies the tags into a new list.
 */
package app.workspec.tag;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WorkTag> insertionAdapter;

    public WorkTagDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<WorkTag>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(g1.f_2 statement, WorkTag workTag) {
                // Null fields are bound as SQL NULL. The 1-based parameter indexes follow the
                // column order in the insert query.
                if (workTag.tag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workTag.tag);
                }
                if (workTag.workSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workTag.workSpecId);
                }
            }
        };
    }

    public List<String> getTagsByWorkSpecId(String workSpecId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id is bound as NULL, and in SQL the = comparison never matches NULL, so that case
        // returns no rows.
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        // Room checks here that the call is not made inside a suspending transaction, where a
        // blocking query must not run.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The list is sized to the row count, and each row contributes its only column, the
            // tag.
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
