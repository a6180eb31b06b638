/*
 * Turns values into text: each value through toString, where null gives "null", and a list joined
 * with a comma and a space, so [1, "b"] gives "1, b".
 */
package common

object Formatting {
    fun formatValue(value: Any?): String = value.toString()

    fun formatAll(values: List<*>): String = values.joinToString(", ") { formatValue(it) }
}
