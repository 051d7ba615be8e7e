/*
 * A market screen with a search field, a row of currency filters and a market list under three
 * sortable column headers. Each header's click stream is created lazily when its public property
 * is first read, and it keeps its own direction. On every click it sorts the adapter and updates
 * the three sort icons. Sorting runs in doOnNext, so a header does nothing until some code
 * subscribes to its stream. The remaining public methods pass their data on to the filter row and
 * the adapter.
 */
package com.evrofen.android.app.feature.main.home

import android.content.Context
import io.reactivex.Observable
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewMainHomeBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.MarketAdapter
import unnamed.MarketItem
import com.jakewharton.rxbinding2.view.RxView
import unnamed.SearchEndIconClickListener
import unnamed.SearchFocusListener
import unnamed.SortDirection

class HomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The colours are resolved once at construction, so the getters below return cached values.
     */
    private val greenColor = ContextCompat.getColor(context, R.color.green_primary)
    private val redColor = ContextCompat.getColor(context, R.color.red_text)
    private val whiteColor = ContextCompat.getColor(context, R.color.white)

    /** Text colours of a rising, falling and unchanged balance. */
    val positiveColor: Int get() = greenColor
    val negativeColor: Int get() = redColor
    val neutralColor: Int get() = whiteColor

    val adapter = MarketAdapter()

    val binding = ViewMainHomeBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_main_home, this))

    // Each header click cycles the sort order of its column
    private val assetHeaderClicks = lazy {
        // The state is captured by the closure and lasts as long as this view. Clicks cycle it
        // from NONE to ASCENDING, then DESCENDING, then ASCENDING again.
        var state = SortDirection.NONE
        with(binding) {
            RxView.clicks(assetHeaderLinearLayout).map(AnyToUnit)
                    .map {
                        when (state) {
                            SortDirection.NONE, SortDirection.DESCENDING -> state = SortDirection.ASCENDING
                            SortDirection.ASCENDING -> state = SortDirection.DESCENDING
                        }
                        state
                    }
                    .doOnNext { sortOrder ->
                        adapter.sortByMarket(sortOrder)
                        binding.assetSortView.setDirection(sortOrder)
                        // Only one column shows a direction, so the other icons are reset. The other
                        // headers' state is not reset, though: asset ASC, then a price click, then
                        // an asset click gives asset DESC.
                        binding.priceSortView.setDirection(SortDirection.NONE)
                        binding.volumeSortView.setDirection(SortDirection.NONE)
                    }
        }
                .share()
    }

    /**
     * This follows the asset header's pattern, with its own state that asset and volume clicks
     * never touch.
     */
    private val priceHeaderClicks = lazy {
        var state = SortDirection.NONE
        with(binding) {
            RxView.clicks(priceHeaderLinearLayout).map(AnyToUnit)
                    .map {
                        when (state) {
                            SortDirection.NONE, SortDirection.DESCENDING -> state = SortDirection.ASCENDING
                            SortDirection.ASCENDING -> state = SortDirection.DESCENDING
                        }
                        state
                    }
                    .doOnNext { sortOrder ->
                        adapter.sortByPrice(sortOrder)
                        binding.priceSortView.setDirection(sortOrder)
                        binding.volumeSortView.setDirection(SortDirection.NONE)
                        binding.assetSortView.setDirection(SortDirection.NONE)
                    }
        }
                .share()
    }

    /**
     * This follows the same pattern for volume, again with a state independent of the other two
     * headers.
     */
    private val volumeHeaderClicks = lazy {
        var state = SortDirection.NONE
        with(binding) {
            RxView.clicks(volumeHeaderLinearLayout).map(AnyToUnit)
                    .map {
                        when (state) {
                            SortDirection.NONE, SortDirection.DESCENDING -> state = SortDirection.ASCENDING
                            SortDirection.ASCENDING -> state = SortDirection.DESCENDING
                        }
                        state
                    }
                    .doOnNext { sortOrder ->
                        adapter.sortByVolume(sortOrder)
                        binding.volumeSortView.setDirection(sortOrder)
                        binding.priceSortView.setDirection(SortDirection.NONE)
                        binding.assetSortView.setDirection(SortDirection.NONE)
                    }
        }
                .share()
    }

    /** The direction each header click sets, for the screen's sort streams. */
    val assetSortDirections: Observable<SortDirection> get() = assetHeaderClicks.value
    val priceSortDirections: Observable<SortDirection> get() = priceHeaderClicks.value
    val volumeSortDirections: Observable<SortDirection> get() = volumeHeaderClicks.value

    init {
        with(binding) {
            currencyRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_divider_recyclerview)!!)
                })
                itemAnimator = DefaultItemAnimator()
                adapter = this@HomeView.adapter
            }

            // The focus listener receives this view's context along with the view itself.
            searchEditText.setOnFocusChangeListener(SearchFocusListener(context, this@HomeView))

            // The end icon's click handler receives this view and the number 1.
            searchInputLayout.setEndIconOnClickListener(SearchEndIconClickListener(this@HomeView, 1))
        }
    }

    fun setFilterCurrencies(currencies: List<String>) {
        // This forwards to the filter row, which discards and rebuilds all of its chips.
        binding.filterCurrencyView.setCurrencyList(currencies)
    }

    fun setDefaultCurrencyFilter(currency: String) {
        // Call this after setFilterCurrencies, because the highlight only reaches chips that
        // already exist.
        binding.filterCurrencyView.setDefaultCurrency(currency)
    }

    fun setMarketItems(items: List<MarketItem>) {
        // This hands the items to the adapter. Any earlier sort is not re-applied in this code.
        adapter.setItems(items)
    }
}
