package unnamed

/**
 * Start, resume and stop each rerun the identify and email check.
 */
internal object IsAppLifecycleEvent : (Event3) -> Boolean {
  override operator fun invoke(t1: Event3): Boolean =
      t1 is Event3.AppStarted || t1 is Event3.AppResumed || t1 is Event3.AppStopped
}
