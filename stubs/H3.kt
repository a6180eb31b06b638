// Stand-in for the component runtime's deferred provider (package H3).
package H3

// Called once the provider arrives.
interface a_2 {
    fun a(provider: b_2)
}

fun interface b_2 {
    fun get(): Any?
}
