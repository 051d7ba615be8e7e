/*
 * Returns the presenter's observed order type as a flow through FlowOperators.wrap.
 */
package unnamed

class ValueFlowProvider(val source: HareOrderPresenter) : Function0<Flow<OrderType>> {
    override fun invoke() = FlowOperators.wrap(source.orderType.observe(false))
}
