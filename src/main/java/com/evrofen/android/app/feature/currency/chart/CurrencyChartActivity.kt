/*
 * Runs the trading screen for one currency pair, with price and depth charts, an order book, two
 * order lists, buy and sell buttons and a bottom-sheet order panel. In onCreate a presenter is
 * built from the intent and bound to the activity. The presenter reads user input from the
 * Observable properties declared by CurrencyChartRenderer and sends screen state back through
 * render(ChartAction). Views and streams are built in lazy blocks, so a chart is styled or a
 * recycler wired only when it is first read. The four child-screen result streams all read
 * resultParcelSubject, and each keeps only its own result type.
 */
package com.evrofen.android.app.feature.currency.chart

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.attaches
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.view.CandleStickMarkerView
import com.evrofen.android.app.feature.currency.chart.view.PriceMarkerView
import unnamed.InstantOrderPresenter
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity
import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.app.model.order.RoutingInstruction
import com.evrofen.android.databinding.ActivityCurrencyChartBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.jvm.internal.Ref
import kotlinx.parcelize.Parcelize
import unnamed.PercentFormatter
import unnamed.ChartType
import unnamed.PresenterFactory
import unnamed.CurrencyChartRenderer
import unnamed.CloseClickListener
import unnamed.MarketOrderPresenter
import unnamed.Granularity
import unnamed.OrderItem
import unnamed.OrderListAdapter
import com.evrofen.android.app.feature.currency.order.OrderPresenter
import unnamed.HareOrderPresenter
import unnamed.ChartTimePeriod
import unnamed.ChartSelectionClickListener
import unnamed.TwapParams
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class CurrencyChartActivity : Hilt_CurrencyChartActivity(), CurrencyChartRenderer {

    companion object

    /**
     * Parcelable pair of the quote and base currency strings, so it can be carried in an Intent or
     * Bundle.
     */
    @Parcelize
    data class Extra(val quote: String, val base: String) : Parcelable

    /**
     * Only the presenter factory is used in the shown code: onCreate calls it with the launching
     * intent and the notifier, then binds the result to this activity.
     */
    @Inject
    lateinit var currencyChartPresenterFactory: CurrencyChartPresenter.Factory
    @Inject
    lateinit var orderViewFactory: OrderPresenter.OrderPresenterFactory

    @Inject
    lateinit var instantOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var smartRoutingOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var iocOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var marketOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var limitOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var stopOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var polarBearOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var trailingStopOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var sniperOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var hareOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var twapOrderFactory: PresenterFactory<*>

    @Inject
    lateinit var gorillaOrderFactory: PresenterFactory<*>

    private val binding by ViewBindingDelegate(ActivityCurrencyChartBinding::class.java, this)

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every lazy block here uses LazyThreadSafetyMode.NONE, which has no locking, so each must be
     * first read on the main thread. Each one reads binding, so it must not be read before binding
     * is usable. Reading orderAdapter for the first time also attaches this adapter, a linear
     * layout manager and a default animator to orderRecycler.
     */
    private val orderAdapterLazy = lazy(NONE) {
        OrderListAdapter().also { adapter ->
            binding.orderRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }
        }
    }

    /**
     * Same wiring as the order adapter, but for openOrderRecycler. Both orderItemMoreClicks and
     * the UpdateOpenOrders branch of render read it, and whichever runs first attaches it.
     */
    private val chartListAdapterLazy = lazy(NONE) {
        OrderListAdapter().also { adapter ->
            binding.openOrderRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }
        }
    }

    /**
     * Styles the depth chart once, on its first use from the SetDepthChart branch of render. Drag,
     * scale and pinch are off, but tap and drag still highlight values and show the price marker.
     * Only the right axis is drawn, with its labels inside the chart, and the x axis shows two to
     * three labels at the bottom.
     */
    private val depthChartLazy = lazy(NONE) {
        binding.depthChart.apply {
            val context = context
            setBackgroundColor(Color.BLACK)

            description.isEnabled = false
            setTouchEnabled(true)
            setDrawBorders(false)
            isHighlightPerDragEnabled = true
            isHighlightPerTapEnabled = true

            setDrawGridBackground(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)

            val marker = PriceMarkerView(context)
            marker.chartView = binding.depthChart
            this.marker = marker

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setCenterAxisLabels(false)
                setDrawAxisLine(true)
                axisMinLabels = 2
                axisMaxLabels = 3
                isGranularityEnabled = true
            }

            legend.apply {
                isEnabled = false
                isWordWrapEnabled = true
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
            }

            axisLeft.apply {
                isEnabled = false
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setDrawZeroLine(false)
                isGranularityEnabled = false
            }

            axisRight.apply {
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setDrawZeroLine(false)
                isGranularityEnabled = false
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            }
        }
    }

    /**
     * Styles the price chart once, on its first use from SetPriceChart. Vertical scaling is off,
     * so users can only move along x. The left axis stays hidden, but render still sets its range
     * from the bar data. All label text uses 9sp.
     */
    private val priceChartLazy = lazy(NONE) {
        binding.priceChart.apply {
            val context = context
            setBackgroundColor(Color.BLACK)

            setVisibleXRangeMaximum(100F)

            description.isEnabled = false
            setTouchEnabled(true)
            setDrawBorders(false)
            isScaleYEnabled = false

            val marker = CandleStickMarkerView(context)
            marker.chartView = binding.priceChart
            this.marker = marker

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(true)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setCenterAxisLabels(true)
                setDrawAxisLine(true)
                axisMaxLabels = 2
                textSize = 9F
            }

            legend.apply {
                isEnabled = false
                isWordWrapEnabled = true
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                textSize = 9F
            }

            axisLeft.apply {
                isEnabled = false
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setDrawZeroLine(false)
                isGranularityEnabled = false
                textSize = 9F
            }

            axisRight.apply {
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = ContextCompat.getColor(context, R.color.text_second)
                setDrawZeroLine(false)
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
                textSize = 9F
            }

            // Receives both the chart and the activity, so selecting a value is handled outside
            // this class.
            setOnChartValueSelectedListener(ChartValueSelectionListener(this@apply, this@CurrencyChartActivity))
        }
    }

    private val buyClicksLazy = lazy(NONE) { binding.buyButton.clicks() }

    private val sellClicksLazy = lazy(NONE) { binding.sellButton.clicks() }

    /**
     * Merges two streams from the order adapter. Item clicks pass only when the item is an
     * OrderItem, and other item types are dropped. Action clicks pass through unchanged.
     */
    private val orderItemClicksLazy = lazy(NONE) {
        with(orderAdapter) {
            Observable.merge(
                itemClicks.filter { it.item is OrderItem }.map { it.item as OrderItem },
                itemActionClicks
            )
        }
    }

    /**
     * Same merge as orderItemClicksLazy, but on the open-orders adapter. Building this stream
     * wires openOrderRecycler as a side effect.
     */
    private val orderItemMoreClicksLazy = lazy(NONE) {
        chartListAdapterLazy.value.run {
            Observable.merge(
                itemClicks.filter { it.item is OrderItem }.map { it.item as OrderItem },
                itemActionClicks
            )
        }
    }

    /**
     * The four result streams below share resultParcelSubject. Each filter selects one child
     * screen's ResultExtra, and only then does cast run. If a filter passed any other type, cast
     * would fail with a ClassCastException.
     */
    private val orderTypeChangesLazy = lazy(NONE) {
        resultParcelSubject
            .filter(OrderTypeResultFilter)
            .cast(OrderTypeActivity.ResultExtra::class.java)
            .map(OrderTypeResultExtractor)
    }

    private val orderInstructionChangesLazy = lazy(NONE) {
        resultParcelSubject
            .filter(DestinationResultFilter)
            .cast(DestinationInstructionActivity.ResultExtra::class.java)
            .map(DestinationResultExtractor)
    }

    private val routingOptionChangesLazy = lazy(NONE) {
        resultParcelSubject
            .filter(RoutingResultFilter)
            .cast(RoutingOptionsActivity.ResultExtra::class.java)
            .map(RoutingResultExtractor)
    }

    private val twapInstructionChangesLazy = lazy(NONE) {
        resultParcelSubject
            .filter(TwapResultFilter)
            .cast(TwapInstructionActivity.ResultExtra::class.java)
            .map(TwapResultMapper)
    }

    /**
     * Adds one label per ChartType to the selection bar, in enum order, so a click carries the
     * index that matches its position. Because the labels are made inside a lazy block, they are
     * added only once, however often selectionClicks is read.
     */
    private val selectionClicksLazy = lazy(NONE) {
        val chartSelectionView = binding.chartSelection
        val selections = ChartType.values().map { it.name }
        if (selections.isNotEmpty()) {
            // One equally weighted label per selection, the first one highlighted
            selections.forEachIndexed { index, selection ->
                val view = TextView(chartSelectionView.context)
                view.text = selection
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val padding = chartSelectionView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
                view.setPadding(padding, padding, padding, padding)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.text_second))
                view.gravity = Gravity.CENTER
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_VERTICAL
                params.weight = 1F
                chartSelectionView.addView(view, params)
                view.setOnClickListener(ChartSelectionClickListener(chartSelectionView, index, selection))
            }
            (chartSelectionView.getChildAt(0) as? TextView)?.let { view ->
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }
        // hide() returns the subject as a plain Observable, so subscribers cannot push selections
        // into it.
        binding.chartSelection.selectionSubject.hide()
    }

    /**
     * Each click on the switch goes through ChartTypeToggle, which receives the shared BooleanRef
     * and the view. The results are pushed into a BehaviorSubject, so a late subscriber still gets
     * the latest value. The subscription to the clicks is made when this lazy block runs.
     */
    private val chartSwitchLazy = lazy(NONE) {
        val view = binding.chartSwitch
        val state = Ref.BooleanRef()

        val toggle: (Unit) -> Boolean = ChartTypeToggle(state, view)
        val switches = view.clicks().map(toggle)
        val default: Boolean? = state.element
        val subject = if (default != null) {
            BehaviorSubject.createDefault(default)
        } else {
            BehaviorSubject.create<Boolean>()
        }
        switches.subscribe(subject)
        subject
    }

    private val listScrollLazy = lazy(NONE) {
        binding.orderRecycler.bottomScrolls
    }

    /**
     * Spinner selections are hidden behind a plain Observable and then mapped to Granularity
     * values by ChartIntervalMapper.
     */
    private val granularitySelectionsLazy = lazy(NONE) {
        binding.granularitySpinner
            .selections
            .hide()
            .map(ChartIntervalMapper())
    }

    /**
     * onCreate subscribes to this stream, and the presenter may also read it through
     * periodChanges, since both use the same lazy instance.
     */
    private val periodChangesLazy = lazy(NONE) {
        binding.periodSelection
            .periodObservable
    }

    /**
     * Holds only the most recent order sheet. ShowOrderBottomSheet replaces it, and
     * HideOrderBottomSheet acts on whatever it holds at that time.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    val orderAdapter by orderAdapterLazy

    val orderInstructionChanges: Observable<DestinationInstruction>
        get() = orderInstructionChangesLazy.value

    val orderTypeChanges: Observable<OrderType>
        get() = orderTypeChangesLazy.value

    val routingOptionChanges: Observable<RoutingInstruction>
        get() = routingOptionChangesLazy.value

    val twapInstructionChanges: Observable<TwapParams>
        get() = twapInstructionChangesLazy.value

    /**
     * Every overriding getter returns its lazy value, so repeated reads give the same Observable
     * instance rather than a new one.
     */
    override val buyClicks: Observable<Unit>
        get() = buyClicksLazy.value

    override val listScrollEvents: Observable<Boolean>
        get() = listScrollLazy.value

    override val sellClicks: Observable<Unit>
        get() = sellClicksLazy.value

    override val orderItemClicks: Observable<OrderItem>
        get() = orderItemClicksLazy.value

    override val orderItemMoreClicks: Observable<OrderItem>
        get() = orderItemMoreClicksLazy.value

    override val chartSwitches: Observable<Boolean>
        get() = chartSwitchLazy.value

    override val selectionClicks: Observable<Pair<Int, String>>
        get() = selectionClicksLazy.value

    override val periodChanges: Observable<ChartTimePeriod>
        get() = periodChangesLazy.value

    override val granularitySelections: Observable<Granularity>
        get() = granularitySelectionsLazy.value

    /**
     * Applies one ChartAction to the views. Each branch touches only the views of its own action,
     * so state from earlier actions stays on screen until another action changes it.
     */
    override fun render(state: ChartAction) {
        when (state) {
            is ChartAction.Default -> {
                // An error and a message can come in the same Default action, in which case both
                // toasts are shown, warning first.
                state.error?.also(::showWarningToast)
                state.message?.also(::showSuccessToast)
            }
            is ChartAction.SetCurrency -> {
                binding.currencyNameText.text = state.formattedCurrency
                setActionBarTitle(state.formattedCurrency)
                binding.priceText.text = state.price

                // A zero change counts as a gain, so 0.0 is shown in green and -0.01 in red. The
                // text always comes from PercentFormatter, whatever the sign.
                state.change.also { change ->
                    if (change >= 0.0) {
                        binding.changeText.setTextColor(ContextCompat.getColor(this, R.color.green_primary))
                    } else {
                        binding.changeText.setTextColor(ContextCompat.getColor(this, R.color.red_text))
                    }

                    binding.changeText.text = PercentFormatter.formatPercent(change)
                }
                binding.volumeText.text = state.volume
            }
            is ChartAction.UpdatePrice -> binding.priceText.text = state.price
            is ChartAction.SetAvailable -> {
                binding.availableDollarText.text = state.availableQuote
                binding.availableCryptoText.text = state.availableBase
            }
            is ChartAction.Close -> finish()
            is ChartAction.SetTitle -> supportActionBar?.title = null
            is ChartAction.AddOrders -> {
                // The size is read before the list is cleared so the removal notice covers the old
                // rows. For example, five old items send notifyItemRangeRemoved(0, 5), and then
                // the new orders are added. If the size were read after clear, it would be 0 and
                // the adapter would get no removal notice.
                val section = orderAdapter.section
                val size = section.items().size
                section.itemList.clear()
                section.adapter.notifyItemRangeRemoved(0, size)
                orderAdapter.addItems(state.orders)
            }
            is ChartAction.Idle -> {
                // Same clearing as AddOrders, but no new orders are added, so the list is left
                // empty.
                val section = orderAdapter.section
                val size = section.items().size
                section.itemList.clear()
                section.adapter.notifyItemRangeRemoved(0, size)
            }
            is ChartAction.UpdateOpenOrders -> {
                // The open-orders heading is visible only while the list holds at least one order.
                binding.openOrdersText.isVisible = state.orders.isNotEmpty()
                chartListAdapterLazy.value.submitItems(state.orders)
            }
            is ChartAction.SetPriceChart -> {
                // The right axis uses the presenter's bounds when given and falls back to the
                // data's own y range. For example, a null maxValue with chartData.yMax 120 gives
                // an axis maximum of 120.
                priceChartLazy.value.apply {
                    axisRight.apply {
                        axisMaximum = state.data.maxValue?.toFloat() ?: state.data.chartData.yMax
                        axisMinimum = state.data.minValue?.toFloat() ?: state.data.chartData.yMin
                    }

                    axisLeft.apply {
                        // Dividing by 0.3 keeps the bars in the lower part of the chart. If the
                        // largest bar is 30, the axis goes from 0 to 100, so that bar reaches 30%
                        // of the height.
                        axisMaximum = state.data.chartData.barData.yMax / 0.3F
                        axisMinimum = 0F
                    }

                    // The data and formatters are set after the axis bounds. The chart then
                    // animates along x for 500 ms, and invalidate redraws it.
                    data = state.data.chartData
                    axisRight.valueFormatter = state.data.yFormatter
                    xAxis.valueFormatter = state.data.xFormatter

                    animateX(500)
                    invalidate()
                }
            }
            is ChartAction.SetOrderBook -> {
                binding.orderBook.set(state)
            }
            is ChartAction.SetChartSelection -> {
                // The flipper's child order must match the ChartType index. The selected
                // index picks the child directly.
                binding.viewFlipper.displayedChild = state.selection.index
                // Granularity, the chart-type switch and the period apply only to the price chart.
                val isPrice = state.selection == ChartType.PRICE
                with(binding) {
                    granularitySpinner.isVisible = isPrice
                    chartSwitch.isVisible = isPrice
                    periodSelection.isVisible = isPrice
                }
            }
            is ChartAction.SetDepthChart -> {
                // Both y axes start at 0 and share one formatter, while the x formatter comes from
                // the same state.
                depthChartLazy.value.apply {
                    data = state.data.chartData
                    axisLeft.axisMinimum = 0F
                    axisRight.axisMinimum = 0F
                    axisRight.valueFormatter = state.data.yFormatter
                    axisLeft.valueFormatter = state.data.yFormatter
                    xAxis.valueFormatter = state.data.xFormatter
                    invalidate()
                }
            }
            // Hides the loading frame and shows the chart flipper in its place.
            ChartAction.Dismiss -> {
                binding.progressBarFrame.isVisible = false
                binding.viewFlipper.isVisible = true
            }
            is ChartAction.HideOrderBottomSheet -> {
                bottomSheetDialog?.hide()
            }
            is ChartAction.ShowOrderBottomSheet -> {
                // Each show action builds a new OrderView and a new dialog in the trade
                // bottom-sheet style, then stores the dialog in bottomSheetDialog.
                val orderView = OrderView(this)
                val dialog = BottomSheetDialog(this, R.style.TradeBottomSheetDialog)
                dialog.setContentView(orderView)

                bottomSheetDialog = dialog

                if (dialog.isShowing.not()) bottomSheetDialog?.show()
                // OrderPanelInitializer runs once, when the order view is first attached to a
                // window. The subscription is tied to scopeProvider through autoDispose.
                orderView.attaches().firstElement()
                    .autoDispose(scopeProvider)
                    .subscribe(
                        OrderPanelInitializer(
                            this,
                            state,
                            orderView,
                            this
                        )
                    )
            }
        }
    }

    /**
     * resetActionBar runs before the presenter is bound. The period subscription is set up after
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetActionBar()

        currencyChartPresenterFactory.create(
            intent,
            notifier
        ).bind(this)

        binding.icBack.setOnClickListener(CloseClickListener(this))

        // On every period change the spinner's items are replaced with that period's granularity
        // tokens, and the first one is selected. An empty granularity list would make first()
        // throw NoSuchElementException.
        periodChanges
            .doOnNext { periodChange ->
                val tokens = periodChange.granularities.map { it.token }
                binding.granularitySpinner.setItems(tokens)
                binding.granularitySpinner.setItem(tokens.first())
            }
            .autoDispose(scopeProvider)
            .subscribe()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 1 to 4 are all handled the same way by onParcelResult, whatever the result
        // code. Any other request code is ignored.
        when (requestCode) {
            1 -> onParcelResult(resultCode, data)
            2 -> onParcelResult(resultCode, data)
            3 -> onParcelResult(resultCode, data)
            4 -> onParcelResult(resultCode, data)
        }
    }
}
