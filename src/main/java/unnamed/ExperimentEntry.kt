package unnamed

/**
 * The loaded experiment for a key.
 */
data class ExperimentEntry(val key: ExperimentKey) : Experiment
