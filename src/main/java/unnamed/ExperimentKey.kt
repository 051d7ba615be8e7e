package unnamed

/**
 * Names one experiment; equal names are the same cache key.
 */
data class ExperimentKey(val name: String)
