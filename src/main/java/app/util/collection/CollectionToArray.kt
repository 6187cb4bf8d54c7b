/*
 * Copies a collection into an array by walking its iterator rather than trusting size, so a
 * collection that reports the wrong size still yields exactly the elements iterated. Both versions
 * start from size, grow by about half when more elements appear and trim when fewer do; the second
 * fills the caller's array when it is large enough.
 */
package app.util.collection

/**
 * Returned for every empty collection, so callers share one instance.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = this.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by about half
            var newSize = (i * 3 + 1) ushr 1
            // When the grown size is not larger than i, as after overflow, cap it; normally i = 10
            // gives (31 ushr 1) = 15.
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size reported: trim to the count read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // A null first slot tells the caller no elements were written.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // Too small: make a new array of the same runtime element type.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by about half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // Mark the end of the elements in the caller's larger array
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
