// Stand-in for the Firebase document store's document model (package B3).
package B3

// A document: a its key, c its version; exists is true when found, false when known missing,
// null when neither.
class l_2(@JvmField val a: String, @JvmField val c: o_2, private val exists: Boolean?, private val localChanges: Boolean = false) {
    fun c() = localChanges
    fun d() = exists == true
    fun e() = exists == false
}

// A version.
data class o_2(val seconds: Long) {
    companion object {
        // The empty version.
        @JvmField
        val r = o_2(0)
    }
}
