/*
 * Parcelable Room entity for the Categories table, storing a name and a creation timestamp.
 */
package app.data.phrases

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 短语分类
 */
@Parcelize
@Entity(
    tableName = "Categories"
)
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "create_at")
    val createAtTimeStamp: Long
) : Parcelable
