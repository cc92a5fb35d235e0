package callbacks

// A result callback that ignores the result it receives.
class EmptyCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {}
}
