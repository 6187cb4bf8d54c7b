/*
 * A Room entity that links a tag string to a work spec id. The pair is the primary key, so each
 * tag is stored once per work spec. work_spec_id refers to the id column of p_2 and is indexed.
 */
package app.workspec.tag;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(primaryKeys = {"tag", "work_spec_id"}, indices = {@Index(value = {"work_spec_id"})}, foreignKeys = {@ForeignKey(childColumns = {"work_spec_id"}, entity = p_2.class, onDelete = 5, onUpdate = 5, parentColumns = {"id"})})
public class WorkTag {
    @ColumnInfo(name = "tag")
    public final String tag;
    @ColumnInfo(name = "work_spec_id")
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
