/*
 * Holds a coroutine context as a chain that nests to the left. Each node pairs one element with a
 * left context, which is either another node or a single element. Lookup, removal and equality
 * walk this chain toward its left end. plus folds the added context in, one element at a time.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of a [left] context and one [element][CoroutineContext.Element].
 */
internal class CombinedContext(
  private val left: CoroutineContext,
  private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
  override fun equals(other: Any?): Boolean =
    this === other || other is CombinedContext &&
        other.size() == size() && other.containsAll(this)

  override fun plus(context: CoroutineContext): CoroutineContext =
    when {
      context === EmptyCoroutineContext -> this
      else -> context.fold(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        // Removing the key first and then appending moves a replaced element to the right end. If
        // nothing else is left, the element stands alone and no node is built.
        if (removed === EmptyCoroutineContext) element else CombinedContext(removed, element)
      }
    }

  // Counts the elements of this context
  private fun size(): Int {
    var cur = this
    // Starts at 2: this node's element plus the single element at the left end. For example,
    // node(node(A, B), C) adds one for the inner node and returns 3.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  // Checks that every element of the given context is present in 'this'
  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!contains(cur.element)) return false
      val left = cur.left
      if (left is CombinedContext) cur = left
      else return contains(left as CoroutineContext.Element)
    }
  }

  // Check if the single element in the context is present in 'this'.
  private fun contains(element: CoroutineContext.Element): Boolean =
    get(element.key) == element

  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    operation(left.fold(initial, operation), element)

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    // A match here drops this node's element, so the left context is returned as it is.
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      // Identity means the key was absent below, so this node is reused and nothing is allocated.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  /**
   * Sums the hashes of the two parts. Equal contexts built in different orders can hash
   * differently.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun toString(): String =
    "[" + fold("") { acc, element ->
      if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
