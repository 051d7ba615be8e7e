package unnamed

/**
 * The source of the experiments this install takes part in.
 */
interface ExperimentSource
