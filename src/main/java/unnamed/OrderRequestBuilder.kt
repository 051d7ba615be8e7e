/*
 * Turns a ChangeSet's amount, quantity and currency pair, plus an optional parameters object, into
 * an OrderRequest. There is one builder per TradeAlgorithm, all held in the Builders companion.
 * Every builder sets resourcePath from currencyPair and algorithm from a TradeAlgorithm id. They
 * differ in which optional fields they fill. A price equal to BigDecimal.ZERO is sent as null.
 * With null params, every field taken from params is null, except the two TWAP booleans, which
 * become false. The contravariant P lets a builder declared for OrderParams be used where a
 * builder for a narrower params type is expected.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.request.OrderRequest
import java.math.BigDecimal

interface OrderRequestBuilder<in P : OrderParams> {

    /**
     * The builders hold no state, so one instance serves every call.
     */
    companion object Builders {

        /**
         * Sends only one of quantity or amount. When inputAsset is BASE, quantity is sent and
         * amount is null; when it is QUOTE, the reverse. If inputAsset is neither, both are null.
         * params is ignored.
         */
        val instantOrder: OrderRequestBuilder<MarketParams> =
            object : OrderRequestBuilder<MarketParams> {
                override fun buildRequest(output: ChangeSet, params: MarketParams?): OrderRequest {
                    val amount = output.amount
                    return OrderRequest(
                        resourcePath = output.currencyPair,
                        quantity = output.quantity.takeIf { output.inputAsset == AssetRole.BASE },
                        algorithm = TradeAlgorithm.INSTANT.id,
                        amount = amount.takeIf { output.inputAsset == AssetRole.QUOTE }
                    )
                }
            }

        /**
         * Same rule as instantOrder, with the MARKET id. params is ignored here too.
         */
        val marketOrder: OrderRequestBuilder<MarketParams> =
            object : OrderRequestBuilder<MarketParams> {
                override fun buildRequest(output: ChangeSet, params: MarketParams?): OrderRequest {
                    val amount = output.amount
                    return OrderRequest(
                        resourcePath = output.currencyPair,
                        quantity = output.quantity.takeIf { output.inputAsset == AssetRole.BASE },
                        algorithm = TradeAlgorithm.MARKET.id,
                        amount = amount.takeIf { output.inputAsset == AssetRole.QUOTE }
                    )
                }
            }

        /**
         * Unlike the market builders, sends amount and quantity together whatever the input asset
         * is. The destination is dropped when it equals SMART. For example, SMART goes out as
         * null, while any other DestinationOption is passed through.
         */
        val limitOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.LIMIT.id,
                        destinationOption = params?.destination.takeIf { it != DestinationOption.SMART }
                    )
                }
            }

        /**
         * The StopParams price is sent as limitPrice. No routing or destination is set.
         */
        val stopOrder: OrderRequestBuilder<StopParams> =
            object : OrderRequestBuilder<StopParams> {
                override fun buildRequest(output: ChangeSet, params: StopParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.STOP.id
                    )
                }
            }

        /**
         * Shares the STOP algorithm id with stopOrder. In the request, what sets it apart is
         * stopAmount, taken from stopPrice, with zero again sent as null.
         */
        val stopLimitOrder: OrderRequestBuilder<StopLimitParams> =
            object : OrderRequestBuilder<StopLimitParams> {
                override fun buildRequest(output: ChangeSet, params: StopLimitParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        stopAmount = params?.stopPrice.takeIf { it != BigDecimal.ZERO },
                        limitPrice = params?.limitPrice.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.STOP.id
                    )
                }
            }

        /**
         * Unlike limitOrder, passes the destination through unfiltered, SMART included.
         */
        val smartRoutingOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.SMART_ROUTING.id,
                        destinationOption = params?.destination
                    )
                }
            }

        /**
         * Sends price, amount and quantity only. It leaves out the routing and destination that
         * PriceParams carries.
         */
        val iocOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.IOC.id
                    )
                }
            }

        /**
         * Same fields as iocOrder. Only the algorithm id differs.
         */
        val polarBearOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.POLAR_BEAR.id
                    )
                }
            }

        /**
         * Copies both routing and destination from params as they are. A null params leaves both
         * unset.
         */
        val hareOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.HARE.id,
                        routingOption = params?.routing,
                        destinationOption = params?.destination
                    )
                }
            }

        /**
         * Same shape as hareOrder, with the GORILLA id.
         */
        val gorillaOrder: OrderRequestBuilder<PriceParams> =
            object : OrderRequestBuilder<PriceParams> {
                override fun buildRequest(output: ChangeSet, params: PriceParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.GORILLA.id,
                        routingOption = params?.routing,
                        destinationOption = params?.destination
                    )
                }
            }

        /**
         * interval and customTime from settings go into intervalSeconds and durationSeconds. The
         * policy becomes two flags. POST_ONLY gives postOnly true and continuous false, and
         * CONTINUOUS gives the reverse. Any other policy, or missing settings or params, gives
         * both false.
         */
        val twapOrder: OrderRequestBuilder<TwapOrderParams> =
            object : OrderRequestBuilder<TwapOrderParams> {
                override fun buildRequest(output: ChangeSet, params: TwapOrderParams?): OrderRequest {
                    return OrderRequest(
                        amount = output.amount,
                        limitPrice = params?.price.takeIf { it != BigDecimal.ZERO },
                        quantity = output.quantity,
                        resourcePath = output.currencyPair,
                        algorithm = TradeAlgorithm.TWAP.id,
                        intervalSeconds = params?.settings?.interval,
                        durationSeconds = params?.settings?.customTime,
                        postOnly = params?.settings?.policy == TradeExecutionPolicy.POST_ONLY,
                        continuous = params?.settings?.policy == TradeExecutionPolicy.CONTINUOUS
                    )
                }
            }
    }

    /**
     * params may be null, so an implementation has to build a request without it, leaving the
     * fields taken from params unset.
     */
    fun buildRequest(output: ChangeSet, params: P?): OrderRequest
}
