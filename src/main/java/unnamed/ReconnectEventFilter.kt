/*
 * Passes Connected, Started, Reconnecting and Disconnected events, the same four kinds that
 * ConnectionEventFilter passes.
 */
package unnamed

val ReconnectEventFilter: (Event) -> Boolean = {
    it is Event.Connected
            || it is Event.Started
            || it is Event.Reconnecting
            || it is Event.Disconnected
}
