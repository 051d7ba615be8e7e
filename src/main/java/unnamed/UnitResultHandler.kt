/*
 * Sends Unit to the sink for every value it receives, ignoring the value itself.
 */
package unnamed

class UnitResultHandler(
    private val emitter: ResultSink<Unit>
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        emitter.send(Unit)
    }
}
