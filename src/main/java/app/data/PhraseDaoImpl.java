/*
 * Implements PhraseDao on a RoomDatabase: phrase rows are written through prepared insert, update
 * and delete statements and read back either as plain PhraseEntity objects or as
 * PhraseWithRelations that also carry the phrase's category and its nested child phrases. Writes
 * go through CoroutinesRoom.execute inside a database transaction, while the observe methods
 * return Flows that re-run their query whenever one of the listed tables changes. Each read that
 * returns phrases turns a cursor row into a PhraseEntity the same way, using the shared Converters
 * instance for the type code, the JSON list columns and the 0/1 flag. Reads with relations scan
 * their cursor twice: first to collect category ids and phrase uids, then, after loadCategories
 * and loadNestedPhrases fill those maps with batched IN queries, to build each result.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.phrases.CategoryEntity;
import app.data.phrases.NestedPhraseCrossRef;
import app.data.phrases.PhraseEntity;
import app.data.phrases.PhraseWithRelations;

import app.database.Converters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.model.PhraseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Every adapter and shared statement is built once in the constructor and then used by every call
 * on this instance, and the converter field is used both when binding values and when reading
 * rows, so the stored format and the parsing of each column stay in step.
 */
public final class PhraseDaoImpl implements PhraseDao {
   /**
    * Database that every statement, transaction and Flow of this class runs against; it is also
    * handed to each adapter and shared statement so they compile their SQL against the same
    * connection.
    */
   public final RoomDatabase __db;
   /**
    * One Converters instance used in both directions: PhraseType to code and back, content lists
    * to JSON and back, and marker key lists to JSON and back. Rows already stored are always read
    * back through whatever decoding it has at read time.
    */
   public final Converters converter = new Converters();
   /**
    * Writes whole phrase rows with INSERT OR REPLACE; used by insertPhrase for a single row and by
    * insertPhrases for an array.
    */
   public final EntityInsertionAdapter<PhraseEntity> __insertionAdapterOfPhraseEntity;
   /**
    * Writes one parent/child link row into NestedPhraseCrossRef; used only by
    * insertNestedPhraseCrossRef.
    */
   public final EntityInsertionAdapter<NestedPhraseCrossRef> __insertionAdapterOfNestedPhraseCrossRef;
   /**
    * Rewrites every column of an existing phrase row found by its uid; used by updatePhrase.
    */
   public final EntityDeletionOrUpdateAdapter<PhraseEntity> __updateAdapterOfPhraseEntity;
   /**
    * Shared statement that removes all cross-reference rows of one parent, leaving the child
    * phrase rows themselves in place.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteCrossRef;
   /**
    * Shared statement that removes a single phrase row by uid; it does not touch
    * NestedPhraseCrossRef.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeletePhrase;

   /**
    * Only builds the adapters and statements; no SQL runs here, each statement is compiled when it
    * is first used.
    */
   public PhraseDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfPhraseEntity = new EntityInsertionAdapter<PhraseEntity>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) sends NULL instead of a uid of 0, so an entity that has not been saved
            // yet, carrying uid 0, gets its key assigned by the database rather than being written
            // under key 0. OR REPLACE means a row that clashes on a key or unique constraint is
            // deleted and the new row takes its place.
            return "INSERT OR REPLACE INTO `Phrases` (`uid`,`shortCut`,`content`,`note`,`time`,`category_id`,`type`,`contents`,`content_marker_keys`,`note_marker_keys`,`auto_populate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final PhraseEntity value) {
            // Parameter positions 1 to 11 follow the column list in createQuery exactly; adding,
            // removing or reordering a column means changing both the SQL and these bindings, and
            // the same eleven bindings in the update adapter below.
            statement.bindLong(1, (long)value.getUid());
            // Nullable text columns need an explicit bindNull, because bindString does not take a
            // null value; the same pattern repeats for content and note.
            if (value.getShortCut() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getShortCut());
            }

            if (value.getContent() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getContent());
            }

            if (value.getNote() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getNote());
            }

            // time is a primitive long and is always bound as a number, while category_id is an
            // Integer and becomes SQL NULL when the phrase has no category.
            statement.bindLong(5, value.getTime());
            if (value.getCategoryId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)value.getCategoryId());
            }

            // The phrase type is stored as its integer code rather than its name; a null type
            // becomes a NULL column, and toPhraseType turns that NULL back into the type when the
            // row is read. requireNonNull only guards the final converter field, which the field
            // initializer has already set.
            Converters _converter = PhraseDaoImpl.this.converter;
            PhraseType _type = value.getType();
            Objects.requireNonNull(_converter);
            Integer _typeCode;
            if (_type != null) {
               _typeCode = _type.getCode();
            } else {
               _typeCode = null;
            }

            if (_typeCode == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_typeCode);
            }

            // Each list column is serialized to a JSON string by the converter; if the converter
            // returns null the column is stored as NULL. The same _tmp variable is reused for the
            // contents and both marker key columns.
            String _tmp = PhraseDaoImpl.this.converter.contentsToJson(value.getContents());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp);
            }

            _tmp = PhraseDaoImpl.this.converter.markerKeysToJson(value.getContentMarkerKeys());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp);
            }

            _tmp = PhraseDaoImpl.this.converter.markerKeysToJson(value.getNoteMarkerKeys());
            if (_tmp == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, _tmp);
            }

            // The boolean is stored as 1 or 0, and the readers below turn it back with != 0, so
            // any nonzero value stored by other means also reads as true.
            int _tmp_1 = value.getAutoPopulate() ? 1 : 0;
            statement.bindLong(11, (long)_tmp_1);
         }
      };
      this.__insertionAdapterOfNestedPhraseCrossRef = new EntityInsertionAdapter<NestedPhraseCrossRef>(__db) {
         @Override
         public String createQuery() {
            // OR IGNORE makes inserting a link that clashes with an existing constraint a silent
            // no-op instead of an error, so calling insertNestedPhraseCrossRef twice for the same
            // pair leaves one row if the table has a key on that pair.
            return "INSERT OR IGNORE INTO `NestedPhraseCrossRef` (`parentId`,`childId`) VALUES (?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final NestedPhraseCrossRef value) {
            // Position 1 is the parent id and position 2 the child id, matching the column order
            // in the SQL; swapping them would invert the nesting.
            statement.bindLong(1, (long)value.getParentId());
            statement.bindLong(2, (long)value.getChildId());
         }
      };
      this.__updateAdapterOfPhraseEntity = new EntityDeletionOrUpdateAdapter<PhraseEntity>(__db) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation fail the statement and throw, and the
            // enclosing transaction in updatePhrase is then rolled back. The row is chosen by the
            // uid in the WHERE clause and its uid column is set to that same value.
            return "UPDATE OR ABORT `Phrases` SET `uid` = ?,`shortCut` = ?,`content` = ?,`note` = ?,`time` = ?,`category_id` = ?,`type` = ?,`contents` = ?,`content_marker_keys` = ?,`note_marker_keys` = ?,`auto_populate` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final PhraseEntity value) {
            // Same eleven bindings in the same order as the insert adapter, except that uid is
            // bound directly with no nullif, so a uid of 0 looks for a row with key 0.
            statement.bindLong(1, (long)value.getUid());
            if (value.getShortCut() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getShortCut());
            }

            if (value.getContent() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getContent());
            }

            if (value.getNote() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getNote());
            }

            statement.bindLong(5, value.getTime());
            if (value.getCategoryId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)value.getCategoryId());
            }

            Converters _converter = PhraseDaoImpl.this.converter;
            PhraseType _type = value.getType();
            Objects.requireNonNull(_converter);
            Integer _typeCode;
            if (_type != null) {
               _typeCode = _type.getCode();
            } else {
               _typeCode = null;
            }

            if (_typeCode == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_typeCode);
            }

            String _tmp = PhraseDaoImpl.this.converter.contentsToJson(value.getContents());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp);
            }

            _tmp = PhraseDaoImpl.this.converter.markerKeysToJson(value.getContentMarkerKeys());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp);
            }

            _tmp = PhraseDaoImpl.this.converter.markerKeysToJson(value.getNoteMarkerKeys());
            if (_tmp == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, _tmp);
            }

            int _tmp_1 = value.getAutoPopulate() ? 1 : 0;
            statement.bindLong(11, (long)_tmp_1);
            // Parameter 12 is the WHERE uid = ?; since it equals parameter 1, the row keeps its
            // key and only the other columns change.
            statement.bindLong(12, (long)value.getUid());
         }
      };
      this.__preparedStmtOfDeleteCrossRef = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Parameter 1 is the parent uid; every link whose parentId equals it is removed in one
            // statement.
            String _query = "DELETE FROM NestedPhraseCrossRef WHERE parentId = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeletePhrase = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Parameter 1 is the phrase uid; a uid that matches no row deletes nothing and raises
            // no error.
            String _query = "DELETE FROM Phrases WHERE uid = ?";
            return _query;
         }
      };
   }

   @Override
   public Object insertPhrase(final PhraseEntity phrase, final Continuation<? super Long> $completion) {
      // The true flag runs the Callable on Room's transaction path, and the Callable also opens
      // its own transaction so the insert commits only after setTransactionSuccessful; an
      // exception skips that call and endTransaction rolls back.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               // Returns the row id of the inserted row, which is the new uid when nullif turned a
               // 0 into NULL; the platform's insert returns -1 when no row was inserted.
               long _id = PhraseDaoImpl.this.__insertionAdapterOfPhraseEntity.insertAndReturnId(phrase);
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return _id;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertPhrases(final PhraseEntity[] phrases, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               // The whole array is written inside one transaction, so if any row throws, none of
               // the rows in the array are kept; with OR REPLACE, two entries with the same
               // nonzero uid leave the later one.
               PhraseDaoImpl.this.__insertionAdapterOfPhraseEntity.insert(phrases);
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertPhrasesWithNested(final PhraseEntity[] phrases, final Continuation<? super Unit> $completion) {
      // The body is a PhraseTransaction built from this DAO and the array; withTransaction runs it
      // as one suspending transaction, so everything it writes through the DAO commits together or
      // is rolled back together.
      return RoomDatabaseKt.withTransaction(this.__db, new PhraseTransaction(this, phrases), $completion);
   }

   @Override
   public Object insertNestedPhraseCrossRef(final NestedPhraseCrossRef crossRef, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               // A single link row, written inside its own transaction; a duplicate is dropped by
               // OR IGNORE rather than failing.
               PhraseDaoImpl.this.__insertionAdapterOfNestedPhraseCrossRef.insert(crossRef);
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updatePhraseWithNested(final PhraseEntity phrase, final Continuation<? super Unit> $completion) {
      // Same pattern as insertPhrasesWithNested but with one phrase: the PhraseTransaction body
      // runs inside withTransaction so all its writes share one commit.
      return RoomDatabaseKt.withTransaction(this.__db, new PhraseTransaction(this, phrase), $completion);
   }

   @Override
   public Object updatePhrase(final PhraseEntity phrase, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               // handle returns how many rows were changed, and that count is dropped here, so
               // updating a phrase whose uid has no row succeeds silently with nothing written.
               PhraseDaoImpl.this.__updateAdapterOfPhraseEntity.handle(phrase);
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteNestedPhrasesByParentId(final int parentId, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The shared statement is acquired and bound before the transaction begins, and
            // released in finally after endTransaction so the next caller can reuse it even when
            // the delete throws.
            SupportSQLiteStatement _stmt = PhraseDaoImpl.this.__preparedStmtOfDeleteCrossRef.acquire();
            _stmt.bindLong(1, (long)parentId);
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               // The number of deleted rows is ignored; a parent with no links deletes zero rows
               // and still commits.
               _stmt.executeUpdateDelete();
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
               PhraseDaoImpl.this.__preparedStmtOfDeleteCrossRef.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object deletePhraseById(final int id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Same acquire, bind, execute, release sequence as deleteNestedPhrasesByParentId, on
            // the phrase table instead of the link table.
            SupportSQLiteStatement _stmt = PhraseDaoImpl.this.__preparedStmtOfDeletePhrase.acquire();
            _stmt.bindLong(1, (long)id);
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               PhraseDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
               PhraseDaoImpl.this.__preparedStmtOfDeletePhrase.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getPhraseById(final int id, final Continuation<? super PhraseEntity> $completion) {
      String _sql = "SELECT * FROM Phrases WHERE uid = ?";
      // acquire takes a pooled query object sized for one argument; it must be bound before
      // execution and handed back with release once the cursor is done.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, (long)id);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false means this single read does not run in a transaction; the cancellation signal is
      // created up front so the coroutine machinery can hold it for the lifetime of the call.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<PhraseEntity>() {
         @Override
         public PhraseEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, false, (CancellationSignal)null);
            try {
               // Columns are looked up by name once per call, so the order of columns in the table
               // does not matter here; a missing column throws instead of returning -1.
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               PhraseEntity _result = null;
               // Only the first row is used; if no phrase has the uid, the cursor is empty and the
               // result stays null.
               if (_cursor.moveToFirst()) {
                  int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                  String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                  String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                  String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  // category_id and type are nullable Integers, so each is checked with isNull
                  // first; getInt on a NULL column would read 0 and a missing category would look
                  // like category 0.
                  Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                  Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                  PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                  String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                  List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                  String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                  List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                  String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                  List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                  // Any nonzero stored value reads as true, matching the 1 or 0 written by the
                  // adapters.
                  boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                  _result = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
               }
               return _result;
            } finally {
               // The cursor and the pooled query are both freed in finally, so they are returned
               // even when a converter throws while parsing a row.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Flow<PhraseWithRelations> observePhraseById(final int id) {
      final String _sql = "SELECT * FROM Phrases WHERE uid = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, (long)id);
      // The Flow re-runs call whenever Categories, NestedPhraseCrossRef or Phrases changes,
      // because the result depends on all three; a table read here but left off this list would
      // not trigger a new emission.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Categories", "NestedPhraseCrossRef", "Phrases"}, new Callable<PhraseWithRelations>() {
         @Override
         public void finalize() {
            // The bound query is reused by every emission of the Flow, so it is released only when
            // this Callable is finalized rather than after each run.
            _statement.release();
         }

         @Override
         public PhraseWithRelations call() throws Exception {
            // The cursor is walked twice, once to collect keys and once to build the result, so
            // the query is run with the copy flag set to true.
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               // Both maps start with keys only: category ids map to null until loadCategories
               // fills them, and each uid maps to an empty list that loadNestedPhrases appends
               // children to.
               LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
               LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

               // Collect the keys of all related rows before loading them in bulk
               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                  }

                  // A uid already present keeps its first list, so duplicate rows with one uid
                  // share a single list of children.
                  long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                  if (phraseUid.get(_tmpKey) == null) {
                     phraseUid.put(_tmpKey, new ArrayList<>());
                  }
               }

               // Position -1 rewinds the cursor so the building pass can start again with
               // moveToFirst or moveToNext.
               _cursor.moveToPosition(-1);
               // Both loaders must run before the building pass, because that pass only looks up
               // the already filled maps and never queries the database itself.
               PhraseDaoImpl.this.loadCategories(categoryId);
               PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
               PhraseWithRelations _result;
               // Only the first row becomes a result; with no matching row the Flow emits null.
               if (_cursor.moveToFirst()) {
                  PhraseEntity _tmpPhrase;
                  // A row with every column null carries no phrase
                  if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate)) {
                     _tmpPhrase = null;
                  } else {
                     int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                     String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                     String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                     String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                     long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                     Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                     Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                     PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                     String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                     List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                     String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                     List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                     String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                     List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                     boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                     _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                  }

                  // A category id that is set on the phrase but has no row in Categories stays
                  // null in the map, so _tmpCategory is null both for uncategorized phrases and
                  // for dangling ids.
                  CategoryEntity _tmpCategory;
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                  } else {
                     _tmpCategory = null;
                  }

                  // The uid always has an entry after the first pass, so this normally returns the
                  // list filled by loadNestedPhrases; the null branch only ensures the relation
                  // always receives a list, never null.
                  ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                  if (_tmpNestedPhrases == null) {
                     _tmpNestedPhrases = new ArrayList<>();
                  }

                  _result = new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases);
               } else {
                  _result = null;
               }

               return _result;
            } finally {
               _cursor.close();
            }
         }
      });
   }

   @Override
   public Object getAllPhrases(final Continuation<? super List<PhraseEntity>> $completion) {
      // Rows come back sorted by shortCut; in SQLite NULL sorts before any text in ascending
      // order, so phrases without a shortcut come first.
      String _sql = "SELECT * FROM Phrases ORDER BY shortCut ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PhraseEntity>>() {
         @Override
         public List<PhraseEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, false, (CancellationSignal)null);
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               // The list is presized to the cursor's row count, and each row becomes one
               // PhraseEntity in cursor order.
               List<PhraseEntity> _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                  String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                  String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                  String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                  Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                  PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                  String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                  List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                  String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                  List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                  String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                  List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                  boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                  _result.add(new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate));
               }

               return _result;
            } finally {
               _cursor.close();
               // Unlike the Flow readers, this one-shot read releases the pooled query right after
               // the cursor is closed.
               _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Object getAllPhrasesWithNested(final Continuation<? super List<PhraseWithRelations>> $completion) {
      String _sql = "SELECT * FROM Phrases ORDER BY shortCut ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The true flag plus the explicit transaction keep the main query and the two relation loads
      // in one transaction, so no write can land between reading the phrases and reading their
      // categories and children.
      return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<PhraseWithRelations>>() {
         @Override
         public List<PhraseWithRelations> call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               List<PhraseWithRelations> _result;
               // Copy flag true because the cursor is scanned twice, first for keys and then for
               // results.
               Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);
               try {
                  int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                  int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
                  int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                  int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                  int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                  int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
                  int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
                  int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
                  LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
                  LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

                  while (_cursor.moveToNext()) {
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                     }

                     long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                     if (phraseUid.get(_tmpKey) == null) {
                        phraseUid.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  PhraseDaoImpl.this.loadCategories(categoryId);
                  PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
                  _result = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     PhraseEntity _tmpPhrase;
                     // Same all-null check as observePhraseById: a row whose every column is NULL
                     // yields a relation with a null phrase but still gets its category and
                     // children looked up.
                     if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate)) {
                        _tmpPhrase = null;
                     } else {
                        int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                        Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                        String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                        List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                        String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                        List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                        String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                        List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                        boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                        _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                     }

                     CategoryEntity _tmpCategory;
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                     } else {
                        _tmpCategory = null;
                     }

                     ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                     if (_tmpNestedPhrases == null) {
                        _tmpNestedPhrases = new ArrayList<>();
                     }

                     _result.add(new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases));
                  }

                  // Marked successful only after every row is built; if anything above throws,
                  // endTransaction rolls back, which changes nothing for a read but ends the
                  // transaction cleanly.
                  PhraseDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
                  _statement.release();
               }

               // The cursor and pooled query are closed before the transaction ends, and the list
               // is returned after endTransaction in the outer finally.
               return _result;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Flow<List<PhraseWithRelations>> observeAllPhrasesWithNested() {
      String _sql = "SELECT * FROM Phrases ORDER BY shortCut ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Here the Flow's query is flagged to run in a transaction, and call opens its own, for the
      // same consistency reason as getAllPhrasesWithNested; each table change re-runs the whole
      // list.
      return CoroutinesRoom.createFlow(this.__db, true, new String[]{"Categories", "NestedPhraseCrossRef", "Phrases"}, new Callable<List<PhraseWithRelations>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<PhraseWithRelations> call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               List<PhraseWithRelations> _result;
               Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);
               try {
                  int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                  int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
                  int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                  int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                  int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                  int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
                  int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
                  int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
                  LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
                  LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

                  while (_cursor.moveToNext()) {
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                     }

                     long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                     if (phraseUid.get(_tmpKey) == null) {
                        phraseUid.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  PhraseDaoImpl.this.loadCategories(categoryId);
                  PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
                  _result = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     PhraseEntity _tmpPhrase;
                     if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate)) {
                        _tmpPhrase = null;
                     } else {
                        int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                        Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                        String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                        List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                        String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                        List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                        String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                        List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                        boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                        _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                     }

                     CategoryEntity _tmpCategory;
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                     } else {
                        _tmpCategory = null;
                     }

                     ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                     if (_tmpNestedPhrases == null) {
                        _tmpNestedPhrases = new ArrayList<>();
                     }

                     _result.add(new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases));
                  }

                  PhraseDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  // Only the cursor is closed per run; the bound query stays alive for later
                  // emissions and is released in finalize.
                  _cursor.close();
               }

               return _result;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      });
   }

   @Override
   public Flow<List<PhraseEntity>> observeUncategorizedPhrases() {
      // Uncategorized means category_id IS NULL; a phrase pointing at a deleted category id still
      // has a non-null id and is not listed here.
      String _sql = "SELECT * FROM Phrases WHERE category_id IS NULL";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Only Phrases is watched, since no category or link rows are read; the result is a plain
      // list with no relations.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Phrases"}, new Callable<List<PhraseEntity>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<PhraseEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            List<PhraseEntity> _result;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                  String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                  String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                  String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                  Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                  PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                  String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                  List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                  String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                  List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                  String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                  List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                  boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                  PhraseEntity _item = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            // An empty table or no uncategorized phrases yields an empty list, never null.
            return _result;
         }
      });
   }

   @Override
   public Flow<List<PhraseWithRelations>> observePhrasesByCategory(final Integer categoryId) {
      // The two parameters make the match null-aware. For categoryId 5: category_id = 5 selects
      // that category, and 5 IS NULL is false. For null: category_id = NULL is never true in SQL,
      // but category_id IS NULL and NULL IS NULL selects the uncategorized phrases.
      String _sql = "\n            SELECT * FROM Phrases \n            WHERE category_id = ? OR (category_id IS NULL and ? IS NULL) \n            ORDER BY shortCut ASC\n        ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      // Both placeholders must get the same value, so the parameter is bound to position 1 and to
      // position 2 with the same null check.
      if (categoryId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, (long)categoryId);
      }

      if (categoryId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindLong(2, (long)categoryId);
      }

      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Categories", "NestedPhraseCrossRef", "Phrases"}, new Callable<List<PhraseWithRelations>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<PhraseWithRelations> call() throws Exception {
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);

            List<PhraseWithRelations> _result;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               // Inside call, categoryId names this local map and hides the method parameter of
               // the same name; the parameter is only used by the bindings above.
               LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
               LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                  }

                  long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                  if (phraseUid.get(_tmpKey) == null) {
                     phraseUid.put(_tmpKey, new ArrayList<>());
                  }
               }

               _cursor.moveToPosition(-1);
               PhraseDaoImpl.this.loadCategories(categoryId);
               PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  PhraseEntity _tmpPhrase;
                  if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate)) {
                     _tmpPhrase = null;
                  } else {
                     int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                     String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                     String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                     String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                     long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                     Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                     Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                     PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                     String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                     List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                     String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                     List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                     String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                     List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                     boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                     _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                  }

                  CategoryEntity _tmpCategory;
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                  } else {
                     _tmpCategory = null;
                  }

                  ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                  if (_tmpNestedPhrases == null) {
                     _tmpNestedPhrases = new ArrayList<>();
                  }

                  _result.add(new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }
      });
   }

   @Override
   public Flow<List<PhraseWithRelations>> observeSearchPhrases(final String query) {
      // Matching against the table name searches every column of PhraseFts; the join maps each
      // match back to its Phrases row by uid. The query string is passed to MATCH as it is, so its
      // full-text syntax is the caller's concern.
      String _sql = "\n            SELECT * FROM Phrases JOIN PhraseFts ON Phrases.uid == PhraseFts.uid\n            WHERE PhraseFts MATCH ?\n        ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (query == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, query);
      }

      // PhraseFts is on the watch list as well, so changes to the full-text index also re-run the
      // search.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Categories", "NestedPhraseCrossRef", "Phrases", "PhraseFts"}, new Callable<List<PhraseWithRelations>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<PhraseWithRelations> call() throws Exception {
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);

            List<PhraseWithRelations> _result;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
               int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
               int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
               int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfShortCut_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
               int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfNote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
               int _cursorIndexOfContents_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
               LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
               LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

               while (_cursor.moveToNext()) {
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                  }

                  long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                  if (phraseUid.get(_tmpKey) == null) {
                     phraseUid.put(_tmpKey, new ArrayList<>());
                  }
               }

               _cursor.moveToPosition(-1);
               PhraseDaoImpl.this.loadCategories(categoryId);
               PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  PhraseEntity _tmpPhrase;
                  // The all-null check extends to the PhraseFts columns too, so a row counts as
                  // empty only if the phrase and the full-text columns are all NULL.
                  if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate) && _cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfShortCut_1) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfNote_1) && _cursor.isNull(_cursorIndexOfContents_1)) {
                     _tmpPhrase = null;
                  } else {
                     int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                     String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                     String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                     String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                     long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                     Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                     Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                     PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                     String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                     List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                     String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                     List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                     String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                     List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                     boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                     // The full-text table columns are read but not kept
                     _cursor.getInt(_cursorIndexOfUid_1);
                     if (!_cursor.isNull(_cursorIndexOfShortCut_1)) {
                        _cursor.getString(_cursorIndexOfShortCut_1);
                     }

                     if (!_cursor.isNull(_cursorIndexOfContent_1)) {
                        _cursor.getString(_cursorIndexOfContent_1);
                     }

                     if (!_cursor.isNull(_cursorIndexOfNote_1)) {
                        _cursor.getString(_cursorIndexOfNote_1);
                     }

                     String _tmpFlat_1;
                     if (_cursor.isNull(_cursorIndexOfContents_1)) {
                        _tmpFlat_1 = null;
                     } else {
                        _tmpFlat_1 = _cursor.getString(_cursorIndexOfContents_1);
                     }

                     PhraseDaoImpl.this.converter.jsonToContents(_tmpFlat_1);
                     _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                  }

                  CategoryEntity _tmpCategory;
                  if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                     _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                  } else {
                     _tmpCategory = null;
                  }

                  ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                  if (_tmpNestedPhrases == null) {
                     _tmpNestedPhrases = new ArrayList<>();
                  }

                  _result.add(new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }
      });
   }

   @Override
   public Object searchPhrases(final String query, final Continuation<? super List<PhraseWithRelations>> $completion) {
      // Unlike observeSearchPhrases, this matches only the shortcut column of PhraseFts and sorts
      // by the phrase shortcut, so text in content or note does not produce a hit.
      String _sql = "\n            SELECT * FROM Phrases JOIN PhraseFts ON Phrases.uid == PhraseFts.uid \n            WHERE PhraseFts.shortcut MATCH ? ORDER BY Phrases.shortCut\n            ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (query == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, query);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // One-shot search inside a transaction: the matched rows and their relation loads are read
      // together, and the pooled query is released once the cursor is closed.
      return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<PhraseWithRelations>>() {
         @Override
         public List<PhraseWithRelations> call() throws Exception {
            PhraseDaoImpl.this.__db.beginTransaction();
            try {
               List<PhraseWithRelations> _result;
               Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, true, (CancellationSignal)null);
               try {
                  int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                  int _cursorIndexOfShortCut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
                  int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                  int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                  int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                  int _cursorIndexOfContentMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "content_marker_keys");
                  int _cursorIndexOfNoteMarkerKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "note_marker_keys");
                  int _cursorIndexOfAutoPopulate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_populate");
                  int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                  int _cursorIndexOfShortCut_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCut");
                  int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  int _cursorIndexOfNote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                  int _cursorIndexOfContents_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                  LongSparseArray<CategoryEntity> categoryId = new LongSparseArray<>(10);
                  LongSparseArray<ArrayList<PhraseEntity>> phraseUid = new LongSparseArray<>(10);

                  while (_cursor.moveToNext()) {
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        categoryId.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                     }

                     long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                     if (phraseUid.get(_tmpKey) == null) {
                        phraseUid.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  PhraseDaoImpl.this.loadCategories(categoryId);
                  PhraseDaoImpl.this.loadNestedPhrases(phraseUid);
                  _result = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     PhraseEntity _tmpPhrase;
                     if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfShortCut) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfContents) && _cursor.isNull(_cursorIndexOfContentMarkerKeys) && _cursor.isNull(_cursorIndexOfNoteMarkerKeys) && _cursor.isNull(_cursorIndexOfAutoPopulate) && _cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfShortCut_1) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfNote_1) && _cursor.isNull(_cursorIndexOfContents_1)) {
                        _tmpPhrase = null;
                     } else {
                        int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        String _tmpShortCut = _cursor.isNull(_cursorIndexOfShortCut) ? null : _cursor.getString(_cursorIndexOfShortCut);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryId));
                        Integer _tmpTypeInt = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                        PhraseType _tmpType = PhraseDaoImpl.this.converter.toPhraseType(_tmpTypeInt);
                        String _tmpContentsFlat = _cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents);
                        List<String> _tmpContents = PhraseDaoImpl.this.converter.jsonToContents(_tmpContentsFlat);
                        String _tmpContentMarkerKeysFlat = _cursor.isNull(_cursorIndexOfContentMarkerKeys) ? null : _cursor.getString(_cursorIndexOfContentMarkerKeys);
                        List<Integer> _tmpContentMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
                        String _tmpNoteMarkerKeysFlat = _cursor.isNull(_cursorIndexOfNoteMarkerKeys) ? null : _cursor.getString(_cursorIndexOfNoteMarkerKeys);
                        List<Integer> _tmpNoteMarkerKeys = PhraseDaoImpl.this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
                        boolean _tmpAutoPopulate = _cursor.getInt(_cursorIndexOfAutoPopulate) != 0;
                        // The full-text table columns are read but not kept
                        _cursor.getInt(_cursorIndexOfUid_1);
                        if (!_cursor.isNull(_cursorIndexOfShortCut_1)) {
                           _cursor.getString(_cursorIndexOfShortCut_1);
                        }

                        if (!_cursor.isNull(_cursorIndexOfContent_1)) {
                           _cursor.getString(_cursorIndexOfContent_1);
                        }

                        if (!_cursor.isNull(_cursorIndexOfNote_1)) {
                           _cursor.getString(_cursorIndexOfNote_1);
                        }

                        String _tmpFlat_1;
                        if (_cursor.isNull(_cursorIndexOfContents_1)) {
                           _tmpFlat_1 = null;
                        } else {
                           _tmpFlat_1 = _cursor.getString(_cursorIndexOfContents_1);
                        }

                        PhraseDaoImpl.this.converter.jsonToContents(_tmpFlat_1);
                        _tmpPhrase = new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate);
                     }

                     CategoryEntity _tmpCategory;
                     if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory = categoryId.get(_cursor.getLong(_cursorIndexOfCategoryId));
                     } else {
                        _tmpCategory = null;
                     }

                     ArrayList<PhraseEntity> _tmpNestedPhrases = phraseUid.get(_cursor.getLong(_cursorIndexOfUid));
                     if (_tmpNestedPhrases == null) {
                        _tmpNestedPhrases = new ArrayList<>();
                     }

                     _result.add(new PhraseWithRelations(_tmpPhrase, _tmpCategory, _tmpNestedPhrases));
                  }

                  // Committed only after every row is built; an exception while parsing rolls the
                  // read transaction back.
                  PhraseDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
                  _statement.release();
               }

               return _result;
            } finally {
               PhraseDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object isShortcutTaken(final int uid, final String shortCut, final Continuation<? super Boolean> $completion) {
      // EXISTS yields 1 if another phrase already uses the shortcut, 0 otherwise; uid != ? leaves
      // out the phrase being edited. Example: phrase 7 holds the shortcut, so checking (7, that
      // shortcut) gives false, while checking (8, that shortcut) gives true.
      String _sql = "SELECT EXISTS(SELECT * FROM Phrases WHERE shortCut = ? AND uid != ?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      // A null shortcut binds NULL, and shortCut = NULL is never true in SQL, so a null shortcut
      // never counts as taken.
      if (shortCut == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, shortCut);
      }

      _statement.bindLong(2, (long)uid);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            Boolean _result = null;
            Cursor _cursor = DBUtil.query(PhraseDaoImpl.this.__db, _statement, false, (CancellationSignal)null);
            try {
               // The EXISTS value is in column 0; a 0 becomes false, any other number true, and
               // the result stays null only if the cursor has no row or the value is NULL.
               if (_cursor.moveToFirst()) {
                  Integer _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(0);
                  }

                  if (_tmp != null) {
                     _result = _tmp != 0;
                  }
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Fills the list stored under each parent uid in _map with the child phrases linked to that
    * parent; the caller passes empty lists and reads them back after the call, since nothing is
    * returned.
    */
   public final void loadNestedPhrases(LongSparseArray<ArrayList<PhraseEntity>> _map) {
      if (_map.isEmpty()) {
         return;
      }

      // SQLite's default limit on bound parameters is 999, so larger key sets are split. Example:
      // 2500 parents run as chunks of 999, 999 and 502. The chunk maps hold the same list objects
      // as _map, so children added during each recursive call already show up in the caller's
      // lists.
      if (_map.size() > 999) {
         // Load large key sets in chunks of 999 keys
         LongSparseArray<ArrayList<PhraseEntity>> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _containerIndex = 0;
         int _tmpIndex = 0;
         while (_containerIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_containerIndex), _map.valueAt(_containerIndex));
            _containerIndex++;
            _tmpIndex++;
            if (_tmpIndex == 999) {
               this.loadNestedPhrases(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }

         // Sends the last partial chunk; the 502 keys in the example above are loaded here.
         if (_tmpIndex > 0) {
            this.loadNestedPhrases(_tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The join goes from each link row to its child phrase, with the parent id appended as a
      // twelfth column so each child row can be filed under the parent it belongs to. There is no
      // ORDER BY, so children arrive in whatever order the database returns.
      _stringBuilder.append("SELECT `Phrases`.`uid` AS `uid`,`Phrases`.`shortCut` AS `shortCut`,`Phrases`.`content` AS `content`,`Phrases`.`note` AS `note`,`Phrases`.`time` AS `time`,`Phrases`.`category_id` AS `category_id`,`Phrases`.`type` AS `type`,`Phrases`.`contents` AS `contents`,`Phrases`.`content_marker_keys` AS `content_marker_keys`,`Phrases`.`note_marker_keys` AS `note_marker_keys`,`Phrases`.`auto_populate` AS `auto_populate`,_junction.`parentId` FROM `NestedPhraseCrossRef` AS _junction INNER JOIN `Phrases` ON (_junction.`childId` = `Phrases`.`uid`) WHERE _junction.`parentId` IN (");
      int _inputSize = _map.size();
      // Appends one question mark per key, comma-separated; for three parents the clause becomes
      // IN (?,?,?).
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      // Keys are bound in map order to parameters 1, 2, 3 and so on; parameter indices start at 1,
      // so _argIndex runs one ahead of _i.
      for (int _i = 0; _i < _map.size(); ++_i) {
         _stmt.bindLong(_argIndex, _map.keyAt(_i));
         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _stmt, false, (CancellationSignal)null);

      try {
         while (_cursor.moveToNext()) {
            // Column 11 holds the parent id from the junction table
            ArrayList<PhraseEntity> _tmpRelation = _map.get(_cursor.getLong(11));
            // A row is kept only if its parent is a key in this map; a child linked under several
            // parents is built once for each parent list.
            if (_tmpRelation != null) {
               // Columns are read by position in the SELECT order: 0 uid through 10 auto_populate,
               // then 11 the parent id; changing the select list means changing these indices.
               int _tmpUid = _cursor.getInt(0);
               String _tmpShortCut = _cursor.isNull(1) ? null : _cursor.getString(1);
               String _tmpContent = _cursor.isNull(2) ? null : _cursor.getString(2);
               String _tmpNote = _cursor.isNull(3) ? null : _cursor.getString(3);
               long _tmpTime = _cursor.getLong(4);
               Integer _tmpCategoryId = _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5));
               Integer _tmpTypeInt = _cursor.isNull(6) ? null : Integer.valueOf(_cursor.getInt(6));
               PhraseType _tmpType = this.converter.toPhraseType(_tmpTypeInt);
               String _tmpContentsFlat = _cursor.isNull(7) ? null : _cursor.getString(7);
               List<String> _tmpContents = this.converter.jsonToContents(_tmpContentsFlat);
               String _tmpContentMarkerKeysFlat = _cursor.isNull(8) ? null : _cursor.getString(8);
               List<Integer> _tmpContentMarkerKeys = this.converter.jsonToMarkerKeys(_tmpContentMarkerKeysFlat);
               String _tmpNoteMarkerKeysFlat = _cursor.isNull(9) ? null : _cursor.getString(9);
               List<Integer> _tmpNoteMarkerKeys = this.converter.jsonToMarkerKeys(_tmpNoteMarkerKeysFlat);
               boolean _tmpAutoPopulate = _cursor.getInt(10) != 0;
               _tmpRelation.add(new PhraseEntity(_tmpUid, _tmpShortCut, _tmpContent, _tmpNote, _tmpTime, _tmpCategoryId, _tmpType, _tmpContents, _tmpContentMarkerKeys, _tmpNoteMarkerKeys, _tmpAutoPopulate));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Replaces each null value in _map with the category whose id is the key; the caller collects
    * the keys and reads the entities back from the same map.
    */
   public final void loadCategories(LongSparseArray<CategoryEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }

      // Chunks of 999 keys, as in loadNestedPhrases, but each entry here is a new CategoryEntity
      // put into the chunk map, so putAll copies every chunk's results back into _map.
      if (_map.size() > 999) {
         // Load large key sets in chunks of 999 keys and copy the results back
         LongSparseArray<CategoryEntity> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _containerIndex = 0;
         int _tmpIndex = 0;
         while (_containerIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_containerIndex), null);
            _containerIndex++;
            _tmpIndex++;
            if (_tmpIndex == 999) {
               this.loadCategories(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }

         if (_tmpIndex > 0) {
            this.loadCategories(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The three columns come back as id, name, create_at, in that order, which the positional
      // reads below depend on.
      _stringBuilder.append("SELECT `id`,`name`,`create_at` FROM `Categories` WHERE `id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      for (int _i = 0; _i < _map.size(); ++_i) {
         _stmt.bindLong(_argIndex, _map.keyAt(_i));
         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _stmt, false, (CancellationSignal)null);

      try {
         // If the cursor has no id column there is nothing to match on, and every value in _map
         // stays null.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
         if (_itemKeyIndex == -1) {
            return;
         }

         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_itemKeyIndex)) {
               long _tmpKey = _cursor.getLong(_itemKeyIndex);
               // Only ids that were asked for are stored; an asked-for id with no row in
               // Categories keeps its null value, which callers treat as no category.
               if (_map.containsKey(_tmpKey)) {
                  // Positions 0, 1 and 2 match the select list; name may be NULL, while id and
                  // create_at are read as numbers.
                  int _tmpId = _cursor.getInt(0);
                  String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                  long _tmpCreateAt = _cursor.getLong(2);
                  _map.put(_tmpKey, new CategoryEntity(_tmpId, _tmpName, _tmpCreateAt));
               }
            }
         }
      } finally {
         _cursor.close();
      }
   }
}
