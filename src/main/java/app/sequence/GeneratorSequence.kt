package app.sequence

/**
 * A sequence that invokes a function to produce its values, optionally using a seed value.
 *
 * @param seedFunction A function to generate the seed value. Can be invoked multiple times.
 * @param nextFunction A function to generate the next element from the previous one.
 */
public class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {

    /**
     * Each iterator starts at state -2, so seedFunction runs again for every iteration.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        /**
         * The return value of [seedFunction] or [nextFunction] of last time. `null` indicates no
         * remaining elements.
         */
        private var value: T? = null
        /**
         * The iterator stage. -2 indicates that [seedFunction] has not been called yet. -1
         * indicates that the next element must be computed with [nextFunction]. 0 indicates
         * that the iterator is exhausted. 1 indicates that [value] holds the next element.
         */
        private var state = -2

        private fun computeNext() {
            // Only the first call uses the seed; later calls feed the previous value, which is
            // non-null whenever state is -1.
            value = if (state == -2) seedFunction() else nextFunction(value!!)
            state = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls don't advance, because state stays 1 or 0 until next consumes
            // it.
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) throw NoSuchElementException()
            val result = value!!
            // Mark the element consumed so the following call computes a fresh one.
            state = -1
            return result
        }
    }
}
