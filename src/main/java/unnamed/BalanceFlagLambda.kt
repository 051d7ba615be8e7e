/*
 * Wraps owner.flagSource.valueOr(false) in a new ValueStreams stream on each invoke.
 */
package unnamed

class BalanceFlagLambda(private val owner: FeatureViewModel) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return ValueStreams.of(owner.flagSource.valueOr(false))
    }
}
