/*
 * Shows one stakeable token's staking balance, rewards, active stakes and history. onCreate reads
 * an Extra from the intent, builds the two list adapters and a presenter, then binds the presenter
 * to this view. The presenter sends StakingDetailState values to render, which fills text views or
 * hands lists to the adapters. Stake button clicks reach the presenter through stakeClicks().
 * Unstake clicks from the active-stake list open the unstake handler on the main thread. A
 * StakeActivity.Result arriving on resultParcelSubject makes the presenter load everything again.
 */
package com.evrofen.android.app.feature.staking.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.databinding.ActivityStakingDetailBinding
import com.uber.autodispose.autoDispose

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import unnamed.ActiveStakeAdapter
import unnamed.AssetHistoryAdapter
import io.reactivex.Observable
import unnamed.CurrencyFormatter
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.StakingDetailView
import unnamed.StakingUnstakeHandler
import unnamed.ViewBindingDelegate
import unnamed.ClickDispatcher6
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class StakingDetailActivity : Hilt_StakingDetailActivity(), StakingDetailView {

	/**
	 * Intent argument for this screen; only the token is written to the parcel, so equality and
	 * hashing depend on the token alone.
	 */
	class Extra(val stakingCurrency: StakeableToken) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(stakingCurrency, flags)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Extra) return false
			return stakingCurrency == other.stakingCurrency
		}

		override fun hashCode(): Int {
			return stakingCurrency.hashCode()
		}

		override fun toString(): String {
			return "Extra(stakingCurrency=$stakingCurrency)"
		}

		companion object CREATOR : Parcelable.Creator<Extra> {
			override fun createFromParcel(parcel: Parcel): Extra {
				// The !! throws if the parcel holds null where the token should be, so an
				// unreadable Extra fails here rather than later.
				val currency = parcel.readParcelable<StakeableToken>(Extra::class.java.classLoader)!!
				return Extra(stakingCurrency = currency)
			}

			override fun newArray(size: Int): Array<Extra?> = arrayOfNulls(size)
		}
	}

	/**
	 * Result handed back to the opening screen; its parcel is the single int, and hashCode is the
	 * code itself, e.g. Result(2) hashes to 2.
	 */
	class Result(val code: Int) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(code)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Result) return false
			return code == other.code
		}

		override fun hashCode(): Int {
			return code
		}

		override fun toString(): String {
			return "Result(code=$code)"
		}

		companion object CREATOR : Parcelable.Creator<Result> {
			override fun createFromParcel(parcel: Parcel): Result {
				return Result(
					parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<Result?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object

	@Inject lateinit var presenterFactory: StakingDetailPresenter.PresenterFactory
	lateinit var presenter: StakingDetailPresenter

	val binding by ViewBindingDelegate(ActivityStakingDetailBinding::class.java, this)

	lateinit var stakingCurrency: StakeableToken
	lateinit var activeStakeAdapter: ActiveStakeAdapter
	lateinit var assetHistoryAdapter: AssetHistoryAdapter

	/**
	 * Built on the first stakeClicks() call, which presenter.bind makes in onCreate; NONE skips
	 * locking, so it is read on one thread only.
	 */
	private val stakeClicks by lazy(LazyThreadSafetyMode.NONE) {
		RxView.clicks(binding.stakeButton).map(AnyToUnit)
	}

	/**
	 * Reads activeStakeAdapter, so it must not be touched before onCreate assigns the adapter;
	 * hide() keeps subscribers from reaching the adapter's own stream object.
	 */
	private val unstake by lazy(LazyThreadSafetyMode.NONE) {
		activeStakeAdapter.unstakeClicks.hide()
	}

	override fun stakeClicks(): Observable<Unit> = stakeClicks

	/**
	 * Each state updates only its own part of the screen, so the presenter can emit them in any
	 * order and the others stay as they were.
	 */
	override fun render(state: StakingDetailState) {
		when (val s = state) {
			is StakingDetailState.StakingBalance -> {
				binding.quantityTextView.text = CurrencyFormatter.formatAmount(s.amount)
				binding.amountTextView.text = CurrencyFormatter.formatNumber(s.value, true)
			}
			is StakingDetailState.Rewards -> {
				// The reward line uses the token symbol in upper case, so "eth" is shown as "ETH",
				// after a leading "+ ".
				binding.rewardQuantityTextView.text = "+ " + CurrencyFormatter.formatAmount(s.amount,
					stakingCurrency.symbol.uppercase())
				binding.rewardAmountTextView.text = CurrencyFormatter.formatNumber(s.value, true)
			}
			is StakingDetailState.ActiveStakes -> {
				activeStakeAdapter.submitList(s.stakes)
			}
			is StakingDetailState.AssetHistory -> {
				assetHistoryAdapter.submitList(s.transactions)
			}
			is StakingDetailState.Idle -> {
				// do nothing
			}
			is StakingDetailState.Error -> showInfoToast(getString(s.messageRes))
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Only request code 1 is routed to onParcelResult; other codes go to super alone.
			1 -> onParcelResult(resultCode, data)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A start without "extra_key" is treated as a programming error and ends the activity with
		// an exception.
		val extra = intent.getParcelableExtra<Extra>("extra_key")
			?: throw RuntimeException("Missing `extra` key of type=" + Extra::class.java)
		// stakingCurrency and both adapters are set before presenter.bind, because bind fetches
		// data at once and render uses all three.
		stakingCurrency = extra.stakingCurrency
		activeStakeAdapter = ActiveStakeAdapter(stakingCurrency.unstakeable)
		assetHistoryAdapter = AssetHistoryAdapter()
		// notifier is passed as the navigator the presenter uses to open the stake screen.
		presenter = presenterFactory.create(notifier, extra)
		presenter.bind(this)

		binding.currencyNameTextView.text = stakingCurrency.fullName
		binding.activeStakeRecyclerView.adapter = activeStakeAdapter
		binding.historyRecyclerView.adapter = assetHistoryAdapter

		// Any StakeActivity result reloads balances, transactions and history; the result's
		// contents are not read.
		resultParcelSubject.filter { it is StakeActivity.Result }
			.cast(StakeActivity.Result::class.java)
			.autoDispose(scopeProvider)
			.subscribe { presenter.fetchData() }

		// Unstake clicks move to the main thread, then open the unstake dialog for the clicked stake.
		unstake.observeOn(AndroidSchedulers.mainThread())
			.autoDispose(scopeProvider)
			.subscribe(StakingUnstakeHandler(this))
	}

	/**
	 * Back (and the action bar's up arrow) hands Result(2) to the screen that opened this one, so
	 * the staking tab loads the stakes again.
	 */
	@Deprecated("Back is handled here to return the result.")
	override fun onBackPressed() {
		ClickDispatcher6(this, 2).onClick(binding.root)
	}
}
