package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import kotlin.jvm.functions.Function1

class OrderStateHandler(private val host: OrderPresenter) : Function1<ChangeSet, Unit> {
  override fun invoke(changes: ChangeSet): Unit {
    // No errors clears the pending error. When both are present, the base error is accepted last
    // and so becomes the latest value.
    if (changes.errors.isEmpty()) {
      host.pendingErrors.accept(EmptyEvent)
    } else {
      val quoteError = changes.errors[CurrencyType.QUOTE]
      if (quoteError != null) {
        host.pendingErrors.accept(Option.of(quoteError))
      }
      val baseError = changes.errors[CurrencyType.BASE]
      if (baseError != null) {
        host.pendingErrors.accept(Option.of(baseError))
      }
    }
    // Any role other than BASE updates the crypto amount from quoteAmount.
    for (role in changes.changed) {
      when (role) {
        CurrencyType.BASE -> host.emitState(OrderFormAction.Update.UpdateUsdAction(AmountFormatter.format(changes.baseAmount)))
        else -> host.emitState(OrderFormAction.Update.UpdateCryptoAction(AmountFormatter.format(changes.quoteAmount)))
      }
    }
    // Placing is re-enabled after every change set, even one carrying errors.
    host.placeOrderEnabled.accept(host.orderType.withData(true))
  }
}
