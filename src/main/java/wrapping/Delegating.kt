package wrapping

// Wraps one object and hands it out.
class Delegating(private val wrapped: Any) {
    fun delegate() = wrapped
}
