/*
 * Declares a one-method conversion from any value, null allowed, to any value.
 */
package mapping

interface Mapper {
    fun apply(input: Any?): Any?
}
