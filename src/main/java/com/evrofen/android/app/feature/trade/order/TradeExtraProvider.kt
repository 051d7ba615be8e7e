/*
 * Each call returns the presenter's current extra.quote, read at call time.
 */
package com.evrofen.android.app.feature.trade.order

class TradeExtraProvider(private val viewModel: TradeOrderPresenter) : Function0<Any?> {
	override fun invoke() = viewModel.extra.quote
}
