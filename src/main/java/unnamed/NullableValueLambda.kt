/*
 * Returns the holder's value when it is an OrderItem, otherwise null.
 */
package unnamed

object NullableValueLambda : (ValueEntry) -> OrderItem? {
    override fun invoke(it: ValueEntry) = it.holder.value.takeIf { v -> v is OrderItem } as OrderItem?
}
