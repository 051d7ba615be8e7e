package unnamed

import java.util.TreeSet

/**
 * TreeSet with a Comparator and without requirement of E being Comparable
 *
 * @param E the type of elements contained in the set
 */
@Suppress("UNCHECKED_CAST")
class ComparatorTreeSet<E : Any?>(comparator: Comparator<*>) : TreeSet<E>(comparator as Comparator<in E>) {

    /**
     * Ordering and duplicate detection both use the comparator, so elements that compare equal are
     * kept only once.
     */
    override val size: Int
        get() = super.size
}
