/*
 * Room DAO type for the WorkTag table. It declares no methods of its own.
 */
package app.workspec.tag;

import androidx.room.Dao;

@Dao
public interface WorkTagDao {
}
