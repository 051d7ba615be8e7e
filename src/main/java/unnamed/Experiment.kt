package unnamed

/**
 * An experiment as loaded for one key.
 */
interface Experiment
