/*
 * Loads the numbers for one token and turns them into StakingDetailState values for the view.
 * fetchData runs two independent chains, transactions and balances, and each one pairs its data
 * with the token price before emitting on the main thread. The price is fetched once and then kept
 * in cachedPrice for both chains and later reloads. bind loads the data, then turns stake clicks
 * into a lookup of stakeable currencies and opens the stake screen for the matching token.
 */
package com.evrofen.android.app.feature.staking.detail

import com.evrofen.android.client.model.StakeTransactionStatus
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.StakingCurrencyResponse
import com.evrofen.android.client.response.StakingTransactionResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDispose

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.math.BigDecimal

import unnamed.Either
import unnamed.AppNavigator
import unnamed.AssetHistoryItem
import unnamed.BasePresenter
import io.reactivex.Observable
import unnamed.ExchangeApi
import unnamed.StakingDetailView
import unnamed.StakingContract
import unnamed.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * navigator and argument come from PresenterFactory at creation time; the managers are injected.
 */
class StakingDetailPresenter @AssistedInject constructor(
	@Assisted navigator: AppNavigator,
	@Assisted argument: StakingDetailActivity.Extra,
	private val stakingManager: StakingContract,
	private val marketManager: ExchangeApi,
	private val userManager: UserManager) : BasePresenter<StakingDetailView, StakingDetailState>(StakingDetailState.Idle) {

	@AssistedFactory
	interface PresenterFactory {
		fun create(navigator: AppNavigator, argument: StakingDetailActivity.Extra): StakingDetailPresenter
	}

	private val navigator: AppNavigator = navigator
	private val stakeableToken = argument.stakingCurrency
	/**
	 * Null until the first ticker arrives; if both chains ask before then, each sends its own
	 * ticker request.
	 */
	private var cachedPrice: BigDecimal? = null

	fun fetchData() {
		stakingManager.transactions()
			.flatMapObservable { either ->
				fetchTokenPrice()
					.map { Pair(either, it) }
			}.observeOn(AndroidSchedulers.mainThread())
			.autoDispose(renderDisposable)
			.subscribe({ (either, price) ->
				when (either) {
					is Either.Right -> {
						val resp = either.rightValue as StakingTransactionResponse
						// Only this token's transactions are kept; every list below is derived
						// from this one.
						val transactions = resp.data.filter { t -> t.token == stakeableToken }
						val activeStakes = transactions.filter { t -> t.status == StakeTransactionStatus.STAKING }
						val rewards = transactions.filter { t -> t.reward }
						val assets = transactions.filter { t -> t.history }

						// Null amounts count as zero: rewards of 0.5 and null total 0.5, and at a
						// price of 2000 rewardsValue is 1000.
						var assetTotal: BigDecimal = BigDecimal.valueOf(0)
						rewards.forEach {
							assetTotal = assetTotal.add(it.amount ?: BigDecimal.ZERO)
						}
						val rewardsValue = price.multiply(assetTotal)

						// Three states in a row: rewards, then active stakes, then history rows
						// priced per transaction.
						emitState(StakingDetailState.Rewards(assetTotal, rewardsValue))
						emitState(StakingDetailState.ActiveStakes(activeStakes))
						emitState(StakingDetailState.AssetHistory(assets.map {
							AssetHistoryItem(it, price.multiply(
								it.amount ?: BigDecimal.ZERO)
							)
						}))
					}
					is Either.Left -> {
						emitState(StakingDetailState.Error())
					}
				}
			}, {
				emitState(StakingDetailState.Error())
			})

		// A failed balance request or no balance for this symbol gives zero, so the balance still
		// shows, as 0 with value 0.
		userManager.balances()
			.map { either ->
				(either.rightOrNull() as List<Balance>?)
					?.firstOrNull { it.currency == stakeableToken.symbol }
					?.stakingWallet
					?: BigDecimal.ZERO
			}.flatMapObservable { stakingBalance ->
				fetchTokenPrice().map { tokenPrice -> Pair(stakingBalance, tokenPrice) }
			}.observeOn(AndroidSchedulers.mainThread())
			.autoDispose(renderDisposable)
			.subscribe({ (amount, price) ->
				val value = price.multiply(amount)
				emitState(StakingDetailState.StakingBalance(amount, value))
			}, {
				emitState(StakingDetailState.Error())
			})
	}

	// Reuses the first fetched price instead of requesting it again
	private fun fetchTokenPrice(): Observable<BigDecimal> {
		// take(1) keeps only the first ticker value, which is cached and reused from then on.
		return cachedPrice?.let { Observable.just(it) }
			?: marketManager.getTickerForPair(stakeableToken.symbol)
				.take(1)
				.doOnNext { cachedPrice = it.last }
				.map { it.last }
	}

	override fun bind(renderer: StakingDetailView) {
		super.bind(renderer)
		// Every bind triggers a full load before click handling is set up.
		fetchData()

		renderer.stakeClicks()
			.flatMapSingle {
				// A failing request becomes a Left, so an error does not end the click stream and
				// the next click tries again.
				stakingManager.currencies()
					.onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
			}
			.autoDispose(renderDisposable)
			.subscribe { either ->
				val response = either.rightOrNull() as StakingCurrencyResponse?
				response?.data?.firstOrNull { it.currency == stakeableToken }?.also {
					// If the response is missing or lists no entry for this token, an Error state
					// is shown instead.
					navigator.showStake(it)
				} ?: emitState(StakingDetailState.Error())
			}
	}
}
