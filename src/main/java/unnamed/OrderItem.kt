/*
 * Equality and hashCode use only order.id and ignore percentage. Subclass instances are never
 * equal.
 */
package unnamed

import com.evrofen.android.client.response.Order

data class OrderItem(
    val order: Order,
    val percentage: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)return true
        if (javaClass != other?.javaClass)return false
        return order.id == (other as OrderItem).order.id
    }

    override fun hashCode() = order.id.hashCode()
}
