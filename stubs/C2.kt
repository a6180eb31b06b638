// Stand-in for the immutable list builder (package C2); the Kotlin standard library holds the items.
package C2

typealias b0_2 = List<Any?>

class I_2 {
    private val items = ArrayList<Any?>()

    fun a(item: Any?) = apply { items.add(item) }

    fun h(): b0_2 = items.toList()

    companion object {
        fun p() = I_2()
    }
}
