package unnamed

/**
 * The sentinel that DistinctFlow holds as its previous key before the first element, so that a
 * first key of null still counts as a change.
 */
internal object NullSurrogate
