/*
 * Function object that combines its two arguments into a Pair, keeping their order.
 */
package unnamed

object PairLambda : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> = p1 to p2
}
