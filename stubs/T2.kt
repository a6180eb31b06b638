// Stand-in for the Firebase component runtime (package T2).
package T2

typealias s_2 = components.DependencyContainer

// A component factory.
interface d {
    fun n(container: s_2): Any?
}
