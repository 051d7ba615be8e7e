/*
 * Accepts only Event.Started and rejects every other event.
 */
package unnamed

internal object IsAppStartedEvent : (Event) -> Boolean {
  override operator fun invoke(t1: Event): Boolean = t1 is Event.Started
}
