/*
 * Declares a one-method sink that takes any value, null included, and returns nothing.
 */
package callbacks

interface ValueConsumer {
    fun accept(value: Any?)
}
