package pipeline

class Pipeline(private val current: List<Any?>) {
    // A copy of the items as they are now.
    fun snapshot() = Snapshot(current.toList())

    class Snapshot(val items: List<Any?>)
}
