// Stand-in for the document store's assertions (package d6).
package d6

object a_2 {
    fun A(message: String): Nothing = throw AssertionError(message)
}
