/*
 * Builds an IOC order request from the triple's output, with the amount as quantity, then places
 * it for the triple's side and returns the trade manager's result.
 */
package unnamed

internal class OrderSubmitter(private val viewModel: FlowViewModel) : (OrderTriple) -> Any? {
    override fun invoke(orderTriple: OrderTriple): Any? {
        val (output, side, amount) = orderTriple

        val orderParams = OrderParams(
            quantity = amount
        )

        val orderRequest = OrderRequestBuilder.iocOrder.buildRequest(output, orderParams)

        return viewModel.tradeManager.placeOrder(side, orderRequest)
    }
}
