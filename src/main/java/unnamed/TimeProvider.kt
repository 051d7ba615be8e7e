package unnamed

/**
 * Provides the current time in milliseconds.
 */
internal object TimeProvider {
    /**
     * Each call reads the clock afresh; the value is never cached.
     */
    val currentTimeMillis: () -> Long = System::currentTimeMillis
}
