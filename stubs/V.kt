// Stand-in for the sessions SDK's function interface (package V).
package V

interface g_2 {
    fun apply(value: Any?): Any?
}
