/*
 * Applies a ChangeSet from the limit order form to LimitOrderPresenter. It publishes field errors,
 * writes reformatted amounts back into each input that changed, and then marks order placement
 * enabled for the current order type.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class OrderStateHandler(private val host: LimitOrderPresenter) : Function1<ChangeSet, Unit> {
  override fun invoke(changes: ChangeSet): Unit {
    if (changes.errors.isEmpty()) {
      host.pendingErrors.accept(Option.None)
    } else {
      // With both errors present, the quote error is accepted first and the base error second, so
      // the base error is pushed last.
      val quoteError = changes.errors[AssetRole.QUOTE]
      if (quoteError != null) {
        host.pendingErrors.accept(Option.fromNullable(quoteError))
      }
      val baseError = changes.errors[AssetRole.BASE]
      if (baseError != null) {
        host.pendingErrors.accept(Option.fromNullable(baseError))
      }
    }
    // A changed BASE role refreshes the USD input from baseAmount. Every other role refreshes the
    // crypto input from quoteAmount.
    for (role in changes.changed) {
      when (role) {
        AssetRole.BASE -> host.emitState(OrderFormAction.LimitInputAction.UpdateUsdAction(CurrencyFormatter.formatAmount(changes.baseAmount)))
        else -> host.emitState(OrderFormAction.LimitInputAction.UpdateCryptoAction(CurrencyFormatter.formatAmount(changes.quoteAmount)))
      }
    }
    host.placeOrderEnabled().accept(host.orderType.withData(true))
  }
}
