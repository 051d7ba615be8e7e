/*
 * Shows the summary screen after a trade order completes, using the OrderResponse passed in the
 * launching intent. On creation it asks for an app review and records the outcome. It then fills
 * the title, the message and the summary lines from the order. Both subscriptions are bound to
 * scopeProvider through autoDispose, so they end with that scope.
 */
package com.evrofen.android.app.feature.trade.complete

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.databinding.ActivityTradeCompleteBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import kotlinx.parcelize.Parcelize
import unnamed.CurrencyFormatter
import unnamed.ReviewRequester
import javax.inject.Inject
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class TradeCompleteActivity : Hilt_TradeCompleteActivity() {
    @Inject lateinit var ratingManager: ReviewRequester

    val binding: ActivityTradeCompleteBinding
        by ViewBindingDelegate(ActivityTradeCompleteBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ratingManager.requestReview(this)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(
                { rated -> settingsHolder.setRated(rated) },
                ErrorLogger
            )
        // A missing extra under "extra_key" stops the screen with a RuntimeException instead of
        // showing empty fields.
        val extra = intent.getParcelableExtra<Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=" + Extra::class.java)
        binding.doneButton.clicks()
            .autoDispose(scopeProvider)
            .subscribe {
                notifier.openHomeTab()
            }

        // extract data
        val order = extra.order
        val quantity = order.quantity
        val action = order.action
        val currencyPair = order.pair
        // Only a trailing lowercase "usd" is removed. For example, "btcusd" gives "BTC", while
        // "btceur" keeps all its letters and becomes "BTCEUR".
        val currency = currencyPair.removeSuffix("usd").toUpperCase(Locale.ROOT)

        // apply data
        binding.titleTextView.text = getString(R.string.activity_trade_complete_title, order.action)
        binding.messageTextView.text = getString(
            R.string.activity_trade_complete_subtitle,
            currency + " " + action.name.lowercase()
        )
        binding.orderTypeSummaryLineView.set(order.type)

        // The display pair always appends "/USD", for example "BTC/USD", whatever suffix the
        // original pair had.
        val currencyPairDisplay = currency + "/USD"
        binding.currencyPairSummaryLineView.set(currencyPairDisplay)
        binding.amountSummaryLineView.set(CurrencyFormatter.formatAmount(quantity, currency))
        binding.priceSummaryLineView.set(
            getString(R.string.activity_trade_complete_label_price, currency),
            CurrencyFormatter.formatNumber(order.vwap, true)
        )
        binding.feeSummaryLineView.set(CurrencyFormatter.formatNumber(order.fees, true))
        // Net proceeds are shown as an absolute value, so -150.00 is displayed as 150.00.
        binding.totalSummaryLineView.set(CurrencyFormatter.formatNumber(order.netProceeds.abs(), true))
    }

    @Parcelize
    data class Extra(
        val order: OrderResponse
    ) : Parcelable
}
