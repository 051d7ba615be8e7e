/*
 * Lets the user drag along one axis and fling. dragOrFling waits for a first event from the
 * OrderBook2 and checks it with canDrag. It then either starts the drag at once or waits for a
 * main event and settles it through Flinger. Its Pair<OrderEntry, Float> result is the shape
 * launchFling takes. launchFling sends Start and Delta events to a ResultSink and then flings.
 * Modifier.draggable builds the remembered state, the sink and the pointer block that join these
 * steps.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.sign

/**
 * Returns null if canDrag rejects the first event or if settling yields null. Otherwise it returns
 * the entry to continue from, paired with the distance recorded before the drag began.
 */
suspend fun dragOrFling(
    orderBook: OrderBook2,
    canDrag: ValueState<(OrderEntry) -> Boolean>,
    startDragImmediately: ValueState<() -> Boolean>,
    callback: DragCallback,
    orientation: Orientation,
): Pair<OrderEntry, Float>? {

    val firstDown = OrderWaiter.waitForFill(orderBook,
            pred = CompletionState.Initial,
        requireUnconsumed = false
    )
    if (!canDrag.value(firstDown)) {
        return null
    }

    // An immediate start consumes the down and position changes before tracking. It reports 0 as
    // the distance, since no movement has been measured yet.
    if(startDragImmediately.value()) {
        firstDown.consumeDownChange()
        firstDown.consumePositionChange()
        callback.track(firstDown)
        return firstDown to 0.0f
    }


    val mainEvent = OrderWaiter.waitForFill(orderBook,
            pred = CompletionState.Main,
        requireUnconsumed = false
    )

    callback.track(mainEvent)

    // This box is shared with FloatEventHandler and is read only after settling returns. The pair
    // therefore carries whatever the handler stored during settling.
    val targetDelta = Ref.FloatRef()
    val dragCallback = FloatEventHandler(callback, targetDelta)

    // Any orientation other than Vertical takes the horizontal path.
    return (if (orientation != Orientation.Vertical) {
        Flinger.settleHorizontal(
            orderBook,
            mainEvent.position,
            mainEvent.pointerId,
            dragCallback
        )
    } else {
        Flinger.settleVertical(
            orderBook,
            mainEvent.position,
            mainEvent.pointerId,
            dragCallback
        )
    })?.let { speed ->
        speed to targetDelta.element
    }

}

suspend fun launchFling(
    orderBook: OrderBook2,
    pair: Pair<OrderEntry, Float>,
    callback: DragCallback,
    sink: ResultSink,
    reverseDirection: Boolean,
    orientation: Orientation
): Any? {

    val (speed, targetDelta) = pair

    // Puts the scalar delta on the drag axis: a vertical delta of 10 becomes (0, 10), and a
    // horizontal one becomes (10, 0).
    val deltaOffset = if (orientation == Orientation.Vertical) {
        InteropUtils.packFloats(0.0f, targetDelta)
    } else {
        InteropUtils.packFloats(targetDelta, 0.0f)
    }

    val baseVelocity = speed.velocity
    // velocitySign is -1, 0 or 1 from the velocity's component on the drag axis. The delta is
    // multiplied by it, so a zero velocity on that axis zeroes the delta before it is combined
    // with the velocity. Example: vertical, velocity y -3, delta 10 gives a sign of -1, so (0,
    // -10) is combined.
    val velocitySign = sign(
        if (orientation == Orientation.Vertical) {
            PackedOffset.y(baseVelocity)
        } else {
            PackedOffset.x(baseVelocity)
        }
    )
    val speedPos = PackedOffset.combine(baseVelocity, InteropUtils.packFloats(
        PackedOffset.x(deltaOffset) * velocitySign,
        PackedOffset.y(deltaOffset) * velocitySign
    ))
    // Start is offered before Delta, so a reader of the sink sees the start position before the
    // first movement.
    sink.offer(DragEvent.Start(speedPos))
    sink.offer(
        DragEvent.Delta(
            if (reverseDirection) {
            // reverseDirection flips only the delta value; speedPos is sent unchanged.
            targetDelta * -1
        } else {
            targetDelta
        }, speedPos)
    )

    val dragCallback = DragHandler(callback, orientation, sink, reverseDirection)

    val speedup = if (orientation == Orientation.Vertical) {
        Flinger.flingVertical(orderBook, speed.position, dragCallback)
    } else {
        Flinger.flingHorizontal(orderBook, speed.position, dragCallback)
    }

    // Returns the fling result unchanged.
    return speedup
}

/**
 * canDrag and startDragImmediately are not pointer keys, so they are passed as remembered states.
 * The pointer block can then read the latest lambdas without restarting. The sink is created with
 * capacity Int.MAX_VALUE and shared between the pointer block and the collector launched on
 * dragState.
 */
fun Modifier.draggable(
    stateFactory: @Composable () -> ProgressListener,
    canDrag: (OrderEntry) -> Boolean,
    orientation: Orientation,
    enabled: Boolean,
    interactionSource: ActionFlow?,
    startDragImmediately: () -> Boolean,
    onDragStarted: suspend CoroutineScope.(startedPosition: PackedOffset) -> Unit,
    onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
    reverseDirection: Boolean
): Modifier = composed(
    factory = {
        val dragState = stateFactory()
        val dragInteraction = remember { createState<Interaction?>(null) }
        onKeyChangedEffect(interactionSource, InteractionDisposer(dragInteraction, interactionSource))

        val channel = remember { createSink(Int.MAX_VALUE) }

        val currentStartImmediate = rememberState(startDragImmediately)
        val currentCanDrag = rememberState(canDrag)

        val onDragState = rememberState(
            DragController(
                onDragStarted,
                onDragStopped,
                dragInteraction,
                interactionSource
            )
        )
        launchedEffectOneKey(dragState, PagedFlowCollector(channel, dragState, onDragState,null))
        // Pointer handling restarts whenever orientation, enabled or direction change
        val pointerKeys = arrayOf<Any?>(orientation, enabled, reverseDirection)
        val pointerBlock = InboxRecyclerView(
            enabled,
            currentCanDrag,
            currentStartImmediate,
            orientation,
            channel,
            reverseDirection,
            null
        )
        Modifier.composed(factory = PointerInputFactory(pointerKeys, pointerBlock))
    },
)
