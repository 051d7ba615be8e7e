/*
 * Read-only store contract: all returns every item as one list.
 */
package unnamed

/**
 * A store of items that hands out all of them at once.
 */
interface CollectionStore<E> {

    fun all(): List<E>
}
