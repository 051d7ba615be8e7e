/*
 * Hosts the pair selection screen as the renderer for CurrencySelectionPresenter. It exposes
 * search text, list clicks and currency filter choices as Observables, and draws each ViewState
 * the presenter emits. Views come from a view binding delegate. The list adapter is created and
 * attached to the RecyclerView on first use. onCreate builds the presenter from the injected
 * factory with this activity's intent, sets up the toolbar, and then binds.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityPairSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import androidx.core.content.ContextCompat
import unnamed.MarketItem
import unnamed.MarketAdapter
import unnamed.PairSelectionRenderer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class PairSelectionActivity : Hilt_PairSelectionActivity(), PairSelectionRenderer {

  private val bindingDelegate = ViewBindingDelegate(ActivityPairSelectionBinding::class.java, this)
  private val binding by bindingDelegate

  @Inject
  lateinit var factory: CurrencySelectionPresenter.Factory

  /**
   * Created lazily without synchronization. The text is mapped to Strings and debounced here, and
   * the presenter debounces it again.
   */
  private val searchTextChanges by lazy(NONE) {
    binding.searchEditText
        .textChanges()
        .map(CharSequenceToString)
        .debounce(200, TimeUnit.MICROSECONDS)
  }

  /**
   * The first access also installs the layout manager, animator and adapter on the RecyclerView,
   * so render and the click stream share one adapter.
   */
  private val adapter by lazy {
    val adapter = MarketAdapter()

    binding.balanceRecyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      itemAnimator = DefaultItemAnimator()

      this.adapter = adapter
    }

    adapter
  }

  /**
   * Forwards only clicks on MarketItem rows, already cast to MarketItem.
   */
  private val balanceItemClicks by lazy(NONE) {
    adapter.itemClicks
        .filter(BalanceItemFilter)
        .map(BalanceItemMapper)
  }

  private val selectedCurrencies by lazy(NONE) {
    // hide() exposes the selection stream without its concrete source type, so callers cannot cast
    // it back and push values.
    binding.filterCurrencyView.selectedCurrency
        .hide()
  }

  /**
   * The Parcelable argument that ExtraSelectionProvider reads from the intent under "extra_key".
   */
  @Parcelize
  data class Extra(val selection: PairKind) : Parcelable

  override fun searchTextChanges(): Observable<String> = searchTextChanges
  override fun balanceItemClicks(): Observable<MarketItem> = balanceItemClicks
  override fun selectedCurrency(): Observable<String> = selectedCurrencies

  /**
   * Default shows or hides the progress bar and shows a toast for any error. The other states
   * replace the list items, or the currency filter's list or its default.
   */
  override fun render(state: ViewState) {
    when (state) {
      is ViewState.Default -> {
        binding.progressBar.isVisible = state.loading
        state.error?.let(::showWarningToast)
      }
      is ViewState.SetMarketItem -> adapter.setItems(state.balances)
      is ViewState.CurrencyFilter -> binding.filterCurrencyView.setCurrencyList(state.currencies)
      is ViewState.DefaultCurrencyFilter -> binding.filterCurrencyView.setDefaultCurrency(state.currency)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val presenter = factory.create(intent, notifier)
    setActionBarTitle(getString(R.string.select_currency_pair))

    ContextCompat.getDrawable(this, R.drawable.intercom_close)!!
        .also {
          supportActionBar?.setHomeAsUpIndicator(it)
        }

    // Binding last means the views and toolbar are already set up when the presenter starts
    // subscribing.
    presenter.bind(this)
  }

  enum class PairKind { BUY_SELL, TRADE, STAKE }
}
