/*
 * Accepts only the Started, AppResumed and AppStopped events.
 */
package unnamed

internal object IsAppLifecycleEvent : (Event) -> Boolean {
  override operator fun invoke(t1: Event): Boolean =
      t1 is Event.Started || t1 is Event.AppResumed || t1 is Event.AppStopped
}
