package category

import app.phrase.ListItem
import app.phrase.ShortcutItem
import kotlinx.coroutines.flow.Flow

/**
 * The categories screen's view of the categories and the phrases in each.
 */
interface CategoryRepository {
    suspend fun addCategory(name: String)
    suspend fun removeCategory(category: ListItem)
    fun observeCategories(): Flow<List<ShortcutItem>>
}
