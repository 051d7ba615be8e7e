/*
 * Drives the staking screen: on bind it loads staking transactions and subscribes to the
 * renderer's visibility, refresh, tab, staking-tap and active-item streams, all disposed through
 * renderDisposable. Each load emits the history entries, then combines the distinct actively
 * staked tokens with user balances and ticker prices into rows. Refreshing or becoming visible
 * first resets state to the default and then loads again, so the screen shows the default state
 * until new results arrive.
 */
package unnamed

import android.os.Bundle
import com.evrofen.android.app.feature.main.MainUpdate
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import java.math.BigDecimal

/**
 * Presenter of the staking screen.
 */
class StakingPresenter(
        private val navigator: AppNavigator,
        private val stakingManager: StakingContract,
        private val marketManager: ExchangeApi,
        private val userManager: UserManager
) : BasePresenter<StakingRenderer, MainUpdate.StakingUpdate>(MainUpdate.StakingUpdate.StakingDefault()) {
    private val cache = mutableMapOf<Any, Any>()

    /**
     * Builds a presenter from optional screen arguments and the navigator it should use.
     */
    interface Factory {
        fun create(arguments: Bundle?, navigator: AppNavigator): StakingPresenter
    }

    override fun bind(renderer: StakingRenderer) {
        renderer as StakingRenderer
        super.bind(renderer)

        // Loads once on bind, before any visibility event arrives.
        loadStakingTransactions()

        renderer.viewVisible()
                .observeOn(mainThread())
                .autoDispose(renderDisposable)
                .subscribe { visible ->
                    if (visible) {
                        emitState(MainUpdate.StakingUpdate.StakingDefault())
                        loadStakingTransactions()
                    } else {
                        // Hiding the screen only empties the cache; no reload happens until it
                        // becomes visible again.
                        cache.clear()
                    }
                }

        renderer.refreshes()
                .autoDispose(renderDisposable)
                .subscribe {
                    emitState(MainUpdate.StakingUpdate.StakingDefault())
                    loadStakingTransactions()
                }

        renderer.tabSelections()
                .autoDispose(renderDisposable)
                .subscribe { showing -> emitState(MainUpdate.StakingUpdate.StakingShowTab(showing)) }

        renderer.stakingTaps()
                .autoDispose(renderDisposable)
                .subscribe { navigator.showStakingCurrency() }

        // A tapped active stake opens its detail; its result reloads the tab.
        renderer.activeStakingItemClicks
                .autoDispose(renderDisposable)
                .subscribe { token -> navigator.showStakingDetail(token) }
    }

    private fun loadStakingTransactions() {
        // Each call starts a new subscription tied to renderDisposable. A Left response replaces
        // state with a default update carrying the error, and no balances are requested.
        stakingManager.transactions()
                .observeOn(mainThread())
                .autoDispose(renderDisposable)
                .subscribe { response ->
                    when (response) {
                        is Either.Right -> {
                            // History keeps only entries whose history flag is set; active entries
                            // are handled separately below, so one entry can appear in both.
                            emitState(MainUpdate.StakingUpdate.StakingSetHistory(response.rightValue.data.filter { it.history }))

                            // Tokens are deduplicated, so each active token gets one row.
                            response.rightValue.data.filter { it.activeStaking }.distinctBy { it.token }.map { stake ->
                                stake.token
                            }.let { list ->
                                userManager.balances()
                                        .map { balances ->
                                            list.map { token ->
                                                // The staked amount is the token's staking wallet, priced at its last trade.
                                                val amount = balances.rightOrNull().orEmpty().firstOrNull { it.currency.equals(token.symbol, ignoreCase = true) }?.stakingWallet ?: BigDecimal.ZERO
                                                // The value is the amount times the last ticker
                                                // price, or zero when there is no ticker. A
                                                // stakingWallet of 2 at price 3.5 gives 7, while a
                                                // token with no matching balance gets amount 0 and
                                                // value 0.
                                                ActiveStakingItem(amount, amount * (marketManager.getCryptoCurrencyTicker(token.symbol)?.price() ?: BigDecimal.ZERO), token)
                                            }
                                        }
                                        .observeOn(mainThread())
                                        .autoDispose(renderDisposable)
                                        .subscribe { items -> SumItemsHandler(this)(items) }
                            }
                        }
                        is Either.Left -> emitState(MainUpdate.StakingUpdate.StakingDefault(response.leftValue.error))
                    }
                }
    }
}
