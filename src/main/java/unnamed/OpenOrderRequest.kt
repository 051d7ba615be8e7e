/*
 * Holds an amount, a quantity and an algorithm id, bound by Jackson from the JSON keys amount,
 * quantity and algorithm_id; amount and quantity may be null.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class OpenOrderRequest(
    @param:JsonProperty("amount") val amount: BigDecimal?,
    @param:JsonProperty("quantity") val quantity: BigDecimal?,
    @param:JsonProperty("algorithm_id") val algorithmId: Int,
)
