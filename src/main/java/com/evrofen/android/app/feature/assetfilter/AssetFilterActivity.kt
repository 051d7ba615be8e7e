/*
 * Shows a list of crypto currencies that can be ticked as a filter, with apply and clear actions.
 * A presenter from the injected factory is given the launch intent and this view, and it drives
 * the screen by calling render with AssetFilterState values. User input flows back through the
 * selectedChanges, applyClicks and clearClicks streams. Selection lives in the adapter's
 * selectionMap, which render rebuilds when assets arrive and updates when a selection is pushed.
 */
package com.evrofen.android.app.feature.assetfilter

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.subjects.BehaviorSubject
import com.evrofen.android.R
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.databinding.ActivityAssetFilterBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.AssetFilterView
import unnamed.CurrencyFilterAdapter
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class AssetFilterActivity : Hilt_AssetFilterActivity(), AssetFilterView {

    private val binding by ViewBindingDelegate(ActivityAssetFilterBinding::class.java, this)

    @Inject
    lateinit var factory: AssetFilterPresenter.Factory

    /**
     * The adapter is built on first use, which also attaches it to the recycler view. The first
     * render or read of selectedChanges does this.
     */
    private val adapter by lazy {
        createAssetsAdapter()
    }

    /**
     * hide() exposes the adapter's stream as a plain Observable, so subscribers cannot push values
     * into it. The lazy has no locking, so it should first be read on one thread.
     */
    override val selectedChanges: Observable<Set<CryptoCurrency>> by lazy(LazyThreadSafetyMode.NONE) {
        adapter.selectedChanges
                .hide()
    }

    private val currencyItems by lazy(LazyThreadSafetyMode.NONE) {
        adapter.itemsChanges
                .filter(CryptoCurrencyPredicate::invoke)
                .map(CryptoCurrencyExtractor::invoke)
    }

    override val applyClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding
                .applyButton
                .clicks()
    }

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a clear tapped before
     * subscription still arrives.
     */
    private val clearSubject: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>()

    override val clearClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        clearSubject
                .hide()
    }

    override fun render(state: AssetFilterState) {
        when (state) {
            is AssetFilterState.Default -> {
                binding.progressBar.isVisible = state.loading
                state.error?.also { showWarningToast(it) }
            }

            is AssetFilterState.SetAssets -> {
                adapter.setItems(adapter.converter.convert(state.currencies))
                // Every new asset list starts fully unselected, replacing any earlier selection.
                // For example, three currencies give a map of three entries, all false.
                adapter.selectionMap = state
                        .currencies
                        .associateWith { false }
                        .toMutableMap()
            }

            is AssetFilterState.SetSelected -> {
                val currencies = state.currencies
                // An empty selection clears every currency
                if (currencies.isEmpty()) {
                    for (entry in adapter.selectionMap.entries) {
                        adapter.selectionMap[entry.key] = false
                    }
                    adapter.selectedChanges.onNext(emptySet())
                } else {
                    // Only the listed currencies are set to true. Others keep their current flag,
                    // and the pushed set is emitted as it is.
                    for (currency in currencies) {
                        adapter.selectionMap[currency] = true
                    }
                    adapter.selectedChanges.onNext(currencies)
                }
                // The map was changed in place, so every row is redrawn to show the new flags.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        factory.create(intent, notifier).bind(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.clear -> {
                // The menu clear item becomes a clearClicks emission, and returning true reports
                // the event as handled.
                clearSubject.onNext(Unit)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createAssetsAdapter(): CurrencyFilterAdapter {
        val adapter = CurrencyFilterAdapter()

        with(binding.assetRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

        return adapter
    }

    @Parcelize
    data class Extra(val currencies: List<CryptoCurrency>) : Parcelable

    @Parcelize
    data class ResultExtra(val currencies: List<CryptoCurrency>) : Parcelable
}
