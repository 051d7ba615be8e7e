/*
 * Loads items lazily with FileStoreLoader on first access. all() copies them into a new ArrayList
 * while holding the read lock.
 */
package unnamed

import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

class FileBackedStore<E : Any>(val file: File, val marshaller: ByteDecoder<E>) : CollectionStore<E> {

    private val lock = ReentrantReadWriteLock()

    private val items by lazy(FileStoreLoader(this))

    override fun all(): ArrayList<E> = lock.read { items.toCollection(ArrayList(items.size)) }
}
