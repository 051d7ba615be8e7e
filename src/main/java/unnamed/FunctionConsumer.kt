package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter

/**
 * Every kind ends up calling the function; only 0xc, 0xd and 0xe first do a static read.
 */
class FunctionConsumer<T>(val kind: Int, val function: (T) -> Unit) : ValueConsumer<T> {
    override fun accept(t: T) {
        // Some kinds read a static value first; the value itself is not used.
        when (kind) {
            0xc -> TradeOrderPresenter.zero
            0xd -> ValueSourceRepository.excludedCurrencies
            0xe -> AccountRepository.count
        }
        function(t)
    }
}
