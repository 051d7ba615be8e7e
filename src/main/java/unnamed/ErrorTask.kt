package unnamed

/**
 * Removes the stream from the connection's pending push streams.
 */
class ErrorTask(
    name: String,
    val connection: StreamConnection,
    val streamId: Int,
    val errorCode: ErrorCode,
) : Task(name, true) {
    override fun runOnce(): Long {
        // Runs under the connection's lock, so removal does not race other synchronized access.
        synchronized(connection) {
            connection.pushStreamIds.remove(streamId)
        }
        return -1L
    }
}
