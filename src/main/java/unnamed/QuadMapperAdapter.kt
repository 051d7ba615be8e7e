/*
 * Wraps a four-argument function as a QuadMapper, passing the nullable arguments straight through
 * in order.
 */
package unnamed

internal class QuadMapperAdapter<P1, P2, P3, P4, T>(
    private val mapper: (P1?, P2?, P3?, P4?) -> T
) : QuadMapper<P1, P2, P3, P4, T> {

    override fun map(p1: P1?, p2: P2?, p3: P3?, p4: P4?): T {
        return mapper(p1, p2, p3, p4)
    }
}
