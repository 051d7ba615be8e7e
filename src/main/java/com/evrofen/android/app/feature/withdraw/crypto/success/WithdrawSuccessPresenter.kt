/*
 * Turns the withdrawal Extra from the intent into display state and routes the screen's button
 * clicks to navigation. bind reads the Extra and looks up a ticker for its currency. Only when a
 * ticker exists does it emit SetAmount with formatted crypto and USD strings; otherwise the
 * initial Default state stays. Both click subscriptions are tied to renderDisposable through
 * autoDispose.
 */
package com.evrofen.android.app.feature.withdraw.crypto.success

import android.content.Intent
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessState.Default
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessState.SetAmount
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.ActivityNavigator
import unnamed.CurrencyFormatter
import unnamed.BasePresenter
import unnamed.ExchangeApi
import unnamed.AppNavigator
import unnamed.WithdrawSuccessView

class WithdrawSuccessPresenter @AssistedInject constructor(
    @Assisted navigator: ActivityNavigator,
    @Assisted private val intent: Intent,
    private val marketManager: ExchangeApi
) : BasePresenter<WithdrawSuccessView, WithdrawSuccessState>(Default()) {

    /**
     * The assisted ActivityNavigator is kept as an AppNavigator, which compiles only if it is a
     * subtype.
     */
    private val navigator: AppNavigator = navigator

    @AssistedFactory
    interface Factory {
        fun create(intent: Intent, navigator: ActivityNavigator): WithdrawSuccessPresenter
    }

    override fun bind(renderer: WithdrawSuccessView) {
        super.bind(renderer)

        // A missing extra throws, so the screen cannot bind without one.
        val extra = intent.getParcelableExtra<WithdrawSuccessActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${WithdrawSuccessActivity.Extra::class.java}")

        val ticker = marketManager.getCryptoCurrencyTicker(extra.currency)
        ticker?.let {
            val crypto = CurrencyFormatter.formatAmount(extra.crypto, extra.currency)
            // The USD value is the crypto amount times the ticker price, so 0.5 at price 40000
            // gives 20000 before formatting.
            val usd = CurrencyFormatter.formatNumber(extra.crypto * it.price(), true)
            emitState(SetAmount(extra.currency, crypto, usd))
        }

        // Done leaves this screen for the home tab.
        renderer.doneClicks()
            .autoDispose(renderDisposable)
            .subscribe { AppNavigator.DefaultNavigation.openHomeTab(navigator) }

        renderer.showTransactionClicks()
            .autoDispose(renderDisposable)
            .subscribe { navigator.showTransaction() }
    }
}
