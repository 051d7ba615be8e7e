/*
 * Pairs a success flag with the queue status after a modification.
 */
package unnamed

data class QueueModifyResult(val success: Boolean, val queueStatus: QueueStatus)
