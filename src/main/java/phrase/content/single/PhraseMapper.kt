package phrase.content.single

import androidx.arch.core.util.Function
import app.phrase.Phrase
import app.phrase.SingleContentPhrase

/**
 * ✂️ Mapper ép kiểu (no-op) cho xử lý Phrase đơn.
 */
class PhraseMapper : Function<SingleContentPhrase, Phrase> {
    /**
     * Returns the same instance, only widened to Phrase, so no copy is made.
     */
    override fun apply(input: SingleContentPhrase): Phrase = input
}
