/*
 * Each invoke creates a separate relay holding orderType.withData(false), so subscribers at once
 * get false for the current order type.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

class BooleanFlowSupplier internal constructor(private val viewModel: MarketOrderPresenter) : () -> BehaviorRelay<ViewIndex<Boolean>> {

    override fun invoke(): BehaviorRelay<ViewIndex<Boolean>> {
        // Starts as false for the order type.
        return BehaviorRelay.createDefault(viewModel.orderType.withData(false))
    }
}
