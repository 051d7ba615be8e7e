/*
 * Suspends until the reader has a next input event, then returns it.
 */
package unnamed

val awaitNextEvent: suspend EventReader.() -> InputEvent = {
    nextEvent()
}
