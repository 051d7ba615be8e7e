/*
 * Watches pointer input for as long as its coroutine stays active and turns enter and exit events
 * into hover interactions on the given source and state.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class EffectLoopLambda(
    val interactionSource: InteractionStream,
    val hoverState: ObservableState<HoverEntry>
) : suspend (InputScope) -> Unit {

    override suspend fun invoke(scope: InputScope) {
        val context = coroutineContext
        while (Coroutines.isActive(context)) {
            val event = scope.awaitEventScope(awaitNextEvent)
            val type = event.type
            // Event types other than enter and exit are read and ignored, so the loop simply waits
            // for the next event.
            if (type == InputEventType.ENTER) {
                emitHoverEnter(interactionSource, hoverState)
            } else if (type == InputEventType.EXIT) {
                emitHoverExit(interactionSource, hoverState)
            }
        }
    }
}
