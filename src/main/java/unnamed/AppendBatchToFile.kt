/*
 * Appends JSON chunks to a batch file from the store, writing a batch header to each new file and
 * a comma before every later chunk. When the current file exceeds MAX_FILE_SIZE, the store rotates
 * and the chunk starts the fresh file.
 */
package unnamed

import java.io.File

private const val PREFIX = "{\"batch\":["
private const val MAX_FILE_SIZE = 475000L

class AppendBatchToFile(
    private val store: BatchStore,
    private val jsonChunk: String
) : () -> Unit {
    override fun invoke() {
        var file = store.file()
        // Set when a header was just written, so the first chunk that follows gets no leading
        // comma.
        var needsHeader = false
        if (!file.exists()) {
            file.createNewFile()
            store.write(file, PREFIX.toByteArray())
            needsHeader = true
        }
        // Start a new batch file once the current one grows too large
        if (file.length() > MAX_FILE_SIZE) {
            store.rotate()
            file = store.file()
            file.createNewFile()
            store.write(file, PREFIX.toByteArray())
            needsHeader = true
        }
        val separator = if (needsHeader) "" else ","
        store.write(file, (separator + jsonChunk).toByteArray())
    }
}
