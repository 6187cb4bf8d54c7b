/*
 * Defines the Room schema migrations from version 1 through 7, each a static Migration that runs
 * raw SQL against the open database. Room chains them by their from and to versions, so an old
 * install upgrades one step at a time. Later steps rely on what earlier ones created, such as 5 to
 * 6 copying the marker columns added by 2 to 3 and the type and contents columns added by 4 to 5.
 */
package app.database;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room database migrations.
 */
public final class DatabaseMigrations {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // The table is created without IF NOT EXISTS, so running this step on a database that
            // already has Blacklist throws.
            database.execSQL(
                    "CREATE TABLE `Blacklist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY (`id`))");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // A SQLiteException from either ALTER, such as one for a column that already exists,
            // is only printed and the migration still completes; if the first ALTER fails, the
            // second is skipped.
            try {
                // content
                database.execSQL("ALTER TABLE `Phrases` ADD COLUMN `content_marker_keys` VARCHAR");

                // note
                database.execSQL("ALTER TABLE `Phrases` ADD COLUMN `note_marker_keys` VARCHAR");
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // PhraseFts is an external-content FTS4 table over Phrases, so it holds only the
            // index; the 'rebuild' command that follows fills it from the rows already in Phrases,
            // without which existing phrases would not be indexed.
            database.execSQL(
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `PhraseFts` USING FTS4(`uid` INT NOT NULL, `shortCut` TEXT NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL, content=`Phrases`)");
            database.execSQL("INSERT INTO PhraseFts(PhraseFts) VALUES ('rebuild')");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            try {
                // Existing rows get type 1 from the default, and any failure in these two ALTERs
                // is printed and ignored, so the FTS steps below still run.
                database.execSQL("ALTER TABLE `Phrases` ADD COLUMN `type` INT NOT NULL Default 1");
                database.execSQL("ALTER TABLE `Phrases` ADD COLUMN `contents` TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ALTER TABLE on a virtual table cannot add columns, so PhraseFts is dropped and
            // recreated with the extra contents column, then rebuilt from Phrases.
            database.execSQL("DROP TABLE IF EXISTS `PhraseFts`");
            database.execSQL(
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `PhraseFts` USING FTS4(`uid` INT NOT NULL, `shortCut` TEXT NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL, `contents` TEXT, content=`Phrases`)");
            database.execSQL("INSERT INTO PhraseFts(PhraseFts) VALUES ('rebuild')");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot add a foreign key to an existing table with ALTER, so Phrases is
            // rebuilt under a temporary name, filled with the old rows, and renamed back. Copied
            // rows get a null category_id, and the final rename restores the name that PhraseFts
            // uses as its content table.
            Intrinsics.checkNotNullParameter(database, "database");
            // Create Categories table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `create_at` INTEGER NOT NULL)");

            // Create new Phrases table with category_id and foreign key
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `phrases_new` (" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`shortCut` TEXT NOT NULL, " +
                            "`content` TEXT NOT NULL, " +
                            "`note` TEXT NOT NULL, " +
                            "`time` INTEGER NOT NULL, " +
                            "`category_id` INTEGER, " +
                            "`type` INTEGER NOT NULL, " +
                            "`contents` TEXT, " +
                            "`content_marker_keys` TEXT, " +
                            "`note_marker_keys` TEXT, " +
                            "FOREIGN KEY(`category_id`) REFERENCES `Categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL " +
                            ")");

            // Copy data from old table to new table (category_id will default to NULL)
            database.execSQL(
                    "INSERT INTO `phrases_new` (uid, shortCut, content, note, time, type, contents, content_marker_keys, note_marker_keys) \nSELECT uid, shortCut, content, note, time, type, contents, content_marker_keys, note_marker_keys FROM `Phrases`");

            // Remove the old table
            database.execSQL("DROP TABLE Phrases");

            // Change the table name to the correct one
            database.execSQL("ALTER TABLE phrases_new RENAME TO Phrases");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get auto_populate 0, and the composite primary key stops the same
            // parent and child from being linked twice.
            Intrinsics.checkNotNullParameter(database, "database");
            // Add the auto_populate column to the Phrases table, with a default value of 0.
            database.execSQL("ALTER TABLE `Phrases` ADD COLUMN `auto_populate` INT NOT NULL DEFAULT 0");

            // Create the NestedPhraseCrossRef table to store parent-child relationships.
            // This table links two Phrases together in a many-to-many relationship.
            // It has two foreign keys to the Phrases table to ensure data integrity.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `NestedPhraseCrossRef` (" +
                            "`parentId` INTEGER NOT NULL, " +
                            "`childId` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`parentId`, `childId`), " +
                            "FOREIGN KEY(`parentId`) REFERENCES `Phrases`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                            "FOREIGN KEY(`childId`) REFERENCES `Phrases`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
    };
}
