/*
 * Stream filter predicate that passes only Connected or Started events.
 */
package unnamed

val ConnectedEventFilter: (Event) -> Boolean = {
    it is Event.Connected || it is Event.Started
}
