/*
 * Turns a stream of gesture events into drag calls, one gesture per loop pass while the scope
 * stays active. Events before a Start are dropped. After a Start the controller is told dragging
 * began, each Move's delta and position is forwarded inside one drag block, and the gesture ends
 * with a velocity stop on Stop or a plain stop on Cancel.
 */
package unnamed

import java.util.concurrent.CancellationException

public class PagedFlowCollector(
    private val flow: ResultSink<GestureEvent>,
    private val data: ProgressListener,
    private val provider: LazyValue<DragController>
) {
    public suspend operator fun WorkScope.invoke() {
        while (isScopeActive(this)) {
            var event: GestureEvent = flow.receive()
            val started = event
            if (started !is GestureEvent.Start) {
                continue
            }
            provider.value.startDragging(this, started)
            try {
                // Forward moves until the gesture stops or is cancelled.
                data.drag {
                    // The Start event itself passes through this check once and is ignored as a
                    // non-move before the next receive.
                    while (event !is GestureEvent.Stop && event !is GestureEvent.Cancel) {
                        (event as? GestureEvent.Move)?.let {
                            dragBy(it.delta, it.position)
                        }
                        event = flow.receive()
                    }
                }
                val controller = provider.value
                val finished = event
                if (finished is GestureEvent.Stop) {
                    controller.stopDraggingWithVelocity(this, finished)
                } else if (finished is GestureEvent.Cancel) {
                    controller.stopDragging(this)
                }
            } catch (e: CancellationException) {
                // Stops the controller so it is not left mid-drag; the exception is not rethrown,
                // so the loop goes back to its scope check.
                provider.value.stopDragging(this)
            }
        }
    }
}
