package app.model

import java.io.Serializable

/**
 * The kind of a phrase. code is the value stored in the type column; typeName is the Koin
 * qualifier of the editor parts for that kind.
 */
enum class PhraseType(val code: Int, val typeName: String) : Serializable {
    SINGLE_CONTENT(1, "single_content"),
    MULTIPLE_CONTENT(2, "multiple_content")
}
