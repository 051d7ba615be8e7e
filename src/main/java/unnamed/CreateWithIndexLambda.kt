/*
 * Each invocation returns a new kM0 built from the stored index.
 */
package unnamed

class CreateWithIndexLambda(val index: Int) : () -> kM0 {
    override fun invoke(): kM0 {
        return kM0(index)
    }
}
