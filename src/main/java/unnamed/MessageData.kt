/*
 * Wraps one Customer in a data class with value-based equality.
 */
package unnamed

data class MessageData(
    val customer: Customer
)
