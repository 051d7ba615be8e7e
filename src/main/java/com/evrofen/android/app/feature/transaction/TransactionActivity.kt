/*
 * Shows transaction history as a narrow first column beside the main history list, kept in
 * vertical step by two scroll listeners that share one flag. onCreate sets up both lists with one
 * divider drawable and item animators, then builds a presenter from the injected factory and binds
 * this view to it. The presenter drives the screen through render, which feeds the same
 * transactions to both adapters. User input goes back to the presenter as lazily built Rx streams
 * from the filter row, the two check boxes, the asset filter result, bottom scrolls and item
 * clicks.
 */
package com.evrofen.android.app.feature.transaction

import android.content.Intent
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.databinding.ActivityTransactionBinding
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.AssetItemMapper
import unnamed.BaseAdapterHost.FilterFunction
import unnamed.BaseAdapterHost.MapFunction
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import unnamed.HistoryColumnAdapter
import unnamed.HistoryListAdapter
import unnamed.IsAssetClick
import unnamed.IsHistoryClick
import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.TransactionItem
import unnamed.TransactionView
import unnamed.ValueExtractor
import unnamed.ViewBindingDelegate

class TransactionActivity : Hilt_TransactionActivity(), TransactionView {

    /**
     * Both adapters always get the same transactions in render, so row n of the first column sits
     * beside row n of the history list.
     */
    private val historyAdapter = HistoryListAdapter()
    private val firstColumnAdapter = HistoryColumnAdapter()

    private val bindingDelegate: ViewBindingDelegate<ActivityTransactionBinding> = ViewBindingDelegate(ActivityTransactionBinding::class.java, this)
    /**
     * Public because both scroll listeners reach the recycler views through it.
     */
    val binding: ActivityTransactionBinding by bindingDelegate

    @Inject
    lateinit var factory: TransactionPresenter.TransactionPresenterFactory

