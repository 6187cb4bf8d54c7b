/*
 * Holds a fixed set of sample categories and phrases, built once when the object is first
 * accessed, with every timestamp taken from the clock at that moment. Phrases point to categories
 * through their ids. Two phrases embed "shortcut:<n>" tokens whose numbers match the uids of other
 * sample phrases, and they record those uids in nestedPhraseIds.
 */
package content.sample

import app.data.phrases.CategoryEntity
import app.data.phrases.PhraseEntity

object SampleData {
    val categories = listOf<CategoryEntity>(
        CategoryEntity(1,"location", System.currentTimeMillis()),
        CategoryEntity(2,"personal", System.currentTimeMillis())
    )
    /**
     * This must stay below categories because it reads categories[0].id and categories[1].id while
     * the object initializes; declared earlier, it would read a list that is not yet set and
     * throw.
     */
    val contents = listOf<PhraseEntity>(
        PhraseEntity.createSingleContent(
            uid = 1,
            "address",
            """
            Alex Sample
            100 Example Rd.
            Sampletown Example 00000
            (555) 010-0100
        """.trimIndent(),
            "",
            time = System.currentTimeMillis(),
            categoryId = categories[0].id
        ),
        PhraseEntity.createSingleContent(
            uid = 2,
            "name",
            "Jordan Example",
            "",
            time = System.currentTimeMillis(),
            categoryId = categories[1].id
        ),
        PhraseEntity.createSingleContent(
            uid = 3,
            "gmail",
            "someone@mail.example",
            "",
            time = System.currentTimeMillis(),
            categoryId = categories[1].id
        ),
        PhraseEntity.createMultipleContents(
            uid = 4,
            "website",
            listOf(
                "https://www.google.com",
                "https://www.facebook.com",
                "https://twitter.com"
            ),
            "",
            time = System.currentTimeMillis(),
            categoryId = null
        ),
        PhraseEntity.createSingleContent(
            uid = 5,
            "information",
            """
                shortcut:<2>
                shortcut:<3>
                shortcut:<1>
            """.trimIndent(),
            "",
            time = System.currentTimeMillis(),
            categoryId = null,
        ).apply {
            // Holds the same uids as the three shortcut tokens above, but in ascending order
            // rather than the order they appear in the text.
            nestedPhraseIds = listOf(1, 2, 3)
        },
        PhraseEntity.createSingleContent(
            uid = 6,
            "report",
            "This is today's report shortcut:<3>\n(Body) \nEnd of the report shortcut:<5>",
            "",
            time = System.currentTimeMillis(),
            categoryId = null,
        ).apply {
            // Uid 5 is itself a phrase that nests 1, 2 and 3, so this report nests at two levels.
            nestedPhraseIds = listOf(3, 5)
        }
    )
    @JvmField val minCharactersRange = IntRange(1, 20)

}
