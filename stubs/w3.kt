// Stand-in for the Firebase auth credentials provider (package w3).
package w3

class c_2 {
    // Told when the signed-in user changes.
    @JvmField
    var s: Listener? = null

    fun interface Listener {
        fun a(user: d)
    }
}

// A user; b is the signed-out one.
class d(val uid: String?) {
    companion object {
        @JvmField
        val b = d(null)
    }
}
