package unnamed

internal class ConsumerDispatcher2(kind: Int, callback: (Any?) -> Unit) : er {

    private val kind = kind

    private val callback = callback

    /**
     * Each value, null included, goes straight to the callback.
     */
    override fun accept(t: Any?) {
        callback(t)
    }
}
