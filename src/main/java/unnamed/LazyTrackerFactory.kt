package unnamed

/** Provides the [Tracker] used for screen tracking. */
internal object LazyTrackerFactory : () -> Tracker {

    /**
     * Used as the lazy initializer in ActivityLifecycleTracker, so it runs at most once per
     * tracker.
     */
    override fun invoke(): Tracker {
        return Tracker.instance()
    }
}
