/*
 * Describes the settlement figures as streams that screens observe. The Single members return the
 * open or closed positions once. The Observable members keep emitting as the figures change.
 */
package unnamed

import com.evrofen.android.client.response.PostTradeSettlePosition
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The user's post-trade settlement: exposure, equity and limits as last polled, the positions,
 * and the largest orders these allow.
 */
interface ExposureProvider : AppManager {
    fun positionSettlements(): Single<List<PostTradeSettlePosition>>

    fun closedPositionSettlements(): Single<List<PostTradeSettlePosition>>

    fun exposureStream(): Observable<BigDecimal>

    fun equityStream(): Observable<BigDecimal>

    /**
     * Streams the balance of a single currency, chosen by its symbol.
     */
    fun balanceOf(symbol: String): Observable<BigDecimal>

    fun availableExposureStream(): Observable<BigDecimal>

    fun exposureLimitStream(): Observable<BigDecimal>

    /**
     * The liquidation ratio comes as a Float, while the amounts come as BigDecimal.
     */
    fun liquidationRatioStream(): Observable<Float>

    fun postTradeSettlementEnabled(): Observable<Boolean>

    /**
     * The base and quote symbols name the market pair that the order sizes apply to.
     */
    fun maxBuy(base: String, quote: String): Observable<MaxOrderSizes>

    fun maxSell(base: String, quote: String): Observable<MaxOrderSizes>
}
