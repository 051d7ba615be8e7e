/*
 * Hosts the staking currency list screen. In onCreate it builds its presenter through the injected
 * factory and binds itself as renderer. It exposes search text, item clicks and item selections as
 * streams and draws each ViewState the presenter emits. The recycler adapter is wired lazily on
 * first access, so the click and selection streams also set up the list. Stake results from the
 * result parcel subject are filtered, cast and passed to a consumer until the scope ends.
 */
package com.evrofen.android.app.feature.staking.currency

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.databinding.ActivityStakingCurrencyBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.IsStakeResultPredicate
import io.reactivex.Observable
import unnamed.ParcelResultConsumer
import unnamed.StakingCurrencyAdapter
import unnamed.StakingCurrencyItem
import unnamed.StakingCurrencyRenderer
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.ViewBindingDelegate
import com.uber.autodispose.autoDispose

class StakingCurrencyActivity : Hilt_StakingCurrencyActivity(), StakingCurrencyRenderer {
  @Inject lateinit var factory: StakingCurrencyPresenter.Factory

  private val binding by ViewBindingDelegate(ActivityStakingCurrencyBinding::class.java, this)

  /**
   * Built on first use, and it attaches the layout manager, animator and adapter there, so
   * whichever of render or the click and selection streams touches it first configures the
   * RecyclerView.
   */
  private val adapter by lazy {
    val currencyAdapter = StakingCurrencyAdapter()
    binding.stakingCurrencyRecyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      itemAnimator = DefaultItemAnimator()
      adapter = currencyAdapter
    }
    currencyAdapter
  }

  /**
   * Debounce means that during fast typing only the text left after a 200 ms pause reaches the
   * presenter.
   */
  override val searchTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    RxTextView.afterTextChangeEvents(binding.searchEditText)
      .map(SearchTextExtractor)
      .debounce(SEARCH_DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
  }

  override val currencyItemClicks: Observable<StakingCurrencyItem> by lazy(LazyThreadSafetyMode.NONE) {
    adapter.itemClicks
      .filter(CurrencyItemFilter)
      .map(CurrencyItemMapper)
  }

  override val currencyItemSelections: Observable<StakingCurrencyItem> by lazy(LazyThreadSafetyMode.NONE) {
    adapter.stakingCurrencies
  }

  override fun render(state: ViewState) {
    when (state) {
      is ViewState.SetCurrencies -> adapter.setItems(state.currencies)
      is ViewState.Default -> {
        binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
        state.error?.let(::showWarningToast)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    factory.create(intent, notifier).bind(this)

    resultParcelSubject
      .filter(IsStakeResultPredicate)
      .cast(StakeActivity.Result::class.java)
      .autoDispose(scopeProvider)
      .subscribe(ParcelResultConsumer(this))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only request code 1 is routed to onParcelResult; other codes get only the superclass
      // handling.
      1 -> onParcelResult(resultCode, data)
    }
  }

  companion object {
    private const val SEARCH_DEBOUNCE_DELAY = 200L
  }
}
