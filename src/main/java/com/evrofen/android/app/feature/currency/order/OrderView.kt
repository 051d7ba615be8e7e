/*
 * A FrameLayout order form that plays the OrderFormNavigator role in both directions. Outward, it
 * exposes the user's input as Observables: the slide-to-place gesture, side toggles, order-type
 * taps, percentage picks and the flipper index, plus the latest max sizes and the settlement flag.
 * Inward, it receives OrderFormAction states through render, updates its own widgets and then
 * forwards each state to all twelve per-type child renderers. The current side lives in `side` and
 * changes through applySide. The last position from PositionChangeAction feeds
 * updateSideFromAmount when a position container is tapped. Each stream is built lazily on first
 * request and the same instance is returned afterwards.
 */
package com.evrofen.android.app.feature.currency.order

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.databinding.ViewOrderBinding
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode
import unnamed.MaxOrderSizes
import io.reactivex.subjects.PublishSubject
import unnamed.CurrencyFormatter
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxrelay2.BehaviorRelay
import androidx.core.content.ContextCompat
import unnamed.Logger
import io.reactivex.Observable
import unnamed.OrderFormNavigator
import unnamed.OrderSide
import unnamed.OrderFormType
import unnamed.Renderer
import io.reactivex.CompletableSource
import com.jakewharton.rxbinding2.view.RxView
import unnamed.SlideToActObservable
import io.reactivex.subjects.BehaviorSubject
import com.uber.autodispose.android.ViewScopeProvider

class OrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlags) :
    FrameLayout(context, attrs, defStyleAttr), OrderFormNavigator {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Inflates view_order with this view as parent and binds it. It must stay above init, because
     * Kotlin runs initialisers in declaration order and init already reads binding.
     */
    val binding = ViewOrderBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_order, this))
    /**
     * Tied to this view's attach state; requestScope hands it out so AutoDispose subscriptions end
     * when the view detaches.
     */
    val scope = ViewScopeProvider.from(this)

    /**
     * Maps each form type to its child view. render forwards every state to each entry, so a type
     * missing here never sees any state.
     */
    private val orderTypeButtons: Map<OrderFormType, Renderer<OrderFormAction>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            Pair(OrderFormType.INSTANT, binding.instantOrderView),
            Pair(OrderFormType.MARKET, binding.marketOrderView),
            Pair(OrderFormType.LIMIT, binding.limitOrderView),
            Pair(OrderFormType.STOP, binding.stopOrderView),
            Pair(OrderFormType.TRAILING_STOP, binding.trailingStopOrderView),
            Pair(OrderFormType.SMART_ROUTING, binding.smartRoutingOrderView),
            Pair(OrderFormType.IOC, binding.iocOrderView),
            Pair(OrderFormType.POLAR_BEAR, binding.polarOrderView),
            Pair(OrderFormType.SNIPER, binding.sniperOrderView),
            Pair(OrderFormType.HARE, binding.hareOrderView),
            Pair(OrderFormType.GORILLA, binding.gorillaOrderView),
            Pair(OrderFormType.TWAP, binding.twapOrderView)
        )
    }

    /**
     * Both colours must be initialised before init, where applySide reads them; declared below
     * init they would still be 0.
     */
    private val greenColor = ContextCompat.getColor(context, R.color.green_primary)
    private val redColor = ContextCompat.getColor(context, R.color.red_primary)

    /**
     * Seeded with zero sizes so a subscriber gets a value at once, before any MaxBuyAmountAction
     * arrives.
     */
    private val maxBuyAmountRelay = BehaviorSubject.createDefault(MaxOrderSizes(BigDecimal.ZERO, BigDecimal.ZERO))
    private val maxSellAmountRelay = BehaviorSubject.createDefault(MaxOrderSizes(BigDecimal.ZERO, BigDecimal.ZERO))
    /**
     * Seeded with false; it is updated and shown together with ptsContainer in render.
     */
    private val postTradeSettlementRelay = BehaviorSubject.createDefault(false)
    /**
     * Taps on either max-amount container emit here, and percentChanges turns each tap into a
     * fixed 1.0.
     */
    private val percentRelay = PublishSubject.create<Unit>()

    /**
     * Mirrors the side most recently passed to applySide; updateSideFromAmount compares against
     * it.
     */
    private var side = OrderSide.BUY

    // Last known position; its sign picks the side in updateSideFromAmount.
    private var amount: BigDecimal = BigDecimal.ZERO

    init {
        applySide(OrderSide.BUY)

        // Tapping either position label lets the stored position pick the side.
        binding.positionSellContainer.setOnClickListener { updateSideFromAmount() }
        binding.positionBuyContainer.setOnClickListener { updateSideFromAmount() }
        binding.maxBuyAmountContainer.setOnClickListener { percentRelay.onNext(Unit) }
        binding.maxSellAmountContainer.setOnClickListener { percentRelay.onNext(Unit) }
    }

    /**
     * share() lets all subscribers use one slide listener. Each completion is mapped to the
     * flipper child shown at that moment, which showOrderType sets from the order type code.
     */
    private val placeOrderSlideLazy = lazy(LazyThreadSafetyMode.NONE) {
        SlideToActObservable(binding.placeOrderButton)
            .share()
            .map { binding.viewFlipper.displayedChild }
    }

    /**
     * doOnNext sits before share(), so applySide runs once per emission however many subscribers
     * there are. It runs only while something is subscribed. hide() keeps callers from pushing
     * into the trade button's relay.
     */
    private val orderSideLazy = lazy(LazyThreadSafetyMode.NONE) {
        binding.tradeButton.sideRelay
            .hide()
            .doOnNext { side -> applySide(side) }
            .share()
    }

    private val orderTypeLazy = lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.orderTypeTextView)
            .map(AnyToUnit)
            .share()
    }

    /**
     * Merges the percent picker's values with the max-container taps, each tap mapped to 1.0.
     */
    private val percentChangesLazy = lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            binding.tradePercentView.percentSubject.hide(),
            percentRelay.hide()
                .map { 1.0 }
        )
    }

    /**
     * Must stay a BehaviorRelay, because showOrderType casts displayedChildIndexChanges() back to
     * one in order to push values. A late subscriber receives the last index.
     */
    private val displayedChildLazy = lazy(LazyThreadSafetyMode.NONE) {
        BehaviorRelay.create<Int>()
    }

    /**
     * hide() exposes the subject as read-only, so only render can emit max buy sizes; the two
     * lazies below do the same.
     */
    private val maxBuyLazy = lazy(LazyThreadSafetyMode.NONE) {
        maxBuyAmountRelay.hide()
    }

    private val maxSellLazy = lazy(LazyThreadSafetyMode.NONE) {
        maxSellAmountRelay.hide()
    }

    private val postTradeSettlementLazy = lazy(LazyThreadSafetyMode.NONE) {
        postTradeSettlementRelay.hide()
    }

    /**
     * Each navigator getter returns the one cached lazy instance, so repeated calls share a stream
     * rather than adding listeners.
     */
    override fun placeOrderSlideCompletes(): Observable<Int> {
        return placeOrderSlideLazy.value
    }

    override fun orderSideClicks(): Observable<OrderSide> {
        return orderSideLazy.value
    }

    override fun orderTypeClicks(): Observable<Unit> {
        return orderTypeLazy.value
    }

    override fun percentChanges(): Observable<Double> {
        return percentChangesLazy.value
    }

    override fun displayedChildIndexChanges(): Observable<Int> {
        return displayedChildLazy.value
    }

    override fun maxBuyAmount(): Observable<MaxOrderSizes> {
        return maxBuyLazy.value
    }

    override fun maxSellAmount(): Observable<MaxOrderSizes> {
        return maxSellLazy.value
    }

    override fun postTradeSettlementEnable(): Observable<Boolean> {
        return postTradeSettlementLazy.value
    }

    /**
     * Delegates to the view scope, which completes when the view is detached.
     */
    override fun requestScope(): CompletableSource {
        return scope.requestScope()
    }

    /**
     * BUY paints the button green and SELL red. Any other side keeps the current colours but still
     * hides both max containers.
     */
    fun applySide(side: OrderSide) {
        when (side) {
            OrderSide.BUY -> binding.placeOrderButton.apply {
                outerColor = greenColor
                iconColor = greenColor
            }
            OrderSide.SELL -> binding.placeOrderButton.apply {
                outerColor = redColor
                iconColor = redColor
            }
            else -> {}
        }
        this.side = side
        binding.maxBuyContainer.visibility = if (side == OrderSide.BUY) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.maxSellContainer.visibility = if (side == OrderSide.SELL) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The button label embeds the enum name, for example "BUY".
        binding.placeOrderButton.text = context.getString(R.string.view_order_button_place_order, side.name)
    }

    /**
     * The order type code doubles as the ViewFlipper child index, so every OrderFormType code must
     * match a child of viewFlipper.
     */
    fun showOrderType(orderType: OrderFormType) {
        val displayedChild = orderType.code
        binding.viewFlipper.displayedChild = displayedChild
        (displayedChildIndexChanges() as BehaviorRelay<Int>).accept(displayedChild)
        binding.orderTypeTextView.text = orderType.toDisplayName()
    }

    /**
     * The model's order type (from the order type screen and the sheet's start) names the same
     * algorithms as OrderFormType.
     */
    fun showOrderType(orderType: com.evrofen.android.app.model.order.OrderType) {
        // Resolves by name; valueOf throws IllegalArgumentException if no OrderFormType constant
        // has the algorithm's name.
        showOrderType(OrderFormType.valueOf(orderType.algorithm.name))
    }

    @SuppressLint("InflateParams")
    fun showSnackBar(errorMessage: String) {
        binding.snackBarView.visibility = View.VISIBLE
        // bringToFront draws the snackbar above the flipper's content.
        binding.snackBarView.bringToFront()
        binding.snackBarView.binding.apply {
            iconImageView.setImageResource(R.drawable.ic_toast_warning)
            messageTextView.setText(errorMessage)
        }
        // Hides the snackbar after three seconds using the view's handler.
        handler.postDelayed({
            binding.snackBarView.visibility = View.GONE
        }, 3000L)
    }

    /**
     * This view handles the form-level states first. Afterwards every state, including those
     * logged as ignored here, reaches all child renderers.
     */
    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.DefaultAction -> {
                val errorMessage = state.error
                if (errorMessage != null) {
                    showSnackBar(errorMessage)
                }
            }
            is OrderFormAction.DismissAction -> {
                // The keyboard is hidden only when the host is an AbstractActivity with a focused
                // view that has a window token; otherwise nothing happens.
                val activity = context as? AbstractActivity
                val focusView =
                    activity?.currentFocus
                if (activity != null && focusView != null) {
                    val windowToken = focusView
                        .windowToken
                    if (windowToken != null) {
                        val inputMethodManager: InputMethodManager = activity.applicationContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            windowToken, 0
                        )
                    }
                }
            }
            is OrderFormAction.CancelAction -> {
                // The bottom sheet is hidden only when the context is a CurrencyChartActivity
                // itself.
                val chartActivity: CurrencyChartActivity? = context as? CurrencyChartActivity
                (chartActivity)?.bottomSheetDialog?.hide()
            }
            is OrderFormAction.EnablePlaceOrderButtonAction -> binding.placeOrderButton.isLocked = !state.enabled
            is OrderFormAction.SetErrorAction -> {
                val errorMessage = state.error
                if (errorMessage != null) {
                    showSnackBar(errorMessage)
                }
            }
            is OrderFormAction.InitializeAction -> {
                showOrderType(state.type)
                applySide(state.side)
                // Syncs the trade button directly instead of through sideRelay, so initialising
                // emits no side click.
                binding.tradeButton.updateSide(state.side)
                // For example "btc" becomes "BTC" in all four labels.
                val baseUnit = state.base.uppercase()
                binding.maxBuyTextView.text = context.getString(R.string.view_order_max_buy, baseUnit)
                binding.maxSellTextView.text = context.getString(R.string.view_order_max_sell, baseUnit)
                binding.positionTextView.text = context.getString(R.string.view_order_position, baseUnit)
                binding.positionSellTextView.text = context.getString(R.string.view_order_position, baseUnit)
            }
            is OrderFormAction.OrderTypeAction -> showOrderType(state.type)
            is OrderFormAction.MaxBuyAmountAction -> {
                val amount = state.amount
                maxBuyAmountRelay.onNext(amount)
                // Only the base part of the sizes is shown, prefixed with "~"; the full
                // MaxOrderSizes goes to the relay.
                binding.maxBuyAmountTextView.text = "~".plus(CurrencyFormatter.formatAmount(amount.base))
            }
            is OrderFormAction.MaxSellAmountAction -> {
                val amount = state.amount
                maxSellAmountRelay.onNext(amount)
                binding.maxSellAmountTextView.text = "~".plus(CurrencyFormatter.formatAmount(amount.base))
            }
            is OrderFormAction.PostTradeSettlementAction -> {
                postTradeSettlementRelay.onNext(state.enabled)
                binding.ptsContainer.visibility = if (state.enabled) View.VISIBLE else View.GONE
            }
            is OrderFormAction.PositionChangeAction -> {
                val decimal = state.position
                // The comparison operators use compareTo, so 0.00 counts as zero. For example 1.5
                // is mint, -1.5 is red and 0 uses text_third.
                val colorId = when {
                    decimal > BigDecimal.ZERO -> R.color.primary_mint
                    decimal < BigDecimal.ZERO -> R.color.red_primary
                    else -> R.color.text_third
                }
                // Stored for updateSideFromAmount, so a tap after this state decides the side from
                // this position.
                amount = decimal
                val textColor = ContextCompat.getColor(context, colorId)
                val sellTextColor = ContextCompat.getColor(context, colorId)
                binding.positionAmountTextView.setTextColor(textColor)
                binding.positionSellAmountTextView.setTextColor(sellTextColor)

                val formattedAmount = CurrencyFormatter.formatAmount(decimal)
                binding.positionAmountTextView.text = formattedAmount
                binding.positionSellAmountTextView.text = CurrencyFormatter.formatAmount(decimal)
            }
            else -> Logger.log("ignore=$state")
        }

        // Runs after the when above, so children see each state after this view has applied it.
        orderTypeButtons.forEach { (_, render) ->
            render.render(state)
        }
    }

    /**
     * A positive position switches the form to SELL and a negative one to BUY; a zero position
     * does nothing. The new side is pushed into sideRelay, so applySide and the side stored
     * here only follow when orderSideClicks() has a subscriber.
     */
    fun updateSideFromAmount() {
        // For example a position of 2.0 while on BUY switches the trade button to SELL and emits
        // SELL. If already on SELL, nothing is emitted.
        if (amount > BigDecimal.ZERO) {
            val currentSide = side
            if (currentSide != OrderSide.SELL) {
                val tradeButton = binding.tradeButton
                tradeButton.updateSide(OrderSide.SELL)
                tradeButton.sideRelay.onNext(OrderSide.SELL)
            }
            binding.run {
                // The repaint runs 200 ms later even when the side did not change. It sets the
                // button's colours and label but not `side` or the max containers.
                viewFlipper.currentView.postDelayed({
                    placeOrderButton.outerColor = redColor
                    placeOrderButton.iconColor = redColor
                    binding.placeOrderButton.text =
                        context.getString(R.string.view_order_button_place_order, OrderSide.SELL.name)
                }, 200L)
            }
        } else if (amount < BigDecimal.ZERO) {
            val currentSide = side
            if (currentSide != OrderSide.BUY) {
                val tradeButton = binding.tradeButton
                tradeButton.updateSide(OrderSide.BUY)
                tradeButton.sideRelay.onNext(OrderSide.BUY)
            }
            binding.run {
                viewFlipper.currentView.postDelayed({
                    placeOrderButton.outerColor = greenColor
                    placeOrderButton.iconColor = greenColor
                    binding.placeOrderButton.text =
                        context.getString(R.string.view_order_button_place_order, OrderSide.BUY.name)
                }, 200L)
            }
        }
    }
}
