// Stand-in for the Firebase auth credentials provider (package w3).
package w3

class c_2 {
    // Told when the signed-in user changes.
    @JvmField
    var s: Listener? = null
    // The auth provider once it has arrived, or null.
    @JvmField
    var provider: Provider? = null

    fun interface Listener {
        fun a(user: d)
    }

    // The auth provider: the signed-in user's uid, or null when no one is signed in.
    fun interface Provider {
        fun uid(): String?
    }
}

// A user; b is the signed-out one.
class d(val uid: String?) {
    companion object {
        @JvmField
        val b = d(null)
    }
}
