/*
 * Declares a one-method function from any value to any value; Transforms.transform applies it to
 * each list item.
 */
package transform

interface Transformer {
    fun apply(input: Any?): Any?
}
