/*
 * Wraps a VectorizedSpec so that converting it produces a PolicyVectorSpec carrying the policy and
 * timeout. Equality compares the delegate with equals but the policy by identity. hashCode
 * combines the same three fields with factor 31.
 */
package unnamed

internal class CachePolicyKey<T>(
    private val delegate: VectorizedSpec<T>,
    private val policy: CachePolicy,
    private val timeoutMillis: Long,
) : AnimationSpec<T> {

    override fun <V : AnimationVector> convert(converter: TwoWayConverterDecorator<T, V>): VectorAnimationSpec<V> =
        PolicyVectorSpec(delegate.convert(converter), policy, timeoutMillis)

    override fun equals(other: Any?): Boolean =
        other is CachePolicyKey<*> &&
            other.delegate == delegate &&
            other.policy === policy &&
            other.timeoutMillis == timeoutMillis

    override fun hashCode(): Int = (delegate.hashCode() * 31 + policy.hashCode()) * 31 + timeoutMillis.hashCode()
}
