package results

import callbacks.EmptyCallback

// Passes a channel Result on to the wrapped callback.
class ResultAdapter(@JvmField val kind: Int, @JvmField val callback: EmptyCallback) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        callback(result)
    }
}
