/*
 * Adds a composed modifier that remembers one ListenerCallback responder per call site and
 * registers it through a disposable effect when the requester is a ListenerHolder. It then chains
 * a rectangle-requester modifier, a position callback and a remembered ContextElementAdapter.
 */
package unnamed

fun UiModifier.bringIntoView(bringIntoViewRequester: ScrollIntoViewRequester): UiModifier =
    this.composed(emptyInspectorInfo) { composer, _ ->
        composer.startGroup(-1614341944)

        // remembered responder, created once per composition slot
        composer.startGroup(-3687241)
        var remembered = composer.rememberedValue()
        val empty = UiComposer.empty
        // An identity check against the empty sentinel means only the first composition creates
        // the responder, and later recompositions reuse the stored instance.
        if (remembered === empty) {
            remembered = ListenerCallback(RectangleRequester())
            composer.updateRememberedValue(remembered)
        }
        composer.endGroup()
        val responder = remembered as ListenerCallback

        composer.startGroup(-1614341844)
        // Requesters that are not a ListenerHolder get no effect, so no listener is wired for
        // them.
        if (bringIntoViewRequester is ListenerHolder) {
            runDisposableEffect(bringIntoViewRequester, ListenerEffectLambda(bringIntoViewRequester,
                    responder), composer)
        }
        composer.endGroup()

        val rectangleRequester = responder.rectangleRequester
        val positioned = UiModifier.composed(emptyInspectorInfo, RectangleRequesterFactory(rectangleRequester))
                .onPositioned(PositionCallback(responder))

        // remembered element adapter for the same responder
        composer.startGroup(-3687241)
        var element = composer.rememberedValue()
        // The adapter is remembered in its own slot, so the same instance wraps the responder
        // across recompositions.
        if (element === empty) {
            element = ContextElementAdapter(responder)
            composer.updateRememberedValue(element)
        }
        composer.endGroup()

        val result = positioned.then(element as UiModifier)
        // The outer group closes only after the nested groups, which keeps the start and end calls
        // balanced.
        composer.endGroup()
        result
    }