    override fun render(viewState: TransactionAction2) {
        when (viewState) {
            is TransactionAction2.Default -> {
                val errorMessage = viewState.error
                // Error and info are checked separately, so one Default state can show a warning
                // toast and then an info toast; a null value skips its toast.
                if (errorMessage != null) {
                    showWarningToast(errorMessage)
                }
                val infoMessage = viewState.message
                if (infoMessage != null) {
                    showInfoToast(infoMessage)
                }
            }
            is TransactionAction2.SetTransactions -> {
                val items = viewState.transactions
                val empty = items.isEmpty()
                // The list and its fixed first column are shown together; the placeholder only when there is nothing.
                this.binding.historyRecyclerView.visibility = if (!empty) View.VISIBLE else View.GONE
                this.binding.firstColumnRecyclerView.visibility = if (!empty) View.VISIBLE else View.GONE
                this.binding.emptyLinearLayout.visibility = if (!empty) View.GONE else View.VISIBLE
                this.historyAdapter.setItems(items)
                this.firstColumnAdapter.setItems(items)
            }
            is TransactionAction2.AddTransactions -> {
                // Only SetTransactions changes visibility, so items added while the placeholder is
                // shown stay hidden until a SetTransactions state arrives.
                this.firstColumnAdapter.update(viewState.transactions)
                this.historyAdapter.update(viewState.transactions)
            }
            is TransactionAction2.SetSelectedAssets -> {
                // Uses each currency's toString, so two currencies give "A, B", and an empty list
                // clears the label.
                this.binding.filterAssetTextView.text = viewState.currencies.joinToString(", ")
            }
            is TransactionAction2.SetUser -> {
                this.historyAdapter.user = viewState.user
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both decorations share one divider drawable, so the two columns draw the same row
        // separators; the !! makes onCreate throw if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(this, R.drawable.bg_divider_recyclerview)!!

        val historyRecyclerView = this.binding.historyRecyclerView

        val historyRecyclerViewContext = historyRecyclerView.context
        val historyRecyclerViewLayoutManager = LinearLayoutManager(historyRecyclerViewContext)
        historyRecyclerView.layoutManager = historyRecyclerViewLayoutManager

        // A LinearLayoutManager built from just a context is vertical, so the dividers fall
        // between rows.
        val historyRecyclerDividerDecorator = DividerItemDecoration(historyRecyclerView.context, (historyRecyclerView.layoutManager as LinearLayoutManager).orientation)
        historyRecyclerDividerDecorator.setDrawable(drawable)
        historyRecyclerView.addItemDecoration(historyRecyclerDividerDecorator)

        val historyRecyclerViewAnimator = DefaultItemAnimator()
        historyRecyclerView.setItemAnimator(historyRecyclerViewAnimator)

        historyRecyclerView.adapter = this.historyAdapter

        val firstColumnRecyclerView = this.binding.firstColumnRecyclerView

        val firstColumnRecyclerViewContext = firstColumnRecyclerView.context
        val firstColumnRecyclerViewLayoutManager = LinearLayoutManager(firstColumnRecyclerViewContext)
        firstColumnRecyclerView.layoutManager = firstColumnRecyclerViewLayoutManager

        val firstColumnRecyclerDividerDecorator = DividerItemDecoration(firstColumnRecyclerView.context, (firstColumnRecyclerView.layoutManager as LinearLayoutManager).orientation)
        firstColumnRecyclerDividerDecorator.setDrawable(drawable)
        firstColumnRecyclerView.addItemDecoration(firstColumnRecyclerDividerDecorator)

        val firstColumnRecyclerViewAnimator = DefaultItemAnimator()
        firstColumnRecyclerView.setItemAnimator(firstColumnRecyclerViewAnimator)

        firstColumnRecyclerView.adapter = this.firstColumnAdapter

        // Shared flag telling which of the two lists the user is dragging, so the other one follows it.
        val isFirstColumnScrolling = Ref.BooleanRef()
        this.binding.firstColumnRecyclerView.addOnScrollListener(FirstColumnScrollListener(isFirstColumnScrolling, this))
        this.binding.historyRecyclerView.addOnScrollListener(HistoryScrollListener(isFirstColumnScrolling, this))

        // This runs after both lists and listeners are ready, so the adapters are attached before
        // the presenter can call render.
        this.factory.create(savedInstanceState, this.notifier).bind(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 is forwarded to onParcelResult; any other result stops after the
        // super call.
        if (requestCode == 1) {
            this.onParcelResult(resultCode, data)
        }
    }

    /**
     * Each source is built once, on first read and without locking (LazyThreadSafetyMode.NONE), so
     * it is meant for one thread; later reads return the same Observable.
     */
    private val filterClicksSource: Lazy<Observable<Unit>> = lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(this.binding.filterRelativeLayout).map(AnyToUnit) }
    override val filterClicks: Observable<Unit> get() = this.filterClicksSource.value

    /**
     * checkedChanges emits the box's current state on subscribe and then every change, so the
     * presenter gets a starting value without a click.
     */
    private val tradesCheckedSource: Lazy<Observable<Boolean>> = lazy(LazyThreadSafetyMode.NONE) { RxCompoundButton.checkedChanges(this.binding.tradesCheckBox) }
    override val tradesCheckedChanges: Observable<Boolean> get() = this.tradesCheckedSource.value

    private val transactionsCheckedSource: Lazy<Observable<Boolean>> = lazy(LazyThreadSafetyMode.NONE) { RxCompoundButton.checkedChanges(this.binding.transactionsCheckBox) }
    override val transactionsCheckedChanges: Observable<Boolean> get() = this.transactionsCheckedSource.value

    /**
     * Expects each item of resultParcelSubject to be an AssetFilterActivity.ResultExtra; cast
     * passes those on, and SelectedAssetMapper reduces each one to its currency list.
     */
    private val assetSelectedSource: Lazy<Observable<List<CryptoCurrency>>> = lazy(LazyThreadSafetyMode.NONE) { this.resultParcelSubject.cast(AssetFilterActivity.ResultExtra::class.java).map(SelectedAssetMapper) }
    override val assetSelectedChanges: Observable<List<CryptoCurrency>> get() = this.assetSelectedSource.value

    private val historyEventsSource: Lazy<Observable<Boolean>> = lazy(LazyThreadSafetyMode.NONE) { this.binding.historyRecyclerView.bottomScrolls }
    override val historyEvents: Observable<Boolean> get() = this.historyEventsSource.value

    private val historyItemClicksSource: Lazy<Observable<TransactionItem>> = lazy(LazyThreadSafetyMode.NONE) {
        // Taps in either column arrive on one stream. History clicks that pass IsHistoryClick are
        // mapped by ValueExtractor, first-column clicks that pass IsAssetClick go through
        // AssetItemMapper, and merge interleaves them in arrival order.
        val transactionItemEvents = this.historyAdapter.itemClicks.filter(FilterFunction(IsHistoryClick)).map(MapFunction(ValueExtractor))
        val assetItemEvents = this.firstColumnAdapter.itemClicks.filter(FilterFunction(IsAssetClick)).map(MapFunction(AssetItemMapper))
        Observable.merge(transactionItemEvents, assetItemEvents)
    }
    override val historyItemClicks: Observable<TransactionItem> get() = this.historyItemClicksSource.value

    companion object
}
