/*
 * Pairs an order form type with a non-null payload of any type.
 */
package unnamed

data class ViewIndex<T : Any>(
    val type: OrderFormType,
    val data: T
)
