package unnamed

/**
 * A withdrawal submitted and waiting for its confirmation; each kind carries its own details.
 */
interface PendingWithdraw
