/*
 * The contract for pricing an order against an order book's depth.
 */
package unnamed

import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.OrderBook
import java.math.BigDecimal

/**
 * Estimates the price of an order of the given quantity against an order book.
 */
interface PriceManager {

    /**
     * categoryQuantity is nullable, so an implementation must give a price even when no quantity
     * is given.
     */
    fun calculatePrice(order: OrderBook, action: TransactionAction, categoryQuantity: BigDecimal?): BigDecimal
}
