/*
 * Seeds the repository with the sample categories and phrases from content.sample.SampleData. Two
 * preference flags guard the seeding: each block runs only while its flag is unset, and then sets
 * that flag.
 */
package app.phrase.repository

internal class AddSampleDataCoroutine(private val repository: PhraseRepositoryImpl) {

  suspend operator fun invoke() {
    if (!repository.preferences.isCategorySeeded()) {
      repository.categoryDataSource.insertAll(*content.sample.SampleData.categories.toTypedArray())
      repository.preferences.markCategorySeeded(true)
    }

    if (!repository.preferences.isContentSeeded()) {
      // Categories are inserted again here, before the phrases that refer to them.
      repository.categoryDataSource.insertAll(*content.sample.SampleData.categories.toTypedArray())
      repository.preferences.markCategorySeeded(true)
      repository.dataSource.insertPhrasesWithNested(*content.sample.SampleData.contents.toTypedArray())
      repository.preferences.markContentSeeded(true)
    }
  }
}
