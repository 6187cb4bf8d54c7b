/*
 * Exposes phrases and categories from the DAOs as flows of UI models, and writes form input back
 * as phrase entities. Read paths wrap DAO flows in small Flow and FlowCollector classes that map
 * each emission. Phrase conversion goes through convertCached, which keeps the last sources and
 * result for each id, so an unchanged row yields the same Phrase instance. The all-phrases flow is
 * shared through stateIn on an IO scope, and that scope also runs the sample-data setup once at
 * construction. Create and update methods build an entity from the form values with PhraseMapper,
 * then insert it or update it together with its nested phrase ids.
 */
package app.phrase.repository

import app.base.FlowHelper
import app.data.CategoryDao
import app.data.NestedPhraseCrossRefDao
import app.data.PhraseDao
import app.data.phrases.CategoryEntity
import app.data.phrases.PhraseEntity
import app.data.phrases.PhraseWithRelations
import app.mapper.CategoryMapper
import app.mapper.PhraseMapper
import app.phrase.ListItem
import app.phrase.Phrase
import app.prefs.PreferenceStore
import com.prirolio.new_base.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class PhraseRepositoryImpl(
    internal val dataSource: PhraseDao,
    internal val categoryDataSource: CategoryDao,
    internal val preferences: PreferenceStore,
    private val nestedPhraseDao: NestedPhraseCrossRefDao,
) : PhraseRepository, FlowHelper() {

    /**
     * SupervisorJob keeps a failing child, such as the sample-data job, from cancelling the scope
     * that the shared phrases flow runs in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Converted phrases keyed by id, each paired with the entity, category and nested phrases it was
    // built from.
    private val phraseCache = mutableMapOf<Int, Pair<Triple<PhraseEntity, CategoryEntity?, List<PhraseEntity>>, Phrase>>()

    // Shared hot flow of all phrases, kept alive 500 ms after the last subscriber leaves.
    private val phrases: Flow<List<Phrase>> = UiModelFlow(
        sourceFlow = dataSource.observeAllPhrasesWithNested(),
        repository = this,
    ).stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(500),
        initialValue = emptyList(),
    )

    /**
     * The lookup uses entity.uid but the result is stored under the mapped phrase's id, so reuse
     * depends on the mapper keeping the two equal.
     */
    internal fun convertCached(
        entity: PhraseEntity,
        category: CategoryEntity?,
        nestedPhrases: List<PhraseEntity>
    ): Phrase {
        val cached = phraseCache[entity.uid]
        // Triple equality compares the entity, the category and the nested list element by
        // element, so a change to any of them, including the order of the nested phrases, forces a
        // rebuild.
        val source = Triple(entity, category, nestedPhrases)
        // Reuse the cached phrase while its sources are unchanged; otherwise rebuild and store it.
        return if (cached != null && cached.first == source) {
            cached.second
        } else {
            PhraseMapper.convertFromEntityToUiModel(entity, category, nestedPhrases).also {
                phraseCache[it.id] = source to it
            }
        }
    }

    /**
     * Init blocks run after the property initializers above, so the cache and the shared flow
     * exist before the sample-data job starts on the IO scope without blocking the constructor.
     */
    init {
        scope.launch {
            AddSampleDataCoroutine(this@PhraseRepositoryImpl)()
        }
    }

    private class CategoriesFlowCollector(
        private val collector: FlowCollector<List<ListItem>>
    ) : FlowCollector<List<CategoryEntity>> {
        /**
         * The divider always comes first, so an empty category table still emits a one-item list
         * holding only the divider.
         */
        override suspend fun emit(value: List<CategoryEntity>) {
            val list = listOf<ListItem>(ListItem.Divider)
                .plus(value.map { CategoryMapper.INSTANCE.convertEntityToUiModel(it) })
            collector.emit(list)
        }
    }

    /**
     * Cold wrapper: each collect starts a new collection of the category query.
     */
    private class CategoriesFlow(
        private val upstream: Flow<List<CategoryEntity>>,
    ) : Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            upstream.collect(CategoriesFlowCollector(collector))
        }
    }

    override fun getAllCategories(): Flow<List<ListItem>> = CategoriesFlow(categoryDataSource.observeCategories())

    private class PhraseDetailFlowCollector(
        private val collector: FlowCollector<Phrase?>,
        private val repository: PhraseRepositoryImpl
    ) : FlowCollector<PhraseWithRelations?> {
        // A missing row, for example after deletion, is sent downstream as null and does not end
        // the flow.
        override suspend fun emit(value: PhraseWithRelations?) {
            val phrase = value?.let {
                repository.convertCached(it.phrase, it.category, it.nestedPhrases)
            }
            collector.emit(phrase)
        }
    }

    private class PhraseDetailFlow(
        private val upstream: Flow<PhraseWithRelations?>,
        private val repository: PhraseRepositoryImpl,
    ) : Flow<Phrase?> {
        override suspend fun collect(collector: FlowCollector<Phrase?>) {
            upstream.collect(PhraseDetailFlowCollector(collector, repository))
        }
    }

    /**
     * convertCached returns the same instance while its sources are unchanged, so repeated database
     * emissions for an unchanged phrase are dropped here.
     */
    override fun getPhraseDetail(id: Int): Flow<Phrase?> =
        PhraseDetailFlow(dataSource.observePhraseById(id), this).distinctUntilChanged()

    override fun getPhrases(): Flow<List<Phrase>> = phrases

    override suspend fun createSingleContentPhrase(
        shortCut: String,
        content: CharSequence,
        note: CharSequence,
        category: ListItem,
        autoPopulate: Boolean,
    ) {
        withContext(Dispatchers.Default) {
            val entity = PhraseMapper.getSingleContentEntityFormValues(
                0, shortCut, content, note, category, autoPopulate
            )
            dataSource.insertPhrasesWithNested(entity)
        }
    }

    override suspend fun createMultipleContentsPhrase(
        shortCut: String,
        contents: List<CharSequence>,
        note: CharSequence,
        category: ListItem,
    ) {
        withContext(Dispatchers.Default) {
            val entity = PhraseMapper.getMultipleContentsEntityFormValues(
                0, shortCut, contents, note, category
            )
            dataSource.insertPhrasesWithNested(entity)
        }
    }

    override suspend fun updateSingleContentPhrase(
        phraseId: Int,
        shortCut: String,
        content: CharSequence,
        note: CharSequence,
        category: ListItem,
        autoPopulate: Boolean,
    ) {
        withContext(Dispatchers.Default) {
            // Only the form-editable fields are copied onto the stored entity.
            val values = PhraseMapper.getSingleContentEntityFormValues(
                phraseId, shortCut, content, note, category, autoPopulate
            )
            // When the phrase no longer exists, the update silently does nothing.
            val stored = dataSource.getPhraseById(phraseId) ?: return@withContext
            // Fields not listed here, such as contents, keep their stored values.
            val current = stored.copy(
                shortCut = values.shortCut,
                content = values.content,
                note = values.note,
                categoryId = values.categoryId,
                type = values.type,
                contentMarkerKeys = values.contentMarkerKeys,
                noteMarkerKeys = values.noteMarkerKeys,
                autoPopulate = values.autoPopulate,
            )
            // Assigned apart from copy, so the stored entity receives the nested ids derived from
            // the new form values.
            current.nestedPhraseIds = values.nestedPhraseIds
            dataSource.updatePhraseWithNested(current)
        }
    }

    override suspend fun updateMultipleContentsPhrase(
        phraseId: Int,
        shortCut: String,
        contents: List<CharSequence>,
        note: CharSequence,
        category: ListItem
    ) {
        withContext(Dispatchers.IO) {
            val values = PhraseMapper.getMultipleContentsEntityFormValues(
                phraseId, shortCut, contents, note, category
            )
            val stored = dataSource.getPhraseById(phraseId) ?: return@withContext
            // Unlike the single-content update, this copies contents and leaves content and
            // autoPopulate as they were stored.
            val current = stored.copy(
                shortCut = values.shortCut,
                note = values.note,
                categoryId = values.categoryId,
                type = values.type,
                contents = values.contents,
                contentMarkerKeys = values.contentMarkerKeys,
                noteMarkerKeys = values.noteMarkerKeys,
            )
            current.nestedPhraseIds = values.nestedPhraseIds
            dataSource.updatePhraseWithNested(current)
        }
    }

    override suspend fun isShortcutExisted(currentPhraseId: Int?, shortCut: String): Boolean {
        return withContext(Dispatchers.IO) {
            // A phrase that has not been saved yet has a null id, which is passed as 0.
            dataSource.isShortcutTaken(currentPhraseId ?: 0, shortCut)
        }
    }

    override suspend fun allowDeletePhrase(phraseId: Int): Boolean {
        // A phrase that another phrase uses as a nested child cannot be deleted.
        if (nestedPhraseDao.existsByChildId(phraseId)) return false
        return true
    }

    override suspend fun deletePhrase(phraseId: Int) {
        // Does not check allowDeletePhrase itself, so callers must ask first.
        dataSource.deletePhraseById(phraseId)
    }

    override fun searchPhrases(query: String): Flow<List<Phrase>> {
        // The raw query is passed through quoteForSearch before it reaches the DAO. Each call
        // returns a new, unshared flow.
        val quotedQuery = CommonUtils.quoteForSearch(query)
        return UiModelFlow(
            sourceFlow = dataSource.observeSearchPhrases(quotedQuery),
            repository = this,
        )
    }

    /**
     * The category item is turned into its id by the mapper. Unlike getPhrases, this flow is not
     * shared between collectors.
     */
    override fun getPhrasesByCategory(category: ListItem): Flow<List<Phrase>> = UiModelFlow(
        dataSource.observePhrasesByCategory(CategoryMapper.INSTANCE.getCategoryId(category)),
        this
    )
}
