/*
 * Drives the order form by turning renderer input streams and balance data from the exposure
 * provider into emitted form actions while bound. On bind it resets the stored selected index,
 * then subscribes every stream through the render disposable so they all end together when
 * rendering stops. The flipper's displayed child index is mirrored into selectedIndex, which
 * SelectedIndexFilter reads to decide whether to cancel. Max buy and max sell sizes pass through
 * behaviour subjects before becoming actions.
 */
package com.evrofen.android.app.feature.currency.order

import android.content.Intent
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import io.reactivex.subjects.BehaviorSubject
import unnamed.ExposureProvider
import unnamed.MaxOrderSizes
import unnamed.OrderFormNavigator
import unnamed.SelectedIndexStorage
import unnamed.BasePresenter
import unnamed.TradeManager

class OrderPresenter(
  navigator: ActivityNavigator,
  intent: Intent,
  private val pair: Pair<String, String>,
  private val selectedIndexStorage: SelectedIndexStorage,
  val tradeManager: TradeManager,
  private val postSettleManager: ExposureProvider
) : BasePresenter<OrderFormNavigator, OrderFormAction>(OrderFormAction.DefaultAction()) {

  private val navigator: AppNavigator = navigator

  /**
   * Last displayed child index reported by the renderer; stays 0 until the first change arrives.
   */
  var selectedIndex: Int = 0

  /**
   * Keep the latest max sizes so that a late subscriber gets the current value at once.
   */
  private val maxBuyBehaviour = BehaviorSubject.create<MaxOrderSizes>()
  private val maxSellBehaviour = BehaviorSubject.create<MaxOrderSizes>()

  override fun bind(renderer: OrderFormNavigator) {
    super.bind(renderer)

    // Called before any stream is subscribed.
    selectedIndexStorage.reset()

    renderer.orderTypeClicks()
        .autoDispose(renderDisposable)
        .subscribe {
          navigator.showOrderType()
        }

    renderer.orderSideClicks()
        .autoDispose(renderDisposable)
        .subscribe()

    renderer.placeOrderSlideCompletes()
        .autoDispose(renderDisposable)
        .subscribe { emitState(OrderFormAction.DismissAction) }

    // Writes land on the main thread, where the other emitting subscriptions also run.
    renderer.displayedChildIndexChanges()
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { index -> selectedIndex = index }

    postSettleManager.postTradeSettlementEnabled()
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { enabled -> emitState(OrderFormAction.PostTradeSettlementAction(enabled)) }

    val quote = pair.first
    val base = pair.second
    // Subscribing the subject itself forwards values, and any completion or error, into it.
    postSettleManager.maxBuy(quote, base)
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe(maxBuyBehaviour)

    // Turns each cached max buy size into a form action.
    maxBuyBehaviour.observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { maxBuy -> emitState(OrderFormAction.MaxBuyAmountAction(maxBuy)) }

    postSettleManager.balanceOf(quote)
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { newPosition -> emitState(OrderFormAction.PositionChangeAction(newPosition)) }

    postSettleManager.maxSell(quote, base)
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe(maxSellBehaviour)

    maxSellBehaviour.observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { maxSell -> emitState(OrderFormAction.MaxSellAmountAction(maxSell)) }
  }

  interface OrderPresenterFactory {
    fun create(
      navigator: ActivityNavigator,
      intent: Intent,
      pair: Pair<String, String>
    ): OrderPresenter
  }
}
