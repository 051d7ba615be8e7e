/*
 * Predicate that passes Connected, Started, Reconnecting and Disconnected events and drops every
 * other event kind.
 */
package unnamed

val ConnectionEventFilter: (Event) -> Boolean = { event: Event ->
    event is Event.Connected
            || event is Event.Started
            || event is Event.Reconnecting
            || event is Event.Disconnected
}
