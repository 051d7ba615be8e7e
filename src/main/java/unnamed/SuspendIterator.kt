/*
 * Iterator whose hasNext can suspend while next returns synchronously.
 */
package unnamed

interface SuspendIterator<out E : Any> {
    suspend operator fun hasNext(): Boolean
    operator fun next(): E
}
