package category

import app.data.CategoryDao
import app.data.PhraseDao
import app.data.phrases.CategoryEntity
import app.mapper.CategoryMapper
import app.phrase.ListItem
import app.phrase.ShortcutItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CategoryRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val phraseDao: PhraseDao,
) : CategoryRepository {

    /**
     * A name already in use is refused, so two categories never share a name.
     */
    override suspend fun addCategory(name: String) {
        if (categoryDao.existsByName(name)) throw IllegalArgumentException("The category $name already exists")
        categoryDao.insertAll(CategoryEntity(0, name, System.currentTimeMillis()))
    }

    /**
     * Its phrases stay, without a category (the foreign key sets their category_id to null).
     */
    override suspend fun removeCategory(category: ListItem) {
        CategoryMapper.INSTANCE.convertUiModelToEntity(category)?.let { categoryDao.delete(it) }
    }

    /**
     * The phrases without a category under a Divider header, then each category with its phrases.
     */
    override fun observeCategories(): Flow<List<ShortcutItem>> =
        combine(phraseDao.observeUncategorizedPhrases(), categoryDao.observeAllItems()) { notSet, categories ->
            CategoryMapper.INSTANCE.getCategoryGroupNotSet(notSet) +
                CategoryMapper.INSTANCE.convertCategoryWithPhraseToCategoryGroup(categories)
        }
}
