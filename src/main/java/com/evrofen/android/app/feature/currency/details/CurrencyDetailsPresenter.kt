/*
 * Drives the currency details screen. It reads a Balance from the launching Intent, checks whether
 * that currency can be staked, pages through account transactions for it, and turns renderer
 * clicks into navigation or new states. All streams are wired in bind, tied to renderDisposable,
 * and report results as CurrencyDetailsState values through emitState. Paging runs on the offset
 * relay and the canLoadMore flag: a bottom event claims the flag and bumps the offset, the offset
 * stream fetches that page, and the page size decides whether the flag is set again.
 */
package com.evrofen.android.app.feature.currency.details

import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.AddTransactions
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.CurrencyStakeable
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.Default
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.SetBalance
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.User
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountManager
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import io.reactivex.subjects.BehaviorSubject
import unnamed.CurrencyDetailsRenderer
import unnamed.Either
import unnamed.ExchangeApi
import unnamed.StakingContract
import unnamed.BasePresenter
import unnamed.TransactionItem
import unnamed.UserManager

class CurrencyDetailsPresenter(
  navigator: ActivityNavigator,
  private val intent: Intent,
  private val marketManager: ExchangeApi
  , private val accountManager: AccountManager
  , private val userManager: UserManager
  , private val stakingManager: StakingContract
  , private val jackson: ObjectMapper
) : BasePresenter<CurrencyDetailsRenderer, CurrencyDetailsState>(Default()) {

    companion object {
        const val INITIAL_OFFSET = 0
    }

    private val navigator: AppNavigator = navigator
    /**
     * Resolved on first use, so a missing extra throws then rather than when the presenter is
     * constructed.
     */
    private val balance: Balance by lazy {
        val extra = intent.getParcelableExtra<CurrencyDetailsActivity.Extra>("extra_key")
                ?: throw RuntimeException("Missing `extra` key of type=${CurrencyDetailsActivity.Extra::class.java}")
        extra.balance
    }
    /**
     * The relay starts at INITIAL_OFFSET, so the first page is requested as soon as bind
     * subscribes to it.
     */
    private val offset = BehaviorRelay.createDefault(INITIAL_OFFSET)
    /**
     * Remembers the matching staking currency. Stake clicks that arrive before any value is stored
     * are dropped by withLatestFrom at the end of bind.
     */
    private val stakeCurrencySubject = BehaviorSubject.create<StakingCurrency>()
    /**
     * True while another page may be requested. A bottom event claims it by setting it false, and
     * only a full page of 100 sets it back to true.
     */
    private val canLoadMore = AtomicBoolean(true)

    override fun bind(renderer: CurrencyDetailsRenderer) {
        super.bind(renderer)

        stakingManager
                .currencies()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe { result ->
                    when (result) {
                        is Either.Right -> {
                            // Symbols are compared case-insensitively under Locale.ROOT, so "ETH"
                            // matches a balance currency of "eth". The first match wins.
                            val stakingCurrency =
                                    result.rightValue.data
                                            .find { it.currency.symbol.toLowerCase(Locale.ROOT) == balance.currency.toLowerCase(Locale.ROOT) }
                            stakingCurrency?.let {
                                emitState(CurrencyStakeable(true))
                                stakeCurrencySubject.onNext(stakingCurrency)
                            } ?: emitState(CurrencyStakeable(false))
                        }
                        is Either.Left -> emitState(CurrencyStakeable(false))
                    }
                }


        renderer.itemClicks()
            .withLatestFrom(userManager.getUserStream(), BiFunction { transaction: TransactionItem, user: User ->
                Pair(transaction, user)
            })
            .autoDispose(renderDisposable)
            .subscribe { (transaction, user) ->
                // sfox users get the raw transaction shown as JSON
                if (user.sfox()) {
                    // The serialized transaction is sent in the error field of a Default state, so
                    // it is shown the same way as load errors.
                    emitState(Default(error = jackson.writeValueAsString(transaction.transaction)))
                }
            }

        renderer.availableBalanceClicks()
            .autoDispose(renderDisposable)
            .subscribe {
                navigator.showDepositConfirm(balance)
            }

        renderer.withdrawClicks()
            .withLatestFrom(userManager.getUserStream(), BiFunction { _: Unit, user: User ->
                user
            })
            .autoDispose(renderDisposable)
            .subscribe { user ->
                when (user.twofaEnabled == 1) {
                    // Only a value of exactly 1 leads to showWithdrawAmount; any other value opens the
                    // enable-two-factor screen.
                    true -> navigator.showWithdrawAmount(balance)
                    else -> navigator.showEnableTwoFactor(balance)
                }
            }
            
        renderer.transferClicks()
                .autoDispose(renderDisposable)
                .subscribe { 
                    // A transfer click opens the chart of this currency against "usd".
                    navigator.showCurrencyChart(balance.currency, "usd")
                }
        // compareAndSet lets through only one bottom event per load. The next offset is the latest
        // offset plus one, so after page 0 a bottom event requests page 1.
        renderer.reachedBottom()
                .filter {
                    // Bottom events are dropped while a page is loading and once the last page
                    // came back with fewer than 100 items.
                    if (it) canLoadMore.compareAndSet(true, false) else false
                }
                .withLatestFrom(offset, BiFunction { _: Boolean, offset: Int -> offset + 1 })
                .autoDispose(renderDisposable)
                .subscribe { offset.accept(it)}

        // distinctUntilChanged skips an offset equal to the previous one. concatMap runs page
        // requests one at a time, in order.
        offset.distinctUntilChanged()
                .concatMap { offset ->
                    accountManager.transactions(offset).toObservable()
                }
                .doAfterNext { result ->
                    // a full page of 100 means more transactions may follow
                    val size = result.rightOrNull?.size ?: 0
                    // A page of 100 allows paging again. A page of 40, or an error counted as size
                    // 0, leaves paging off for good.
                    canLoadMore.getAndSet(size == 100)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe { result ->
                    when (result) {
                        is Either.Right -> {
                            // Only transactions whose targetCurrency equals the balance currency
                            // are kept, so a full page of 100 may still add fewer items.
                            val transactions = result.rightValue
                                    .filter { it.targetCurrency == balance.currency }
                                    .map { TransactionItem(it, marketManager.getCryptoCurrency(it.currency)) }
                            emitState(AddTransactions(transactions))
                        }
                        is Either.Left -> emitState(Default(error = result.leftValue.error))
                    }
                }

        // SetBalance is emitted only when a ticker exists for this currency. Otherwise no balance
        // state is sent.
        marketManager.getCryptoCurrencyTicker(balance.currency)?.let { ticker ->
                   emitState(SetBalance(balance, ticker.ticker, ticker.currency))
        }

        renderer.stakeClicks()
            .withLatestFrom(stakeCurrencySubject, BiFunction { _: Unit, stakeCurrency: StakingCurrency ->
                stakeCurrency
            })
                .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { currency ->
                    navigator.showStake(currency)
            }


    }

    interface Factory {

        fun create(intent: Intent, appNavigator: ActivityNavigator): CurrencyDetailsPresenter
    }

}
