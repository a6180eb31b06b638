/*
 * Maps each list item through a Transformer, keeping order and size, so an empty list gives an
 * empty list.
 */
package common

import transform.Transformer

object Transforms {
    fun transform(items: List<*>, function: Transformer): List<Any?> = items.map { function.apply(it) }
}
