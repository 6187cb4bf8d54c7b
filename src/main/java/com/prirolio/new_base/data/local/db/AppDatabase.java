/*
 * Declares the Room database for phrases, categories, blacklist entries, nested phrase links and a
 * full-text index, and builds each DAO on first request. Every DAO is built with this database and
 * cached in its own field, so each accessor returns the same object on later calls. Each accessor
 * uses double-checked locking. It reads the field without a lock and takes the database's own
 * monitor only while the field is null, so concurrent first calls still build a single DAO.
 */
package com.prirolio.new_base.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.BlacklistDao;
import app.data.BlacklistDaoImpl;
import app.data.CategoryDao;
import app.data.CategoryDaoImpl;
import app.data.NestedPhraseCrossRefDao;
import app.data.NestedPhraseCrossRefDaoImpl;
import app.data.PhraseDao;
import app.data.PhraseDaoImpl;
import app.data.phrases.BlacklistEntity;
import app.data.phrases.CategoryEntity;
import app.data.phrases.NestedPhraseCrossRef;
import app.data.phrases.PhraseEntity;
import app.data.phrases.PhraseFts;
import app.database.Converters;

/**
 * The phrase database. Its DAOs are the app's own implementations (Room 2.6.1 cannot read the
 * Kotlin 2.2 metadata of Continuation, so it generates no suspend DAO); Room generates the
 * database implementation: schema creation, validation and migrations.
 */
@Database(
        entities = {PhraseEntity.class, CategoryEntity.class, BlacklistEntity.class, NestedPhraseCrossRef.class, PhraseFts.class},
        version = 7,
        exportSchema = false
)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    // volatile makes a DAO written inside the lock fully visible to threads that read the field
    // without the lock. Without it, such a thread could see a partly built object.
    private volatile PhraseDao phraseDao;
    private volatile BlacklistDao blacklistDao;
    private volatile CategoryDao categoryDao;
    private volatile NestedPhraseCrossRefDao nestedPhraseDao;

    public PhraseDao phraseDao() {
        if (phraseDao == null) {
            synchronized (this) {
                // The second null check, under the lock, stops a thread that waited on the monitor
                // from building another DAO after the first thread has already set the field.
                if (phraseDao == null) phraseDao = new PhraseDaoImpl(this);
            }
        }
        return phraseDao;
    }

    public BlacklistDao blacklistDao() {
        if (blacklistDao == null) {
            synchronized (this) {
                if (blacklistDao == null) blacklistDao = new BlacklistDaoImpl(this);
            }
        }
        return blacklistDao;
    }

    public CategoryDao categoryDao() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) categoryDao = new CategoryDaoImpl(this);
            }
        }
        return categoryDao;
    }

    public NestedPhraseCrossRefDao nestedPhraseDao() {
        if (nestedPhraseDao == null) {
            synchronized (this) {
                if (nestedPhraseDao == null) nestedPhraseDao = new NestedPhraseCrossRefDaoImpl(this);
            }
        }
        return nestedPhraseDao;
    }
}
