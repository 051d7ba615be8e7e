package unnamed

/**
 * Used to trigger the initial balance fetch on app start.
 */
internal object IsAppStartedEvent : (Event3) -> Boolean {
  override operator fun invoke(t1: Event3): Boolean = t1 is Event3.AppStarted
}
