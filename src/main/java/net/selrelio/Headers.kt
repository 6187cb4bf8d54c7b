package net.selrelio

import net.internal.checkName
import net.internal.checkValue
import net.internal.commonAddLenient
import net.util.isSensitiveHeader

/**
 * Names and values alternate in one flat array: name at 2i, value at 2i+1. Repeated names keep
 * their order.
 */
class Headers(private val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {

    /**
     * Returns the last value corresponding to the specified field, or null.
     */
    operator fun get(name: String): String? {
        // Scans from the end so a repeated name yields its last value. Matching ignores case.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /** Returns the number of headers. */
    fun size(): Int = namesAndValues.size / 2

    /** Returns the name at [index]. */
    fun name(index: Int): String {
        // A negative or too large index gets null from getOrNull, which is turned into
        // IndexOutOfBoundsException.
        return namesAndValues.getOrNull(index * 2)?: throw IndexOutOfBoundsException("name[$index]")
    }

    /** Returns the value at [index]. */
    fun value(index: Int): String {
        return namesAndValues.getOrNull(index * 2 + 1) ?: throw IndexOutOfBoundsException("value[$index]")
    }

    /**
     * The builder gets its own list, so its edits leave this instance unchanged.
     */
    fun newBuilder() = Builder().apply { namesAndValues += this@Headers.namesAndValues }

    override fun equals(other: Any?): Boolean {
        // Compares in order and with case, so the same pairs in another order are not equal.
        return other is Headers && other.namesAndValues contentEquals namesAndValues
    }

    override fun hashCode(): Int {
        return namesAndValues.contentHashCode()
    }

    override fun toString(): String {
        return buildString {
            for (i in 0 until size()) {
                val name = name(i)
                var value = value(i)
                append(name).append(": ")
                // Sensitive values are masked so toString never prints them.
                if (isSensitiveHeader(name)) value = "██"
                append(value).append("\n")
            }
        }
    }

    override fun iterator(): Iterator<Pair<String, String>> {
        return Array(size()) { i ->
            name(i) to value(i)
        }.iterator()
    }

    class Builder {

        @PublishedApi
        internal val namesAndValues: MutableList<String> = ArrayList(20)

        /** Adds a header without validating the name and value. */
        fun addLenient(name: String, value: String) = apply {
            commonAddLenient(name, value)
        }

        /** Removes all headers named `name`, then adds a header with the specified name and value. */
        operator fun set(name: String, value: String) = apply {
            checkName(name)
            checkValue(value, name)
            removeAll(name)
            addLenient(name, value)
        }

        /** Removes all headers named `name`. */
        fun removeAll(name: String) = apply{
            var i = 0
            while (i < namesAndValues.size) {
                if (name.equals(namesAndValues[i], ignoreCase = true)) {
                    namesAndValues.removeAt(i) // name
                    namesAndValues.removeAt(i) // value
                    // Step back after removing a pair so the += 2 below lands on the pair that
                    // shifted into slot i.
                    i -= 2
                }
                i += 2
            }
        }

        /** Adds a header after validating the name and value. */
        fun add(name: String, value: String) = apply {
            checkName(name)
            checkValue(value, name)
            addLenient(name, value)
        }

        fun build() = Headers(namesAndValues.toTypedArray())
    }

    companion object {

        /**
         * Returns headers for the alternating header names and values. There must be an even number
         * of arguments, and they must alternate between header names and values.
         */
        fun of(vararg namesAndValues: String): Headers {
            // Cloned so trimming never changes the caller's array.
            val inputNamesAndValues = namesAndValues.clone() as Array<out String>
            // Make sure we have an even number of names and values.
            require(inputNamesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Reject nulls and trim every name and value.
            val cleanedNamesAndValues = inputNamesAndValues.clone() as Array<String?>
            for (i in cleanedNamesAndValues.indices) {
                val e = cleanedNamesAndValues[i]
                cleanedNamesAndValues[i] = requireNotNull(e) { "Headers cannot be null" }.trim()
            }

            // Checks run on trimmed strings, so surrounding whitespace is accepted and dropped.
            for (i in 0 until cleanedNamesAndValues.size step 2) {
                val name = cleanedNamesAndValues[i]!!
                val value = cleanedNamesAndValues[i + 1]!!
                checkName(name)
                checkValue(value, name)
            }
            return Headers(cleanedNamesAndValues as Array<String>)
        }
    }
}
