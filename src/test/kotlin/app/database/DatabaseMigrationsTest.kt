package app.database

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationsTest {

    private fun openVersion1(): SupportSQLiteDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE `Phrases` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shortCut` TEXT NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL, `time` INTEGER NOT NULL)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    @Test
    fun migratesFromVersion1To7KeepingRowsAndIndexingThem() {
        val db = openVersion1()
        db.execSQL("INSERT INTO Phrases (shortCut, content, note, time) VALUES ('brb', 'be right back', '', 5)")
        listOf(
            DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
            DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7
        ).forEach { it.migrate(db) }

        db.query("SELECT uid, shortCut, type, category_id, auto_populate FROM Phrases").use {
            it.moveToFirst()
            assertEquals("brb", it.getString(1))
            assertEquals(1, it.getInt(2))
            assertEquals(true, it.isNull(3))
            assertEquals(0, it.getInt(4))
        }
        db.query("SELECT shortCut FROM PhraseFts WHERE PhraseFts MATCH 'right'").use {
            assertEquals(1, it.count)
        }
        db.execSQL("INSERT INTO NestedPhraseCrossRef (parentId, childId) VALUES (1, 1)")
        db.execSQL("INSERT INTO Blacklist (id, name) VALUES ('com.example', 'Example')")
    }
}
