/*
 * Immutable list contract in which add, remove, set, removeAt and mutate each return the resulting
 * PersistentList. UnsafeVariance lets the covariant E appear in parameter positions.
 */
package unnamed

interface PersistentList<out E> : ImmutableList<E>, Collection<E> {

    fun builder(): PersistentListBuilder<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun mutate(c: ContainsPredicate): PersistentList<E>
}
