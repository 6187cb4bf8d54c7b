package content.sample

import app.data.phrases.CategoryEntity
import app.data.phrases.PhraseEntity

/**
 * Every createdAt is read once, when this object is first accessed, so all entries share nearly
 * the same timestamp.
 */
object SampleData {
    val categories = listOf<CategoryEntity>(
        CategoryEntity(1,"location", System.currentTimeMillis()),
        CategoryEntity(2,"personal", System.currentTimeMillis())
    )
    /**
     * Entries read categories[n].id, so categories must stay declared above this list.
     */
    val contents = listOf<PhraseEntity>(
        PhraseEntity.createSingleContent(
            id = 1,
            "address",
            """
            Alex Sample
            100 Example Rd.
            Sampletown Example 00000
            (555) 010-0100
        """.trimIndent(),
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = categories[0].id
        ),
        PhraseEntity.createSingleContent(
            id = 2,
            "name",
            "Jordan Example",
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = categories[1].id
        ),
        PhraseEntity.createSingleContent(
            id = 3,
            "gmail",
            "someone@mail.example",
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = categories[1].id
        ),
        PhraseEntity.createMultipleContents(
            id = 4,
            "website",
            listOf(
                "https://www.google.com",
                "https://www.facebook.com",
                "https://twitter.com"
            ),
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = null
        ),
        PhraseEntity.createSingleContent(
            id = 5,
            "information",
            """
                shortcut:<2>
                shortcut:<3>
                shortcut:<1>
            """.trimIndent(),
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = null,
        ).apply {
            // Set after construction; these ids are the phrases named by the shortcut markers in
            // this entry's text.
            nestedPhraseIds = listOf(1, 2, 3)
        },
        PhraseEntity.createSingleContent(
            id = 6,
            "report",
            "This is today's report <3>\n(Body) \nEnd of the report <5>",
            "",
            createdAt = System.currentTimeMillis(),
            categoryId = null,
            usedByPhraseIds = listOf(3,5)
        )
    )
    /**
     * Inclusive at both ends, so it spans 20 values.
     */
    val defaultPageRange = IntRange(1, 20)

}
