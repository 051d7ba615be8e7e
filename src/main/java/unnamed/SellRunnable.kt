/*
 * Sets a sell order for the absolute value of the OrderView's amount on the view, when it is an
 * OrderFormView.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.order.OrderView

class SellRunnable(
    val amount: View,
    val amount2: OrderView,
) : Runnable {
    public override fun run() {
        (amount as? OrderFormView)?.setAmountAndSide(
            amount2.amount.abs(),
            OrderSide.SELL,
        )
    }
}
