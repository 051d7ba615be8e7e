package unnamed

import android.view.View
import com.plaid.internal.core.ui_components.PlaidNavigationBar
import com.evrofen.android.app.feature.main.home.EquityView
import com.evrofen.android.app.widget.TileCheckbox
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.app.feature.main.home.AccountMetric

/**
 * One listener shared by several targets. kind fixes target's expected type, and a mismatched
 * target throws ClassCastException on click.
 */
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                PlaidNavigationBar.a(target as Function1<View, Unit>, view)
            }
            1 -> {
                com.plaid.internal.vc.b(target as com.plaid.internal.vc, view)
            }
            2 -> {
                // A null callback is allowed and the click does nothing.
                val cb = target as (() -> Unit)?
                cb?.invoke()
            }
            3 -> {
                val holder = target as BankAccountViewHolder
                // -1 means the holder has no adapter position, so the click is ignored.
                val position = holder.adapterPosition.takeIf { it != -1 }
                if (position != null) {
                    val controller = holder.controller
                    val account = controller.getItem(position).data as? BankAccount
                    if (account != null) {
                        controller.bankAccountSubject.onNext(account)
                    }
                }
            }
            4 -> (target as EquityView).showInfoDialog(AccountMetric.Exposure())
            else -> {
                val checkbox = target as TileCheckbox
                checkbox.clickSubject.onNext(Unit)
            }
        }
    }
}
