/*
 * Decodes a file-backed store's contents into a list, one line at a time.
 */
package unnamed

/**
 * Reads a FileBackedStore's items from its file: one encoded item per line, decoded by the
 * store's marshaller. A missing file is an empty store.
 */
class FileStoreLoader<E : Any>(private val store: FileBackedStore<E>) : () -> List<E> {

    override fun invoke(): List<E> {
        if (!store.file.exists()) return emptyList()
        // Blank lines are skipped, so a trailing newline produces no empty item; the UTF-8 bytes
        // of each line go to the marshaller.
        return store.file.readLines(Charsets.UTF_8)
            .filter { it.isNotBlank() }
            .map { store.marshaller.decode(it.toByteArray(Charsets.UTF_8)) }
    }
}
